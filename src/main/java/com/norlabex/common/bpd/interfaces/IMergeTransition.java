package com.norlabex.common.bpd.interfaces;

/** This activity allows several paths to be merged. */
public interface IMergeTransition extends ITransition 
{
}
