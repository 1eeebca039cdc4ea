/*
 * A graphics view item that also reports an integer type.
 */
package com.norlabex.common.auto;

public interface IObjectViewGraphicsLine extends IObjectViewGraphicsComponent {

  public int getType();
  
}
