/*
 * A semantic tag whose text is handed to the evaluator as script without change. Equality and hash
 * code both depend only on that text.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

public class TextTag implements ISemanticTag
{
    private int HASH_PRIME = 1000003;

    private String tag;

    public TextTag( String tagText )
    {
        tag = tagText;
    }

    /**
     * Compares only the tag text, so two tags built from "hello" are equal.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof TextTag)
        {
            TextTag other = (TextTag) obj;
            return tag.equals( other.tag );
        }

        return false;
    }

    public int hashCode()
    {
        int result;
        // Combines the length and String.hashCode with the prime. Overflow wraps in int
        // arithmetic, and equal texts always give equal results.
        result = HASH_PRIME + tag.length();
        result = result * HASH_PRIME + tag.hashCode();

        return result;
    }

    public String getTagText()
    {
        return tag;
    }

}
