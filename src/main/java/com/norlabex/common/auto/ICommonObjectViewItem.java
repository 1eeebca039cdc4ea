/*
 * Common view item with a name, a pane name, and horizontal and vertical fill flags.
 */
package com.norlabex.common.auto;

public interface ICommonObjectViewItem {

  /**
   * NAME through FILL_VERTICALLY number item attributes in sequence from 0 to 10. Unlike the
   * change flags in ICommonObjectView, they are plain indexes, not bits.
   */
  public static final int NAME = 0;
  public static final int LABEL = 1;
  public static final int PANE = 2;
  public static final int SHOW_AS_TYPE = 3;
  public static final int SHOW_AS_VALUE = 4;
  public static final int VIEW = 5;
  public static final int LAYOUT = 6;
  public static final int EXP_POLICY = 7;
  public static final int FORM_HOLDER_BIND = 8;
  public static final int FILL_HORIZONTALLY = 9;
  public static final int FILL_VERTICALLY = 10;

  public String getName();
  
  public void setName(String fieldName);
  
  public String getPaneName();

    public void setPaneName(String paneName);
  
  public boolean isFillHorzontally();
  
    public void setFillHorzontally(boolean fill);

  public boolean isFillVertically();
  
  public void setFillVertically(boolean fill);
}
