package com.norlabex.common.bpd.interfaces;

/**
 * JTA transaction identifier interface class.
 * 
 */
public interface IJTAXid
{
}
