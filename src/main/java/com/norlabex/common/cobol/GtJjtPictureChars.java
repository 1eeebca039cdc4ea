/*
 * Picture node whose text is copied as is; its last character is what a following count repeats.
 */
package com.norlabex.common.cobol;

public class GtJjtPictureChars extends SimpleNode {
  public GtJjtPictureChars(int id) {
    super(id);
  }

  public GtJjtPictureChars(CopybookParser p, int id) {
    super(p, id);
  }
}
