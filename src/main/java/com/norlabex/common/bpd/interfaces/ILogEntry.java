package com.norlabex.common.bpd.interfaces;

/** An entry in a log message. */
public interface ILogEntry 
{
    String getName() ;
    /**
     * Each entry pairs its name with its own set of metric flags.
     */
    IMetricFlags getIMetricFlags() ;
}
