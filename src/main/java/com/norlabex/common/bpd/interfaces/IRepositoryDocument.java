package com.norlabex.common.bpd.interfaces;

/**
 * Referenceable document; the revision is a String, not a number.
 */
public interface IRepositoryDocument extends IReferenceable 
{

    /**
     * Identifies the revision for the document
     */
	public String getVersion();
}
