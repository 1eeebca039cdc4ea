/*
 * A pane with a name and size; CommonLayout checks the size when deciding to wrap.
 */
package com.norlabex.common.auto;

public interface ICommonPane {

  public String getPaneName();
  public int getPaneWidth();
  public int getPaneHeight();
  
  public void repaint(boolean isClearPane);
  
}
