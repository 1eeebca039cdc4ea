/*
 * Copies seven properties of a MetaDefinition, namely name, name hash, content, direction,
 * language, type and meta content, into a new instance through the inherited setters.
 */
package com.norlabex.common.bpd.vo;

import com.norlabex.common.bpd.base.MetaDefinition;

/** 
 * Safe-copy VO for MetaDefinition.
 */
public class MetaDefinitionVO extends MetaDefinition {

	private static final long serialVersionUID = -1874598976347337866L;

	/** Constructor - makes a safe-copy of the MetaDefinition */
	public MetaDefinitionVO(MetaDefinition metaDefinition) {
		setName(metaDefinition.getName());
		setNameHash(metaDefinition.getNameHash());
		setContent(metaDefinition.getContent());
		setDirection(metaDefinition.getDirection());
		setLanguage(metaDefinition.getLanguage());
		setType(metaDefinition.getType());
		// This is the field that MetaDefinitionVOTest checks, using a source with only this value
		// set.
		setMetaContent(metaDefinition.getMetaContent());
	}
	
}
