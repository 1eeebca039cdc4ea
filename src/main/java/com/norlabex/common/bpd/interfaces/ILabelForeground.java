package com.norlabex.common.bpd.interfaces;

/** A reference to a colour definition. */
public interface ILabelForeground extends IColourDefinitionReference 
{
}
