/*
 * Builds a copy of a stale data page definition by reading its name, name hash and markup text and
 * writing them into the new instance through the inherited setters.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.StaleDataPageDefinition;

public class StaleDataPageDefinitionVO extends StaleDataPageDefinition {

	private static final long serialVersionUID = 5609302173592311843L;

	/** Constructor */
	public StaleDataPageDefinitionVO(StaleDataPageDefinition staleDataPageDefinition) {
		setName(staleDataPageDefinition.getName());
		setNameHash(staleDataPageDefinition.getNameHash());
		setMarkupText(staleDataPageDefinition.getMarkupText());
	}
	
}
