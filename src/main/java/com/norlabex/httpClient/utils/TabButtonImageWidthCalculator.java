/*
 * Returns a tab button width of 26 (margin 10 plus button 16) only when both flags are true, and 0
 * otherwise. A replaceable static instance serves all callers.
 */
package com.norlabex.httpClient.utils;

public class TabButtonImageWidthCalculator implements ITabButtonImageWidthCalculator {
	
	private static final int TAB_BUTTON_WIDTH = 16;
	public static final int TAB_BUTTON_MARGIN = 10;

	private static ITabButtonImageWidthCalculator instance = new TabButtonImageWidthCalculator();

	public static ITabButtonImageWidthCalculator getInstance() {
		return instance;
	}

	/**
	 * This replaces the instance returned by every later getInstance call; a null is stored as
	 * given.
	 */
	public static void setInstance(ITabButtonImageWidthCalculator newInstance) {
		instance = newInstance;
	}

	@Override
	public int getTabButtonWidth(boolean shouldUseTabButton, boolean isImageNaturallySized) {
		int tabButtonWidth = 0;
		
		if (shouldUseTabButton && isImageNaturallySized) {
			tabButtonWidth = TAB_BUTTON_MARGIN + TAB_BUTTON_WIDTH;
		}
		
		return tabButtonWidth;
	}
	
}
