/*
 * Referenceable rule that returns an IGrammarDiagram and reports its scope as a String.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGrammarRule extends IReferenceable {

	public IGrammarDiagram getIDiagram();

	public String getScope();
}
