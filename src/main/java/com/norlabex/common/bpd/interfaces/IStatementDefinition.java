/*
 * Empty base type for statements; ISyncStatementDefinition extends it and also wraps one.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStatementDefinition {
}
