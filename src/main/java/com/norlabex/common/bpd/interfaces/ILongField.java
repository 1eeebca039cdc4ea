package com.norlabex.common.bpd.interfaces;

/** A long field. A long field stores a long string of arbitrary length. */
public interface ILongField extends IFieldDefinition 
{
}
