/*
 * Wraps a single String value, read back through getValue.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPattern
{
  String    getValue     ();
}
