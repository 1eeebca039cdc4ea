package com.norlabex.common.bpd.interfaces;

/*
 * A name value pair.
 *
 */
public
interface IProperty
{
  /**
   * Same shape as IPlatformProperty, but the two are unrelated types.
   */
  String    getName      ();
  String    getValue     ();
}
