/*
 * A view item that changes layout, identified by an integer type.
 */
package com.norlabex.common.auto;

public interface IObjectViewLayoutModifier extends ICommonObjectViewItem {
  public int getType();

}
