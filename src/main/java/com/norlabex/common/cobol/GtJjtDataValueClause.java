/*
 * Node from which assembleDataDescriptions passes the value text to setValueClause.
 */
package com.norlabex.common.cobol;

public class GtJjtDataValueClause extends SimpleNode {
  public GtJjtDataValueClause(int id) {
    super(id);
  }

  public GtJjtDataValueClause(CopybookParser p, int id) {
    super(p, id);
  }
}
