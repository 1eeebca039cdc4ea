package com.norlabex.common.bpd.interfaces;

/**
* A rule that is evaluated after a time duration has elapsed and is 
* enforced by running the associated alerts and/or escalation.
*/
public interface ITimerRule extends IRule {
  /**
   * A rule can hold several alerts but only one escalation.
   */
  public ITime getITimer();
  public IAlertAction[] getIAlerts();
  public IAlertAction getIAlert(int index);
  public int getNumberAlerts();
  public IEscalateAction getIEscalation();
}
