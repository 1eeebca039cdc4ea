/*
 * Wraps one FESI script evaluator that holds the variables for semantic tag scripts. Callers
 * usually set global variables, call setUpStandardVariables to create $meta, $, out, meta and
 * rules, evaluate tag script with eval, and then ask outChanged or dollarChanged whether the
 * script replaced or filled the result object. Meta properties are written into script objects and
 * also kept in a Java map, so resetMetaProperties can write them back after a script has changed
 * them.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.Data.ESObject;
import FESI.Data.JSWrapper;
import FESI.jslib.JSException;
import FESI.jslib.JSObject;
import FESI.jslib.JSUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper class to FESI JSObject class to make it easier to work with the semantic tag environment.
 *
 */
public class SemanticTagEvaluator
{
    /**
     * Raw, unescaped values from setMetaProperty, keyed by name; resetMetaProperties replays them
     * into the script.
     */
    private Map<String, String> metaProperties;
    /**
     * Names that getGlobalVars reads back from the evaluator; setGlobalVars and setGlobalVarNames
     * replace the whole set.
     */
    private Set<String> globalVarNames;
    private JSObject evaluator;

    // initES refers to the initial "out" object, used to detect whether out or $ was changed
    private ESObject initES;
    /**
     * Changed only through setReevaluateTags; nothing else in this class reads or sets it.
     */
    private boolean reevaluateTags = false;

    public SemanticTagEvaluator()
    {
        // Every variable this class reads or writes lives in this one evaluator, so two instances
        // never share script state.
        evaluator = JSUtil.makeEvaluator();
        globalVarNames = new HashSet< String >();
        metaProperties = new HashMap< String, String >();
    }

    /**
     * Returns the evaluator for this set of variables
     *
     * @return JSObject evaluator
     */
    public JSObject getEvaluator()
    {
        return evaluator;
    }

    /**
     * Each entry becomes a script member with the same name. The map's key set becomes the name
     * set, so getGlobalVars later returns whatever these names hold at that moment.
     */
    public void setGlobalVars( Map<String, Object> vars ) throws JSException
    {
        globalVarNames = vars.keySet();
        for (Iterator<String> iter = globalVarNames.iterator(); iter.hasNext();)
        {
            String key = iter.next();
            Object value = vars.get(key);
            evaluator.setMember(key, value);
        }
    }

    /**
     * Values come from the evaluator rather than the original map, so changes made by tags since
     * setGlobalVars are returned. With no names, the map is empty.
     */
    public Map<String, Object> getGlobalVars() throws JSException
    {
        Map<String, Object> result = new HashMap< String, Object >();
        for (Iterator<String> iter = globalVarNames.iterator(); iter.hasNext();)
        {
            String key = iter.next();
            Object value = evaluator.getMember( key );
            result.put( key, value );
        }

        return result;
    }

    public void setMember( String name, Object value ) throws JSException
    {
        evaluator.setMember(name, value);
    }

    public Object getMember( String name ) throws JSException
    {
        return evaluator.getMember( name );
    }

    public void eval (String tag) throws JSException
    {
        evaluator.eval( tag );
    }

    /**
     * Writes the value into three script objects: meta.<name>.text, $$$.text and $<name>$.text.
     * For name "fred" and value "it's", the text becomes 'it\'s' in meta.fred.text, $$$.text and
     * $fred$.text. Only the value is escaped; the name is spliced into the script as it is. $$$ is
     * overwritten on each call, so it holds the last value set.
     */
    public void setMetaProperty( String name, String value ) throws JSException
    {
        String escapedValue = TagUtils.escapeApostrophes( value );
        evaluator.eval("meta." + name + " = new Object();");
        evaluator.eval("meta." + name + ".text = '" + escapedValue + "';");
        evaluator.eval("$$$ = new Object(); $$$.text = '" + escapedValue + "';");
        evaluator.eval("$" + name + "$ = new Object(); " +
                "$" + name + "$.text = '" + escapedValue + "';");

        // The raw value is stored so a replay escapes it exactly once.
        metaProperties.put( name, value );
    }

    public String getMetaProperty( String name )
    {
        return metaProperties.get( name );
    }

