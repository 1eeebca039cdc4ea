/*
 * Interface definition split into separate instance verb and static verb signature sets.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEntityInterfaceDefinition extends IInterfaceDefinition {
	public IInstanceVerbSignatures getIInstanceVerbs();
	public IStaticVerbSignatures getIStaticVerbs();
}
