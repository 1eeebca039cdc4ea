package com.norlabex.common.bpd.interfaces;

/** A longstring field. A longstring field stores a long string of arbitrary length. */
public interface ILongStringField extends IFieldDefinition 
{
}
