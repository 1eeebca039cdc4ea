package com.norlabex.common.bpd.interfaces;

/**
* An action node that undertakes another use case as an alternative
* to directly running a process.
*/
public interface IUseCaseNavigationNode extends IChildProcess {
  /**
  * @return a use case that is traversed as though a call to a process is being
  * undertaken.
  */
  public IUseCaseReference getIUseCase();
}
