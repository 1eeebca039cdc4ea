/*
 * Node type with no fields of its own; both constructors only call SimpleNode.
 */
package com.norlabex.common.cobol;

public class GtJjtPictureString extends SimpleNode {
  public GtJjtPictureString(int id) {
    super(id);
  }

  public GtJjtPictureString(CopybookParser p, int id) {
    super(p, id);
  }
}
