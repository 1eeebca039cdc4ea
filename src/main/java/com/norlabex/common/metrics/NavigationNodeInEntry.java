/*
 * A navigation entry described as NAVIGATION_IN, with no fields beyond its parent's.
 */
package com.norlabex.common.metrics;

public class NavigationNodeInEntry extends NavigationEntry {
	private static final long serialVersionUID = 2306547327452866071L;

	public static final String NAVIGATION_IN = "NAVIGATION_IN";

	public String getDescription() {
		return NAVIGATION_IN;
	}
}
