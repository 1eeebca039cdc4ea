package com.norlabex.common.bpd.interfaces;

/** A list of metric flags. */
public interface IMetricFlags 
{
    /**
     * Flags are read as an array, one at a time by index, or counted.
     */
    IMetricFlag[] getIMetricFlags() ;
    IMetricFlag getIMetricFlag( int index ) ;
    int getNumberMetricFlags() ;
}
