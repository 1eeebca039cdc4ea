package com.norlabex.common.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticArguments {

	private final Map<String, Boolean> argMap = new HashMap<String, Boolean>();

	/**
	 * Adds an argument to the list of arguments
	 * 
	 * @param argumentName
	 *            the name of the argument
	 * @param value
	 *            the value of the argument
	 */
	public void addArgument(String argumentName, boolean value) {
		// Adding a name that is already present replaces its earlier value.
		argMap.put(argumentName, value);
	}

	/**
	 * Gets an argument from the list of arguments. If the argument cannot be
	 * found then false is returned.
	 * 
	 * @param argumentName
	 *            the name of the argument that is to be retrieved
	 * @return the value of the named argument
	 */
	public boolean getArgumentValue(String argumentName) {
		// Stored values are never null because addArgument takes a primitive, so null here only
		// means the name was never added.
		Boolean value = argMap.get(argumentName);
		if (value == null) {
			return false;
		} else {
			return value;
		}
	}
}
