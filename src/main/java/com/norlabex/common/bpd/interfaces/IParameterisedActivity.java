/*
 * Extends IBaseDoWorkActivity with parameters and results, each exposed as an array, by int index
 * and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IParameterisedActivity
  extends   IBaseDoWorkActivity
{
  IParameter[]   getIParams   ();
  IParameter     getIParam    (int index);
  int            getNumberParams();
  IResult[]      getIResults  ();
  IResult        getIResult   (int index);
  int            getNumberResults();
}
