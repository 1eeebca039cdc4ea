package com.norlabex.common.bpd.interfaces;

/**
 * Platform-specific implementation of a type, keyed by platform name and logical name.
 */
public interface IRepresentation extends ITypeDefinition
{

    /**
     * Identifies the platform/operating system for which the implementation is defined
     */
	public String getPlatform();


    /**
     * Identifies the logical name for implementation registered with the platform
     */
	public String getLogicalName();


    /**
     * Details for implementation (specific to the platform).
     */
	public IPlatformRepresentation getIPlatformRepresentation();
}
