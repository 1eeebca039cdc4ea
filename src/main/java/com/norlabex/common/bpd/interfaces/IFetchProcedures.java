/*
 * Groups fetch procedures as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFetchProcedures
{
	IFetchProcedure[] getIFetchProcedures();

	IFetchProcedure getIFetchProcedure(int index);

	int getNumberFetchProcedures();

}
