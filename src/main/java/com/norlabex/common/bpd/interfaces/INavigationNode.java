/*
 * Referenceable navigation node with a display name. Its transitions are read as an array, by
 * position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INavigationNode extends IReferenceable
{
	public String getDisplayName();
	public ITransition[] getITransitions();
	public ITransition getITransition(int position);
	public int getNumberTransitions();
}
