/*
 * Pairs a name with a real name, and adds bean procedure parameters, a return type string and an
 * inherited-method flag.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IProcedureMapping
{
  String          getName         ();
  String          getRealname     ();
  IBeanProcedureParameter[] getIParamss();
  IBeanProcedureParameter   getIParams(int index);
  int getNumberParamss();
  String          getReturntype   ();
  boolean         getIsInheritedMethod();
}
