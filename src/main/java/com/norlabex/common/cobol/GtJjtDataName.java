/*
 * Node type with no fields of its own; both constructors only call SimpleNode.
 */
package com.norlabex.common.cobol;

public class GtJjtDataName extends SimpleNode {
  public GtJjtDataName(int id) {
    super(id);
  }

  public GtJjtDataName(CopybookParser p, int id) {
    super(p, id);
  }
}
