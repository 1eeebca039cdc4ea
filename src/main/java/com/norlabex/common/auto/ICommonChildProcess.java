/*
 * Describes a child process: its names, its own and parent process descriptors, and its
 * transitions.
 */
package com.norlabex.common.auto;

import java.util.List;

public interface ICommonChildProcess {
  public List<ICommonTransition> getTransitions();

  public ICommonProcessDescriptor getProcessDescriptor();

  public String getName();

  public String getDisplayName();

  public ICommonProcessDescriptor getParent();
}
