/*
 * Pairs a field name with a string value for that field.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldDummyData
{
	String getFieldName();

	String getValue();

}
