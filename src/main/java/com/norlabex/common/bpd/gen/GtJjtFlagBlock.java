/*
 * Node type with only the two constructors; it adds no prolog, epilog or state.
 */
package com.norlabex.common.bpd.gen;

public class GtJjtFlagBlock extends SimpleNode {
  public GtJjtFlagBlock(int id) {
    super(id);
  }

  public GtJjtFlagBlock(Gen p, int id) {
    super(p, id);
  }
}
