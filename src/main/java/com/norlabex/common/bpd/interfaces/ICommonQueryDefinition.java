package com.norlabex.common.bpd.interfaces;

/**
 * Columns, aggregates and client variables all share one IQueryField array, so each entry must be
 * inspected to tell them apart.
 */
public interface ICommonQueryDefinition extends ITypeDefinition
{
    /**
     * @return the name of the associated table with this query
     */
    public String getTableName();

    /**
     * Returns a set of fully described fields which can be returned
     * by this query.  These can be one or more fields from the underlying table
     * for the query, or aggregates.
     *
     * Tables are generated to allow all standard Sequel aggregate function
     * elements including COUNT, MAX, AVG etc.
     *
     * Fields can also be generated to represent Client variables which can be
     * accessed from within the WHERE clause.
     */
    public IQueryField[] getIQueryFields();
    /**
     * Index runs from 0 to getNumberQueryFields() - 1.
     */
    public IQueryField getIQueryField(int index);
    /**
     * @return the number of query fields for this query
     */
    public int getNumberQueryFields();

    /**
     * whether to tidy the workspace (for relavant query blocks)
     */
    public boolean getCleanUp();
}
