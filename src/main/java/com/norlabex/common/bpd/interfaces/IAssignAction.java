/*
 * Extends the JavaScript function contract with the name of a field.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignAction extends IJavascriptFunction
{
 // Primitive attributes

 public String getFieldName();

}
