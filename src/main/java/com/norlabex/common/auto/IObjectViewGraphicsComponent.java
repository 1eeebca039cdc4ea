/*
 * A view item that carries a form component descriptor to display.
 */
package com.norlabex.common.auto;

public interface IObjectViewGraphicsComponent extends ICommonObjectViewItem {
  public ICommonFormCompDescriptor getFormComponent();
}
