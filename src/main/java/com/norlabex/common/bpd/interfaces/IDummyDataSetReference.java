/*
 * Type definition reference whose one getter returns an IDummyDataSet.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDummyDataSetReference extends ITypeDefinitionReference{
	public IDummyDataSet getIDummyDataSet();
}
