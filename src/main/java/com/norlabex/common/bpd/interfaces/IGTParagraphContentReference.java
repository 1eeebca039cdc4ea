/*
 * Object definition reference whose only added method returns an IGTParagraphContent.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTParagraphContentReference extends IObjectDefinitionReference {

	public IGTParagraphContent getIGTParagraphContent();
}
