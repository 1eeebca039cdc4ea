package com.norlabex.common.bpd.interfaces;

/** A layout manager object. */
public interface ILayoutManagerObject extends IObjectDefinition 
{
}
