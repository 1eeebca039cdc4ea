/*
 * Groups included targets and omitted (excluded) targets, each list readable whole, by index, or
 * as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITargetSet {
  public IIncludeTarget[] getITargetss();
  public IIncludeTarget getITargets(int index);
  public int getNumberTargetss();
  public IExcludeTarget[] getIOmittings();
  public IExcludeTarget getIOmitting(int index);
  public int getNumberOmittings();
}
