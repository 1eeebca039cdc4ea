package com.norlabex.common.bpd.interfaces;

/**
 * Resource provider identified only by its URL string.
 */
public interface IResourceProvider
{

    /**
     * url of resource provider
     */
	public String getUrl();
}
