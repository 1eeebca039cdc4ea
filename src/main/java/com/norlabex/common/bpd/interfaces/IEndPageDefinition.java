/*
 * Standard page definition subtype with no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEndPageDefinition extends IStandardPageDefinition{
}
