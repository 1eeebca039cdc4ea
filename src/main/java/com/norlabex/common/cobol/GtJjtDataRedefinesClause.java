/*
 * Node from which assembleDataDescriptions passes the redefined field name to setRedefinesClause.
 */
package com.norlabex.common.cobol;

public class GtJjtDataRedefinesClause extends SimpleNode {
  public GtJjtDataRedefinesClause(int id) {
    super(id);
  }

  public GtJjtDataRedefinesClause(CopybookParser p, int id) {
    super(p, id);
  }
}
