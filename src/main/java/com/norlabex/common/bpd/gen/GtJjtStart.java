/*
 * Node type with just the two constructors, no state, and no prolog or epilog.
 */
package com.norlabex.common.bpd.gen;

public class GtJjtStart extends SimpleNode {
  public GtJjtStart(int id) {
    super(id);
  }

  public GtJjtStart(Gen p, int id) {
    super(p, id);
  }
}
