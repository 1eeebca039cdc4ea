/*
 * Node from which assembleDataDescriptions passes the usage text to setUsageClause.
 */
package com.norlabex.common.cobol;

public class GtJjtDataUsageClause extends SimpleNode {
  public GtJjtDataUsageClause(int id) {
    super(id);
  }

  public GtJjtDataUsageClause(CopybookParser p, int id) {
    super(p, id);
  }
}
