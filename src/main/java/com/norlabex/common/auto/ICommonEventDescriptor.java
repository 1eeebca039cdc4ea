/*
 * Names an event through getName, its only member.
 */
package com.norlabex.common.auto;

public interface ICommonEventDescriptor {
  String getName();
}
