/*
 * Tab order for a form, exposing only its number of items.
 */
package com.norlabex.common.auto;

public interface ICommonTabOrder {

  public int getNumberItems();
}
