/*
 * A view item with label text, a show-as type and a show-as value.
 */
package com.norlabex.common.auto;

public interface IPrimaryObjectViewItem extends ICommonObjectViewItem {

  public String getLabelText();

  public void setLabelText(String t);
  
  public String getShowAsType();
  
  public String getShowAsValue();

  public void setShowAsValue(String sav);

}
