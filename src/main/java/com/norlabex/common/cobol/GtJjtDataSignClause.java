package com.norlabex.common.cobol;

public class GtJjtDataSignClause extends SimpleNode {
  public GtJjtDataSignClause(int id) {
    super(id);
  }

  public GtJjtDataSignClause(CopybookParser p, int id) {
    super(p, id);
  }

  /**
   * Both flags default to true, so a clause with no qualifiers reports leading and separate. Only
   * setTrailing changes a flag from its default.
   */
  private boolean leading = true;
  private boolean separate = true;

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
