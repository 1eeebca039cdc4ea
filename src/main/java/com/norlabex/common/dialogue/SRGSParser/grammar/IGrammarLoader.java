package com.norlabex.common.dialogue.SRGSParser.grammar;

/**
 * This interface supports the loading of external grammar reference files.
 * It returns the grammar source code as a string (the current version of the grxml grammar
 * specification supports inter-grammar relationships only via XML includes) and
 * is only provided as a 'pluggable' file retrieval mechanism.
 */

public interface IGrammarLoader {
    
    /**
     * Loads and returns a String represenation of an external grammar, specified by the grammar
     * URI
     */
    public String loadGrammar(String grammarURI);
}
