/*
 * Holds a single boolean flag for throwing stored procedure exceptions.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBackwardsCompatibilityFlags 
{
 // Primitive attributes

 public boolean getThrowStoredProcedureExceptions();

}
