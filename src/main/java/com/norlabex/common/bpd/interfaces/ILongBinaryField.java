package com.norlabex.common.bpd.interfaces;

/** A longbinary field. A longbinary field stores binary data of an arbitrary length. */
public interface ILongBinaryField extends IFieldDefinition 
{
}
