/*
 * Wraps a single procedure reference and declares nothing else.
 */
package com.norlabex.common.bpd.interfaces;

public interface IMatchAction 
{
    IProcedureReference getIProc() ;
}
