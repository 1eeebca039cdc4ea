/*
 * A JavaScript function model with pending and private flags, value parameters, reference
 * parameters and locals grouped in nested interfaces, a result type and a scoping object.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProcedure
  extends   IJavascriptFunction
{
  boolean          getIsPending               ();
  boolean          getIsPrivate               ();
  /**
   * Value parameters are listed directly on the procedure, while reference parameters and local
   * variables come through separate nested holders; all three use IFieldDefinition elements.
   */
  IFieldDefinition[]   getIParameters             ();
  IFieldDefinition     getIParameter              (int index);
  int                  getNumberParameters        ();
  IProcedure.IReferenceParameters
    getIReferenceParameters    ();
  boolean          getNested                  ();
  IProcedure.IProcedureLocals
    getIProcedureLocals        ();
  IResultType      getIResultType             ();
  IObjectDefinition getIScopingObject          ();

  interface IReferenceParameters
  {
    IFieldDefinition[]      getIReferenceParameters    ();
    IFieldDefinition        getIReferenceParameter     (int index);
    int                     getNumberReferenceParameters();
  }
  interface IProcedureLocals
  {
    IFieldDefinition[]      getIVariables              ();
    IFieldDefinition        getIVariable               (int index);
    int                     getNumberVariables         ();
  }
}
