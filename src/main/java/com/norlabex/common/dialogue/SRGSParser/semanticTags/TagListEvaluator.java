/*
 * Runs two lists of semantic tags through a shared SemanticTagEvaluator. evaluateGlobalTags runs
 * the global tags, records every variable name then present as a global name, and then sets up the
 * standard variables. evaluateTags runs the rule's tags and fills out and $ with $meta.text when
 * the script left them untouched. Both go through evaluateTagList, which joins consecutive tag
 * texts into a single eval and splits the script at each ComplexTag. The null-checked getters
 * return null when this object was built without an evaluator.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.Data.JSWrapper;
import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagListEvaluator implements Serializable
{
    private static final long serialVersionUID = -681115916887434286L;

    private List<ISemanticTag> tags;
    private List<ISemanticTag> globalTags;
    /**
     * Set by evaluateTagList when a ComplexTag asks for reevaluation or the script defines
     * reevaluateTags; nothing here resets it, so it stays true for this instance.
     */
    private boolean reevaluateTags = false;


    private SemanticTagEvaluator semanticEval;

    public TagListEvaluator( List<ISemanticTag> tagList, List<ISemanticTag> globalTagList, SemanticTagEvaluator eval )
    {
        tags = tagList;
        globalTags = globalTagList;
        semanticEval = eval;
    }

    /**
     * Leaves every field null. evaluateTags and evaluateGlobalTags then fail, while the three
     * getters below return null.
     */
    public TagListEvaluator()
    {
    }

    /**
     * Needs setUpStandardVariables to have run on the evaluator, since the change checks compare
     * against its baseline. For a single TextVarTag "fred", $meta.text becomes "fred" and out and
     * $ are both set to "fred".
     */
    public void evaluateTags() throws JSException
    {
        evaluateTagList( tags );

        // If the tags did not assign out or $, they default to $meta.text.

        if (!semanticEval.outChanged() )
        {
            JSObject dollarMeta = (JSObject) semanticEval.getMember("$meta");
            String text = (String) dollarMeta.getMember("text");
            semanticEval.setMember("out", text);
        }

        // Checked after out may have been set: $ still holds its own value, so this test is
        // independent of the out step above.
        if (!semanticEval.dollarChanged())
        {
            JSObject dollarMeta = (JSObject) semanticEval.getMember("$meta");
            String text = (String) dollarMeta.getMember("text");
            semanticEval.setMember("$", text);
        }
    }

    /**
     * Every property of the global object is collected, including any that existed before the
     * global tags ran. Standard variables are created only after this snapshot, so $meta, $, out,
     * meta and rules are not among the global names.
     */
    public void evaluateGlobalTags() throws JSException
    {
        evaluateTagList( globalTags );
        @SuppressWarnings("unchecked")
        Enumeration<String> properties = (( JSWrapper ) semanticEval.getEvaluator()).getESObject().getProperties();
        Set< String > globalVarsNames = new HashSet< String >();
        while (properties.hasMoreElements())
        {
            String key = properties.nextElement();
            globalVarsNames.add(key);
        }

        semanticEval.setGlobalVarNames( globalVarsNames);
        semanticEval.setUpStandardVariables();
    }

    /**
     * Tag texts are joined and evaluated in one call. Any script collected before a ComplexTag is
     * evaluated first, and then that tag gets the evaluator. Example: [TextTag a, TextTag b,
     * ComplexTag C, TextTag d] runs eval("ab"), then eval(text of C + "d"). A null or empty list
     * evaluates nothing and leaves the flag unchanged.
     */
    private void evaluateTagList( List< ISemanticTag > tagList ) throws JSException
    {
        if (tagList == null || tagList.isEmpty())
        {
            return;
        }

        StringBuilder tagsBuffer = new StringBuilder();
        String tagsString = "";
        for (Iterator< ISemanticTag > iter = tagList.iterator(); iter.hasNext();)
        {
            ISemanticTag tag = iter.next();

            if (tag instanceof ComplexTag)
            {
                ComplexTag complexTag = (ComplexTag) tag;
                tagsString = tagsBuffer.toString();
                if (! tagsString.equals("") )
                {
                    semanticEval.eval(tagsString);
                }

                complexTag.setParentEvaluator( semanticEval );
                // Clearing the buffer keeps already evaluated script from running twice. The
                // ComplexTag's own text then starts the new buffer.
                tagsBuffer.setLength( 0 );

                // See if this tag wants the tags reevaluated
                if (complexTag.reevaluateTags())
                {
                    reevaluateTags = true;
                }
            }

            tagsBuffer.append( tag.getTagText() );
        }

        tagsString = tagsBuffer.toString();

        if (! tagsString.equals("") )
        {
            semanticEval.eval(tagsString);
        }

        // Any non-null value of a script variable named reevaluateTags sets the flag, whatever
        // that value is.
        Object reevaluateTags = semanticEval.getMember("reevaluateTags");

        if (reevaluateTags != null)
        {
            this.reevaluateTags = true;
        }
    }

    public boolean reevaluateTags()
    {
        return reevaluateTags;
    }

    public Map<String, Object> getNameValueMap() throws JSException {
        if (this.semanticEval != null)
        {
            return semanticEval.getNameValueMap();
        }
        return null;
    }

    public Object getMember( String name ) throws JSException
    {
        if (this.semanticEval != null)
        {
            return semanticEval.getMember( name );
        }
        return null;
    }

    public String getTextVar() throws JSException
    {
        if (this.semanticEval != null)
        {
            return semanticEval.getTextVar();
        }
        return null;
    }
}
