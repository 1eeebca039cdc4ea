/*
 * Field definition reference with from and to strings.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IParameter extends IFieldDefinitionReference
{
	public String getFrom();
	public String getTo();
}
