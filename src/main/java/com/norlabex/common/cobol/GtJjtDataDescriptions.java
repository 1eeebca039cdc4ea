/*
 * Node type with no state of its own; its constructors only call SimpleNode.
 */
package com.norlabex.common.cobol;

public class GtJjtDataDescriptions extends SimpleNode {
  public GtJjtDataDescriptions(int id) {
    super(id);
  }

  public GtJjtDataDescriptions(CopybookParser p, int id) {
    super(p, id);
  }
}
