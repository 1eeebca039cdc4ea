package com.norlabex.common.cobol;

public class GtJjtDataSignClause extends SimpleNode {
  public GtJjtDataSignClause(int id) {
    super(id);
  }

  public GtJjtDataSignClause(CopybookParser p, int id) {
    super(p, id);
  }

  /**
   * Leading defaults to true and separate to false, so a clause with no qualifiers reports leading
   * and not separate. setTrailing and setSeparate change a flag from its default.
   */
  private boolean leading = true;
  private boolean separate = false;

  public boolean getLeading() {
    return leading;
  }

  public void setLeading() {
    leading = true;
  }

  public void setTrailing() {
    leading = false;
  }

  public void setSeparate() {
    separate = true;
  }

  public boolean getSeparate() {
    return separate;
  }
}
