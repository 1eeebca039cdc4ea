package com.norlabex.common.bpd.interfaces;

/**
 * Holds the same sentence list twice: as plain text and as XML.
 */
public interface ISLMTrainingData extends ITypeDefinition
{

    /**
     * Listing of sentences this call can handle formatted as plain text.
     */
	public String getPlainText();


    /**
     * Listing of sentences this call can handle formatted for use by Speak Freely.
     */
	public String getSpeakFreelyXML();
}
