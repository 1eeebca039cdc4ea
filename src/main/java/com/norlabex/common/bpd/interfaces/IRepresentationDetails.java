package com.norlabex.common.bpd.interfaces;

/**
 * Parameters come as one String whose format is set by the logical representation.
 */
public interface IRepresentationDetails extends IObjectModelElement
{

    /**
     * Parameters understood by the logical representation (as registered for the specified platform or specification).
     */
	public String getParameters();
}
