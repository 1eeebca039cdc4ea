/*
 * Describes a list fetch. It has flags for distinct, count and paged results, where and ordering
 * clauses, and selected fields and bind variables. It also gives row and page limits, a join
 * condition, fetch procedures, column, table and select strings, and a logical database connection
 * name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFetch extends IListDefinition
{
	boolean getDistinct();

	boolean getCount();

	boolean getPaged();

	String getWhere();

	String getOrderBy();

	String getGlobalOrderBy();

	IFieldSelection[] getIFieldSelections();

	IFieldSelection getIFieldSelection(int index);

	int getNumberFieldSelections();

	int getMaxRecords();

	int getPageSize();

	IJoinCondition getIJoinCondition();

	IFetchProcedures getIFetchProcedures();

	String getColumns();

	String getTables();

	String getSelectString();

	IBindVariable[] getIBindVariables();

	IBindVariable getIBindVariable(int index);

	int getNumberBindVariables();

	String getLogicalDatabaseConnection();

}
