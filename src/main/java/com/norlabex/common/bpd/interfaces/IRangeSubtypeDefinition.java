package com.norlabex.common.bpd.interfaces;

/*
 *  An IRangeSubtypeDefinition is a primitive subtype definition with ranges
 *  defined.
 */
public
interface IRangeSubtypeDefinition
  extends   IPrimitiveSubtypeDefinition
{
  /**
   * A range subtype can hold several ranges, read as an array, by index or by count.
   */
  IRange[]              getIRanges();
  IRange                getIRange (int index);
  int                   getNumberRanges();
}
