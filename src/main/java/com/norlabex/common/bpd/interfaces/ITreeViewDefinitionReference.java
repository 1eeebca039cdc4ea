/*
 * Type definition reference that resolves to a tree view definition.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITreeViewDefinitionReference extends ITypeDefinitionReference {
  public ITreeViewDefinition getITreeViewDefinition();
}
