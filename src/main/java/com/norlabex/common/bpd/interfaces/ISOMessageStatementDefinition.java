package com.norlabex.common.bpd.interfaces;

/**
 * Callers must check getFormParent() and getObjectName() for null, which signals the parameter was
 * absent from the message.
 */
public interface ISOMessageStatementDefinition extends IStatementDefinition
{

    /**
     * The form to which the parameters are embedded to after extracting them from the SOAP message. The value is set to
     * null if the parameter is not present in the XML SOAP message
     */
	public String getFormParent();


    /**
     * A reference to an object look-up table. If the parameter is an object, then the object will be created from an
     * XML document or the document will be created from the object. The value is set to null if the parameter is not
     * present in the XML SOAP message.
     */
	public String getObjectName();


    /**
     * A URL corresponding to a file containing the binary data extracted from the SOAP message
     */
	public String getBytesAsUrl();
}
