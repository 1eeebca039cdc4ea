package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FormatDefinitionReference;
import com.norlabex.common.bpd.base.TypeDefinition;

/**
 * The initialiser for FormatDefinitionReference.
 */
public class FormatReferenceInitialiser extends Initialiser {

	/**
	 * Nothing to do for a bare record; references are scoped through the static overload, which
	 * takes the owning type.
	 */
	@Override
	public void initialise(Object uc) throws InitialisationException {
	}

	/**
	 * Initializes a FormatDefinitionReference.
	 * @param obj the type definition that scopes the reference
	 * @param formatRef the reference to initialise
	 */
	public static void initialise(TypeDefinition obj,
			FormatDefinitionReference formatRef) {
		// Only references passing nonNullReference are scoped.
		if (nonNullReference(formatRef)) {
			formatRef.setScopingType(obj);
		}
	}
}
