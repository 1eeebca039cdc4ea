package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that describe the behaviour of a CLOB field.
 */
public interface IClobField extends IFieldDefinition
{
}
