package com.norlabex.common.dialogue.SRGSParser.semanticTags;

/**
 * A semantic tag in a grammar.
 */
public interface ISemanticTag {
    /**
     * Gets evaluated text.
     * 
     * @return the evaluated text
     */
    String getTagText();
}
