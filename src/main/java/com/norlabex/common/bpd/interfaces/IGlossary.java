/*
 * Type definition holding glossary definitions, reachable as an array, by index, or by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGlossary extends ITypeDefinition {

    public IGlossaryDefinition[] getIDefinitions();

    public IGlossaryDefinition getIDefinition(int i);

    public int getNumberDefinitions();
}
