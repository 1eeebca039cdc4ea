/*
 * Contract for working out a tab button's width from two flags, which lets the shared calculator
 * be replaced.
 */
package com.norlabex.httpClient.utils;

public interface ITabButtonImageWidthCalculator {

	public int getTabButtonWidth(boolean shouldUseTabButton, boolean isImageNaturallySized);
}
