package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.jslib.JSException;
import FESI.jslib.JSObject;

public class EvaluatorUtils
{
    /**
     * Resolves a dotted member path; returns null if it is missing or names an object.
     */
    public static String getMember(String name, JSObject evaluator) throws JSException
    {
        // For "a.b", a then b is looked up. A missing or non-object part along the way ends the
        // search with null.
        String[] nameArr = name.split("\\.");
        JSObject eval = evaluator;
        Object obj = null;
        for (int i = 0; i < nameArr.length; i++)
        {
            obj = eval.getMember(nameArr[i]);
            if (obj instanceof JSObject)
            {
                eval = (JSObject) obj;
                // A path that ends on an object gives null, not its string form.
                if (i == nameArr.length-1) return null;
            }
            else if (i < nameArr.length-1)
            {
                return null;
            }
        }
        if (obj != null)
            return obj.toString();
        else
            return null;
    }
}
