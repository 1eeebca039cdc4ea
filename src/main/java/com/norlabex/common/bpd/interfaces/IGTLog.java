/*
 * Object definition that adds a single getter returning an int log level.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTLog extends IObjectDefinition {
   public int getLogLevel();
}
