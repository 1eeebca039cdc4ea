/*
 * A standard prompt type adding no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPrompt
  extends   IStandardPrompt
{
}
