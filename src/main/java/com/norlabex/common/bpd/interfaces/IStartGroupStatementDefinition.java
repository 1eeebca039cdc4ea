/*
 * Group statement definition subtype that adds nothing to IGroupStatementDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStartGroupStatementDefinition extends com.norlabex.common.bpd.interfaces.IGroupStatementDefinition {
}
