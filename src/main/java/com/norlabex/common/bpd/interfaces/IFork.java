/*
 * Describes a transition with one pre-transition wrapping a single transition, many
 * post-transitions by array, index and count, and a dialogue extension.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFork extends ITransition
{
	IPreTransition getIPreTransition();

	ITransition[] getIPostTransitions();

	ITransition getIPostTransition(int index);

	int getNumberPostTransitions();

	IDialogueExtension getIDialogueExtension();

	public static interface IPreTransition
	{
		ITransition getITransition();

	}
}
