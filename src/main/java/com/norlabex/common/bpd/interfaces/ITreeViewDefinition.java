/*
 * Tree view over a record definition, starting from a root node view.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITreeViewDefinition extends ITypeDefinition {
  public IRecordDefinitionReference getIRecordDefinitionRef();
  public INodeView getIRootNode();
}
