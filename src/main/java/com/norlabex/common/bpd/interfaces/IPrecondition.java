/*
 * Exposes a single String description; its shape matches IPostcondition, but neither type extends
 * the other.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPrecondition
{
  String         getDescription();
}
