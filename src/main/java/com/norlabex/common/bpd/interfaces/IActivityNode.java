/*
 * Describes a navigation node with a description, start-of-flow and external flags, and three
 * child lists: requirement references, rules and process type references. Each list is read as an
 * array, by index or as a count. The node also carries a flow string, an actor role reference, a
 * timeout and a schedule.
 */
package com.norlabex.common.bpd.interfaces;

public interface IActivityNode extends INavigationNode
{
 // Primitive attributes

 public String getDescription();

 public boolean getStartOfFlow();

 public boolean getExternal();

 // Child properties

 public ICommonRequirementReference[] getIRequirements();


 public ICommonRequirementReference getIRequirement(int index);

 public int getNumberRequirements();


 public IRule[] getIRuless();


 public IRule getIRules(int index);

 public int getNumberRuless();


 public String getFlow();


 public ITypeDefinitionReference[] getIProcesses();


 public ITypeDefinitionReference getIProcesse(int index);

 public int getNumberProcesses();


 public ISecurityRoleDefinitionReference getIActor();


 public ITime getITimeout();


 public IScheduledStart getISchedule();

}
