/*
 * Describes a named fetch procedure with ordering, a record limit, paging settings and a where
 * expression. Its nested type lists the procedure's parameters as field definitions.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFetchProcedure
{
	String getName();

	String getOrderBy();

	int getMaxRecords();

	IFetchProcedureParameters getIFetchProcedureParameters();

	IWhereExpression getIWhereExpression();

	boolean getPaged();

	int getPageSize();

	public static interface IFetchProcedureParameters
	{
		IFieldDefinition[] getIParameters();

		IFieldDefinition getIParameter(int index);

		int getNumberParameters();

	}
}
