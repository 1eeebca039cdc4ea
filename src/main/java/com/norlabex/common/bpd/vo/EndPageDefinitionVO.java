/*
 * Builds a copy of an end page definition by reading its name, name hash and markup text and
 * writing them into the new instance through the inherited setters.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.EndPageDefinition;

public class EndPageDefinitionVO extends EndPageDefinition {

	private static final long serialVersionUID = -1342077014879017532L;

	/** Constructor */
	public EndPageDefinitionVO(EndPageDefinition endPageDefinition) {
		setName(endPageDefinition.getName());
		setNameHash(endPageDefinition.getNameHash());
		setMarkupText(endPageDefinition.getMarkupText());
	}
	
}
