/*
 * Adds dialogue entries to an object definition, by array, index and count, plus a dialogue map
 * returned as a plain Object that callers must cast.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExternalDialogueProperties extends IObjectDefinition
{
	IDialogueEntry[] getIDialogueEntriess();

	IDialogueEntry getIDialogueEntries(int index);

	int getNumberDialogueEntriess();

	Object getDialogueMap();

}
