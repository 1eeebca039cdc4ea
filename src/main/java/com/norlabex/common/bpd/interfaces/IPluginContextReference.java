/*
 * A type definition reference resolving to an IPluginContext through getIPluginContext.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginContextReference
  extends ITypeDefinitionReference {

    IPluginContext getIPluginContext();
}
