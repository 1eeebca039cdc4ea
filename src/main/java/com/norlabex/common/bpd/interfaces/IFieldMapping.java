/*
 * Names a field and gives the names of its getter and setter as plain strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldMapping
{
	String getName();

	String getGetter();

	String getSetter();

}
