/*
 * Object definition listing stored procedures, read as a whole array, by int index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDatabaseConnection extends IObjectDefinition{
	public IStoredProcedure [] getIStoredProcedures();
	public IStoredProcedure getIStoredProcedure(int i);
	public int getNumberStoredProcedures();
}
