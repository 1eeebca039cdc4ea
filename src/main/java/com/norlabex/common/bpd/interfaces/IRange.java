package com.norlabex.common.bpd.interfaces;

/*
 *  An IRange is a fragment of an IRangeSubtypeDefinition.
 */
public
interface IRange
{
  /**
   * Start and end are strings, so any ordering or numeric comparison is left to the caller.
   */
  String getStart();
  String getEnd();

}
