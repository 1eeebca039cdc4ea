/*
 * Describes a navigation node with a timeout, a schedule, an indexed list of rule references and
 * set-up and tear-down task lists. ISetUp and ITearDown declare the same three task accessors, so
 * code that walks either list can use the same array, index and count calls.
 */
package com.norlabex.common.bpd.interfaces;

public interface IActivity extends INavigationNode
{
 // Child properties

 public ITimeout getITimeout();


 public IScheduledStart getISchedule();


 public IRuleRef[] getIRules();


 public IRuleRef getIRule(int index);

 public int getNumberRules();


 public ISetUp getISetUp();


 public ITearDown getITearDown();


 public interface ITearDown 
 {
  public ITask[] getITasks(); 

  public ITask getITask(int index);

  public int getNumberTasks();

 }
 
 public interface ISetUp 
 {
  public ITask[] getITasks(); 

  public ITask getITask(int index);

  public int getNumberTasks();

 }
 
 public int getActivityType();

 

}