    /**
     * Rewrites each recorded property from the Java map, undoing any script edits to those
     * objects. Putting an existing key again inside setMetaProperty is not a structural change, so
     * the iteration is not disturbed. $$$ ends up holding the value of the last key visited, in
     * HashMap order.
     */
    public void resetMetaProperties() throws JSException
    {
        for (Iterator<String> iter = metaProperties.keySet().iterator(); iter.hasNext();)
        {
            String key = iter.next();
            String value = metaProperties.get( key );
            setMetaProperty( key, value );
        }
    }

    public void setGlobalVarNames( Set<String> globalVarNamesSet )
    {
        globalVarNames = globalVarNamesSet;
    }

    public Object[] getGlobalVarNames()
    {
        // Returns an array copy, so changes to the array do not affect the name set.
        return globalVarNames.toArray();
    }

    /**
     * Needs $meta to exist as a script object, which setUpStandardVariables ensures; otherwise the
     * cast or member read fails.
     */
    public String getTextVar() throws JSException
    {
        JSObject dollarMeta = (JSObject) evaluator.getMember("$meta");
        return (String) dollarMeta.getMember("text");
    }

    /**
     * Returns true in three cases: out is no longer an object wrapper (for example, a script
     * assigned a string or number), out wraps a different object than the baseline, or the
     * baseline object has any property. Only the untouched, empty original object gives false.
     * Needs setUpStandardVariables first, because initES is null before it runs.
     */
    public boolean outChanged() throws JSException
    {
        Object outVar = evaluator.getMember("out");
        if (! (outVar instanceof JSWrapper))
        {
            return true;
        }

        ESObject outES = ((JSWrapper)outVar).getESObject();
        if (!initES.equals(outES))
        {
            return true;
        }

        Enumeration<String> outProps = outES.getProperties();
        if (outProps.hasMoreElements())
        {
            return true;
        }

        return false;
    }

    /**
     * Creates $meta with empty text, a single object shared by $ and out, meta.current returning
     * $meta, and an empty rules object. It then records that shared object as the change baseline.
     * Calling this again replaces every one of these objects and the baseline.
     */
    public void setUpStandardVariables() throws JSException
    {
        evaluator.eval("$meta = new Object(); $meta.text = '';");
        evaluator.eval("$ = new Object(); out = $;");
        evaluator.eval("meta = new Object(); " +
                "meta.current = new Function(\"return $meta;\");");
        evaluator.eval("rules = new Object();");
        JSWrapper initOut = (JSWrapper) evaluator.getMember( "out");
        initES = initOut.getESObject();
    }

    /**
     * Returns a Map of the evaluator's variable names and their values
     *
     * @return Map< String, Object > with the variables and their values
     * @throws JSException
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getNameValueMap() throws JSException
    {
        Map<String, Object> map = new HashMap< String, Object >();
        // The evaluator itself is cast to JSWrapper to reach the global script object, whose
        // property names are the variable names.
        ESObject esObj = (( JSWrapper ) evaluator).getESObject();

        Enumeration<String> properties = esObj.getProperties();
        while (properties.hasMoreElements())
        {
            String key = properties.nextElement();

            // Each value is read through the evaluator, so objects come back as JSObject wrappers
            // and primitives as Java values.
            Object val = evaluator.getMember( key );
            map.put( key, val );
        }

        return map;
    }

    /**
     * Compares $ against the object recorded from out. This works because setUpStandardVariables
     * assigns the same object to both $ and out. The three true cases match those in outChanged.
     */
    public boolean dollarChanged() throws JSException
    {
        Object dollarVar = evaluator.getMember("$");
        if (! (dollarVar instanceof JSWrapper))
        {
            return true;
        }

        ESObject outES = ((JSWrapper)dollarVar).getESObject();
        if (!initES.equals(outES))
        {
            return true;
        }

        Enumeration<String> outProps = outES.getProperties();
        if (outProps.hasMoreElements())
        {
            return true;
        }

        return false;
    }

    public boolean reevaluateTags()
    {
        return reevaluateTags;
    }

    public void setReevaluateTags(boolean reevaluateTags) {
        this.reevaluateTags = reevaluateTags;
    }
}
