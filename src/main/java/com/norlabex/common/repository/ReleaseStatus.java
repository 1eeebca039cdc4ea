package com.norlabex.common.repository;

/**
 * Enumeration for release status flags.
 */
public enum ReleaseStatus 
{
    /** Unknown status for the release; the initial status of a ReleaseInfo. */
    UNKNOWN,
    /** Status for a release that is in the process of being loaded. */
    LOADING,
    /** Status for a release that has been loaded. */
    LOADED,
    /** Status for a release that has failed to load. */
    FAILED,
    /** Status for a release that is currently in the process of being unloaded. */
    UNLOADING,
    /** Status for a release that is pending unload. */
    PENDING_UNLOAD;
}
