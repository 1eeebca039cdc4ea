/*
 * Pairs a use case reference with an activity node reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUseCaseActivityRef {
  public IUseCaseReference getIUseCase();
  public IActivityNodeRef getIActivityNodeRef();
}
