/*
 * Declares no members beyond those inherited from IObjectDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTProcedure extends IObjectDefinition {
}
