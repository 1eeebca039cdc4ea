/*
 * Declares no members beyond those inherited from IObjectDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMessagePackage extends IObjectDefinition {

}
