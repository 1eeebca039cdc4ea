/*
 * Object definition reference that resolves to an interface definition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInterfaceDefinitionReference
    extends IObjectDefinitionReference
{
  IInterfaceDefinition getIInterfaceDefinition();
}
