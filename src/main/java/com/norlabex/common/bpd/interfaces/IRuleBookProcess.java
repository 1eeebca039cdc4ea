package com.norlabex.common.bpd.interfaces;

/**
 * Process definition backed by one rule book reference.
 */
public interface IRuleBookProcess extends IProcessDefinition
{

    /**
     * The RuleBook specified by the process
     */
	public IRuleBookReference getIRuleBookReference();
}
