/*
 * Holds one script fragment from a grammar's global section and returns it unchanged as its tag
 * text; equality and hashing go by that text.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

public class GlobalTag implements ISemanticTag {
    private String tag;

    private int HASH_PRIME = 1000003;

    public GlobalTag() {
    }
    
    public GlobalTag(String tagText)
    {
        tag = tagText;
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof GlobalTag)
        {
            GlobalTag other = (GlobalTag)obj;

            return tag.equals(other.tag);

        }

        return false;
    }

    public int hashCode()
    {
        // Both equals and hashCode read tag, so a GlobalTag made with the no-argument constructor
        // needs text first; the mixing runs in int arithmetic that may wrap.
        int result = HASH_PRIME + this.tag.length();
        result = result * HASH_PRIME + this.tag.hashCode();

        return result;
    }

    public String getTagText()
    {
        return tag;
    }

}
