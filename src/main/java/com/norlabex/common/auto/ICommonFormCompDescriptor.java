/*
 * Describes one form component: its name, type, position, size and read-only state, and the name
 * it is a label for. clone copies the descriptor.
 */
package com.norlabex.common.auto;

public interface ICommonFormCompDescriptor {
  public void setName(String name);

  public String getName();

  public String getType();

  public void setXCoord(int x);

  public void setYCoord(int y);

  public int getWidth();

  public int getHeight();

  public void setWidth(int width);

  public void setHeight(int height);

  public void setReadOnly(boolean b);

  public void setLabelFor(String labelFor);
  
  public Object clone();

}
