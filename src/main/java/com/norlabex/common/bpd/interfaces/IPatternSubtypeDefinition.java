/*
 * A primitive subtype definition that carries IPattern elements as an array, by int index and as a
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPatternSubtypeDefinition
  extends   IPrimitiveSubtypeDefinition
{
  IPattern[]     getIPatterns ();
  IPattern       getIPattern  (int index);
  int            getNumberPatterns();
}
