/*
 * A record definition type that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginContext extends IRecordDefinition {

}
