package com.norlabex.common.bpd.interfaces;

/**
 * Reference to a releaseable module with preload and refresh options. Refresh is an int of
 * milliseconds, so the longest interval is 2147483647 ms, about 24.8 days.
 */
public interface IReleaseableModuleReference extends IModuleReference
{

    /**
     * A reference to the actual releaseable module that is pointed at by this release ID
     */
	public IReleaseableModule getIReleaseableModule();


    /**
     * If true then the releaseable module shall be included in-line with the entry BPD - and will be preloaded as one of
     * the container objects in the runtime environment.
     */
	public boolean getPreLoad();


    /**
     * If non-zero then the entity bean will be refreshed at the specified interval (in milliseconds). If zero (or not
     * specified) then the entity bean will not be refreshed
     */
	public int getRefreshRate();
}
