/*
 * Picture node whose text getPictureString copies through unchanged and never repeats.
 */
package com.norlabex.common.cobol;

public class GtJjtPicturePunctuation extends SimpleNode {
  public GtJjtPicturePunctuation(int id) {
    super(id);
  }

  public GtJjtPicturePunctuation(CopybookParser p, int id) {
    super(p, id);
  }

}
