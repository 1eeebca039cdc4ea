/*
 * Narrows an object-definition reference so that it resolves to a form process.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormProcessReference extends IObjectDefinitionReference
{
	IFormProcess getIFormProcess();

}
