/*
 * Navigation node that adds an optional flag, semantic tag content and a repeat value as a String.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGrammarDiagramNode extends INavigationNode {

    public boolean getOptional();

    public String getSemanticTagContent();

	public String getRepeat();
}
