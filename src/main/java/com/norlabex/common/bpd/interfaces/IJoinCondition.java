/*
 * Holds a join condition as a single string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJoinCondition
{
  String getCondition();
}
