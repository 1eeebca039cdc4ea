package com.norlabex.common.bizrules;

/**
 * A library of rule {@link Function}s, loaded by the Librarian from a RuleLibraryDescriptor.
 */
public abstract class Library {

	/**
	 * The Librarian passes {evaluator, global object finder}; libraries that need neither ignore them.
	 */
	public void initialise(Object[] args) {
	}

	public abstract Function[] getFunctions();

}
