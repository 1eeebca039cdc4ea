package com.norlabex.common.bpd.interfaces;

/** The metric provider. */
public interface IMetricProvider 
{
}
