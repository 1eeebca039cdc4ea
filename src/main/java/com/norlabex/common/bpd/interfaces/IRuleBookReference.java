/*
 * Type definition reference that returns the rule book it names.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRuleBookReference extends ITypeDefinitionReference
{

	public IRuleBook getIRuleBook();
}
