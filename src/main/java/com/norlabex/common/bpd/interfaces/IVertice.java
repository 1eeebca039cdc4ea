package com.norlabex.common.bpd.interfaces;

/**
* A vertex in a process diagram.
*/
public interface IVertice {
  /**
   * Integer coordinates of this vertex in the diagram.
   */
  public int getX();
  public int getY();
}
