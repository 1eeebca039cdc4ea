/*
 * Standard page definition subtype with no members beyond those of IStandardPageDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStaleDataPageDefinition extends com.norlabex.common.bpd.interfaces.IStandardPageDefinition {
}
