/*
 * Subtype of the standard prompt contract that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAmbiguousSelectionPrompt extends IStandardPrompt
{
}
