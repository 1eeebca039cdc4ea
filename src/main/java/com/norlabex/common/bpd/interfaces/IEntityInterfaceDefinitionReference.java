/*
 * Object definition reference that returns an entity interface definition and also carries an
 * interface name and a verb name as strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEntityInterfaceDefinitionReference extends IObjectDefinitionReference{
	public IEntityInterfaceDefinition getIEntityInterfaceDefinition();
	public String getEntityInterfaceName();
	public String getVerbName();
}
