package com.norlabex.common.bpd.interfaces;

/**
* A task that is undertaken to achieve a goal.
*/
public interface IUseCase extends IBaseProcess {
  /**
   * Actors are security role references, read as an array, by index or as a count.
   */
  public ISecurityRoleDefinitionReference[] getIActors();
  public ISecurityRoleDefinitionReference getIActor(int index);
  public int getNumberActors();
  /**
   * Pre- and postconditions follow the same array, index and count pattern as actors.
   */
  public IPrecondition[] getIPreConditionss();
  public IPrecondition getIPreConditions(int index);
  public int getNumberPreConditionss();
  public IPostcondition[] getIPostConditionss();
  public IPostcondition getIPostConditions(int index);
  public int getNumberPostConditionss();
  
  /**
  * @return the swimlanes contained within this use case process.
  */
  public ISwimlane[] getISwimlanes();
  public ISwimlane getISwimlane(int index);
  public int getNumberSwimlanes();
  
  public int getId();
  public String getTitle();
  public String getSummary();
  public String getDescription();
  public int getPriority();
  
  /**
  * @return a reference to the process generated from this use case.
  */
  public IProcessDefinitionReference getIGeneratedProcess();
}
