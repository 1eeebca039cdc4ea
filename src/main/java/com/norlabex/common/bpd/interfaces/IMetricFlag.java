package com.norlabex.common.bpd.interfaces;

/** A particular metric flag. */
public interface IMetricFlag 
{
    /**
     * A flag is identified only by its name string.
     */
    String getName() ;
}
