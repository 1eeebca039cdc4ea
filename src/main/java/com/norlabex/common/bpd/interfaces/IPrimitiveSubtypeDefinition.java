/*
 * A subtype definition adding no members; IPatternSubtypeDefinition and IRangeSubtypeDefinition
 * extend it.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPrimitiveSubtypeDefinition
  extends   ISubtypeDefinition
{
}
