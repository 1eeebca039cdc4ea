package com.norlabex.common.bpd.interfaces;

/**
 * Waiting statement for a resource; modification time is a String with no format set here.
 */
public interface IResourceRequestStatementDefinition extends IWaitingStatementDefinition
{

    /**
     * Resource url.
     */
	public String getResourceURL();


    /**
     * Modification time. Any resource not modified since this time is considered up to date.
     */
	public String getModificationTime();
}
