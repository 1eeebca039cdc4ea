/*
 * Type definition reference whose only added method returns an IGrammar.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGrammarReference extends ITypeDefinitionReference {

    public IGrammar getIGrammar();
}
