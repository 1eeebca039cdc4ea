/*
 * Pairs one SupportedAnalytic with the AnalyticArguments chosen for it, and keeps one static array
 * of global arguments shared across all instances.
 */
package com.norlabex.common.analytics;

public class SelectedAnalytic {

	/** The selected analytic. */
	private SupportedAnalytic analytic;

	/** The common arguments. */
	private AnalyticArguments arguments;
	
	/**
	 * Static and null until setGlobalArguments is called; each call replaces the array every
	 * caller sees.
	 */
	private static AnalyticArguments[] globalArguments = null;

	public SelectedAnalytic(SupportedAnalytic analytic,
			AnalyticArguments arguments) {
		super();
		this.analytic = analytic;
		this.arguments = arguments;
	}

	public AnalyticArguments getArguments() {
		return arguments;
	}

	public SupportedAnalytic getAnalytic() {
		return analytic;
	}

	public String getAnalyticName() {
		return analytic.getName();
	}

	public static void setGlobalArguments(AnalyticArguments[] args)
	{
		globalArguments = args;
	}

	public static AnalyticArguments[] getGlobalArguments()
	{
		return globalArguments;
	}

}
