/*
 * A process definition with a display name and a plugin context reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginProcess
  extends IProcessDefinition {

	String getDisplayName();
	IPluginContextReference getIPluginContext();

}
