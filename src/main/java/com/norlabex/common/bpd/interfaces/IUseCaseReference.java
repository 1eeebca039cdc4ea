/*
 * Object definition reference that resolves to a use case.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUseCaseReference extends IObjectDefinitionReference {
  public IUseCase getIUseCase();
}
