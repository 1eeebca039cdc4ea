/*
 * Node from which assembleDataDescriptions passes the from and to bounds and the depending name to
 * setOccursClause.
 */
package com.norlabex.common.cobol;

public class GtJjtDataOccursClause extends SimpleNode {
  public GtJjtDataOccursClause(int id) {
    super(id);
  }

  public GtJjtDataOccursClause(CopybookParser p, int id) {
    super(p, id);
  }
}
