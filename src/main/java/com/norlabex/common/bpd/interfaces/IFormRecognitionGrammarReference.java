/*
 * Narrows a type-definition reference so that it resolves to a form recognition grammar.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormRecognitionGrammarReference extends ITypeDefinitionReference
{
	IFormRecognitionGrammar getIFormRecognitionGrammar();

}
