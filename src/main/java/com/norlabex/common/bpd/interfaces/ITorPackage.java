/*
 * Folder-like node at a path that holds requirements and nested packages of the same type, so the
 * packages form a tree.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITorPackage {
  public String getPath();
  public ICommonRequirement[] getIRequirementss();
  public ICommonRequirement getIRequirements(int index);
  public int getNumberRequirementss();
  public ITorPackage[] getIFolderss();
  public ITorPackage getIFolders(int index);
  public int getNumberFolderss();
}
