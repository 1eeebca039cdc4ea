/*
 * Record definition with a select string, a logical database connection name, and two lists,
 * primary keys and type mappings, each read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDatabaseObject extends IRecordDefinition {
	public String getSelectString();
	public String getLogicalDatabaseConnection();
	public IPrimaryKey [] getIPrimaryKeys();
	public IPrimaryKey getIPrimaryKey(int i);
	public int getNumberPrimaryKeys();
	public IDBTypeMapping [] getIMappings();
	public IDBTypeMapping getIMapping(int i);
	public int getNumberMappings();
}
