/*
 * Picture node holding a repeat count for the character before it in the picture.
 */
package com.norlabex.common.cobol;

public class GtJjtPictureCharCount extends SimpleNode {
  public GtJjtPictureCharCount(int id) {
    super(id);
  }

  public GtJjtPictureCharCount(CopybookParser p, int id) {
    super(p, id);
  }

  /**
   * Stays 0 until setCount is called; getPictureString expands it to extra characters or writes it
   * back in brackets.
   */
  private int count = 0;

  public void setCount(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
