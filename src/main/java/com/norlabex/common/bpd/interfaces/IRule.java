package com.norlabex.common.bpd.interfaces;

/**
 * A rule is a condition, an event action and assign actions. Priority is a String, so ordering
 * needs parsing; 0 overrides 1, which precedes 3.
 */
public interface IRule extends ITypeDefinition
{

    /**
     * Descriptive text for the rule
     */
	public String getDescription();


    /**
     * The priority of a rule. A priority of 1 means this rule takes precedence over all other rules with a priority of
     * 3, while the priority of 2 takes precedence over a 3 but not a 1 and so on. A priority of 0 means this rule
     * overrides all other priorities.
     */
	public String getPriority();


    /**
     * EVENT INSTANCE EXPR
     */
	public IRuleBookCondition getIRuleBookCondition();


    /**
     * /EVENT ACTION EXPR/
     */
	public IEventAction getIEventAction();


    /**
     * Action to be taken
     */
	public IAssignAction[] getIAssignActions();


	public IAssignAction getIAssignAction(int index);


	public int getNumberAssignActions();
}
