/*
 * Exposes a single String description and nothing else.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPostcondition
{
  String         getDescription();
}
