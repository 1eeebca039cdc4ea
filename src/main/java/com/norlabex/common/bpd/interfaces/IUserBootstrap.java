/*
 * Gives the number of concurrent users, the scenario and user to run, and a list of scenario
 * contexts.
 */
package com.norlabex.common.bpd.interfaces;

/**
* Information required to start up user sessions.
*/
public interface IUserBootstrap {
  public int getConcurrentUsers();
  public IScenarioReference getIScenarioToRun();
  public int getUserToRun();
  public IScenarioContext[] getIScenarioContextss();
  public IScenarioContext getIScenarioContexts(int index);
  public int getNumberScenarioContextss();
}
