package com.norlabex.common.bpd.interfaces;

/**
 * Field reference with from and to expressions used when assigning a call result.
 */
public interface IResult extends IFieldDefinitionReference
{

    /**
     * An expression describing how to assign the result of a call to this procedure to this field.
     */
	public String getFrom();

	public String getTo();
}
