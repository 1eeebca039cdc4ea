/*
 * Node whose first child assembleDataDescriptions turns into a compressed picture string.
 */
package com.norlabex.common.cobol;

public class GtJjtDataPictureClause extends SimpleNode {
  public GtJjtDataPictureClause(int id) {
    super(id);
  }

  public GtJjtDataPictureClause(CopybookParser p, int id) {
    super(p, id);
  }
}
