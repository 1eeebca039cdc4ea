/*
 * Name and value string pair for a procedure parameter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBeanProcedureParameter 
{
 // Primitive attributes

 public String getName();

 public String getValue();

}
