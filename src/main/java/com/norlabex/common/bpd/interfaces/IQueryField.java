/*
 * Pairs a column name with a field name and an int type code.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IQueryField
{
  String         getColumnName      ();
  String         getFieldName       ();
  int            getType            ();
}
