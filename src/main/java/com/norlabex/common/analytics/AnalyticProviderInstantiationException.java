package com.norlabex.common.analytics;

/**
 * Exception for failed Analytic Provider creation via reflection.
 */
public class AnalyticProviderInstantiationException extends Exception {

	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = 5265097396868001903L;

	/**
	 * Name of class that we failed to create
	 */
	private String className;

	/**
	 * Analytic type being failed (can be null)
	 */
	private String type;

	/**
	 * Error message that may arise from the creation.
	 */
	private String message;
	
	/**
	 * Message that is appended to all other error messages.
	 */
	private static final String DISABLED_MESSAGE = "Analytics will be disabled until this problem is resolved";

	/**
	 * Creates a new instantiation exception.
	 * 
	 * @param className	the name of the analytic class
	 * @param type			the type of analytic associated to the class.
	 * @param message		a message explaining the failure
	 */
	public AnalyticProviderInstantiationException(String className, String type, String message) {
		this(className, message);
		this.type = type;
	}

	/**
	 * Creates a new instantiation exception.
	 * 
	 * @param className	the name of the analytic class
	 * @param message		a message explaining the failure
	 */
	public AnalyticProviderInstantiationException(String className, String message) {
		this.className = className;
		this.message = message;
	}


	/**
	 * Sets the type of the exception, may be null
	 * 
	 * @param type the type of analytic associated to the class
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		String whichClassFailed = "Analytic Provider class \"" + className + "\" failed to load";

		// Type stays null when the two-argument constructor is used, and then the " for ...
		// analytics" part is left out.
		if (type != null) {
			whichClassFailed += " for " + type + " analytics";
		}

		// With className Foo, type page and message Bad, this gives three lines: Analytic Provider
		// class "Foo" failed to load for page analytics, then Bad, then the disabled notice.
		return whichClassFailed + "\n" + message + "\n" + DISABLED_MESSAGE;
	}
}
