/*
 * Callback that returns a layout manager, as a string, for a given name.
 */
package com.norlabex.common.channel.http;

public abstract interface ILayoutManagerRequester
{
  public abstract String getLayoutManager(String name);
}
