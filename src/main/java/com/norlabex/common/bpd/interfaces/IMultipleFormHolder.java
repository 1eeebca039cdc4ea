/*
 * Form holder with several tab entries, each a form reference, plus an integer heading level.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMultipleFormHolder extends IFormHolder
{
	public IFormReference[] getITabEntries();
	public IFormReference getITabEntrie(int position);
	public int getNumberTabEntries();
	public int getHeadingLevel();
}
