/*
 * Builds a copy of an error page definition by reading its name, name hash and markup text and
 * writing them into the new instance through the inherited setters.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.ErrorPageDefinition;

public class ErrorPageDefinitionVO extends ErrorPageDefinition {

	private static final long serialVersionUID = -1121476368142327651L;

	/** Constructor */
	public ErrorPageDefinitionVO(ErrorPageDefinition errorPageDefinition) {
		setName(errorPageDefinition.getName());
		setNameHash(errorPageDefinition.getNameHash());
		setMarkupText(errorPageDefinition.getMarkupText());
	}
	
}
