/*
 * Object definition reference that returns the script text catalogue it points to.
 */
package com.norlabex.common.bpd.interfaces;

public interface IScriptTextCatalogueReference extends IObjectDefinitionReference
{

	public IScriptTextCatalogue getIScriptTextCatalogue();
}
