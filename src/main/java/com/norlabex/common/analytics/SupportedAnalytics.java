package com.norlabex.common.analytics;

/**
 * A list of analytics supported by an analytic provider.
 */
public class SupportedAnalytics {

	/**
	 * may be null
	 */
	private SupportedAnalytic[] theSupportedAnalytics;
	
	/**
	 * Global options, kept apart from the per-analytic list. The array is held by reference, not
	 * copied.
	 */
	private SupportedAnalytic[] globalOptions;

	public SupportedAnalytics(SupportedAnalytic[] supportedAnalytics, SupportedAnalytic[] globalOptions) {
		this.globalOptions = globalOptions;
		theSupportedAnalytics = supportedAnalytics;
		
	}

	/**
	 * Returns the supported analytics; may be null.
	 */
	public SupportedAnalytic[] getSupportedAnalytics() {
		return theSupportedAnalytics;
	}

	/**
	 * getGlobalAnalyticOptions()
	 * 
	 * Returns the list of global options from the analytic provider.
	 */
	public SupportedAnalytic[] getGlobalAnalyticOptions() {
		return globalOptions;
	}
	
}
