package com.norlabex.common.bpd.interfaces;

/** An entry in a log this instance message. */
public interface ILogThisInstanceEntry extends ILogEntry 
{
    /**
     * The metric is named by a reference string, not held as an object.
     */
    String getMetricReference() ;
}
