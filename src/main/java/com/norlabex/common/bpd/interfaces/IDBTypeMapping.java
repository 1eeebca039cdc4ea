package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects that represent mappings between abstract API data types and concrete implementations.
 */
public interface IDBTypeMapping
{
    /**
     *
     * @return		the name of the abstract DB (ESQL) Type
     */
    public String getName();
    /**
     * The concrete SQL type that the abstract ESQL name from getName() maps to.
     */
    public ISQLType  getISqltype();
}
