/*
 * List of match action procedures, read as an array, by index or by count; IMatchActionProcedures
 * extends it.
 */
package com.norlabex.common.bpd.interfaces;

/** A list of procedures. */
public interface IMatchActionProcedureList 
{
    IMatchActionProcedure[] getIProcedures() ;
    IMatchActionProcedure getIProcedure( int index ) ;
    int getNumberProcedures() ;
}
