package com.norlabex.common.bpd.interfaces;

/**
* A reference to an ITypeDefinition implementation. 
*/
public interface ITypeDefinitionReference extends IReferenceByScope {
  /**
   * Resolves the reference to the definition it points to.
   */
  public ITypeDefinition getITypeDefinition();
}
