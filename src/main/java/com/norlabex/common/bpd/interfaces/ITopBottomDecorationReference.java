package com.norlabex.common.bpd.interfaces;

/**
* A reference to the leading and trailing markup at the top
* and the bottom of a page.
*/
public interface ITopBottomDecorationReference extends IWebDecorationReference {
  /**
   * Resolves the reference to the decoration it names.
   */
  public ITopBottomDecoration getITopBottomDecoration();
}
