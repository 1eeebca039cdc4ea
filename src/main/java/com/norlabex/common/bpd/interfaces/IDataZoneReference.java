/*
 * Type definition reference whose one getter returns an IDataZone.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataZoneReference extends ITypeDefinitionReference{
	public IDataZone getIDataZone();
}
