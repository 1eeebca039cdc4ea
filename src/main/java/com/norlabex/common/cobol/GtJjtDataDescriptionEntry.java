/*
 * Node type that assembleDataDescriptions casts each top-level child to.
 */
package com.norlabex.common.cobol;

public class GtJjtDataDescriptionEntry extends SimpleNode {
  public GtJjtDataDescriptionEntry(int id) {
    super(id);
  }

  public GtJjtDataDescriptionEntry(CopybookParser p, int id) {
    super(p, id);
  }
}
