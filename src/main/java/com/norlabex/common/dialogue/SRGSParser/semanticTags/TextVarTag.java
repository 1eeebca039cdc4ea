/*
 * A semantic tag whose text is appended to $meta.text. The tag turns its text into script rather
 * than running it directly. Equality and hash code depend only on the stored text and work the
 * same way as in TextTag.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

public class TextVarTag implements ISemanticTag
{
    private String tag;
    private int HASH_PRIME = 1000003;

    public TextVarTag( String tagText )
    {
        tag = tagText;
    }

    public boolean equals( Object obj )
    {
        if (!(obj instanceof TextVarTag))
        {
            return false;
        }

        TextVarTag other = (TextVarTag) obj;
        return tag.equals( other.tag );

    }

    public int hashCode()
    {
        int result;
        result = HASH_PRIME + tag.length();
        result = result * HASH_PRIME + tag.hashCode();

        return result;
    }

    public String getTagText()
    {
        // The tag is escaped so it can sit inside the quoted literal below; the stored text stays
        // unescaped.
        String text = TagUtils.escapeApostrophes( tag );

        // Append the text to $meta.text, separated by a space if it already holds text
        return "if ($meta.text != '') $meta.text += ' ';\n" +
               "$meta.text += '" + text + "';\n" +
               "meta.current = new Function(\"return $meta;\")\n";
    }
}
