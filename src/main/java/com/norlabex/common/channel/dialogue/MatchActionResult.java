/*
 * Holds one match-action outcome in a single Object field: a string, a ParseResult or an event
 * wrapper, each set by its own constructor. The is-methods test the runtime type, but the typed
 * getters cast without checking. A getter for the wrong type therefore throws ClassCastException,
 * so call the matching is-method first.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.dialogue.SRGSParser.ParseResult;

import java.io.Serializable;

/**
 * Simple container class to hold the result from a match action.  Can be either a string or a parse result
 * 
 *
 */
public class MatchActionResult implements Serializable {
	private static final long serialVersionUID = -8152000030001206610L;

	public Object result = null;
    
    public MatchActionResult(IEcmaEventWrapper event) {
        this.result = event; 
    }
    
    public MatchActionResult(String str) {
        setResult(str);   
    }
    
    public MatchActionResult(ParseResult parse) {
        setResult(parse);
    }

    private void setResult (Object obj) {
        this.result = obj;
    }
    
    public String getResultString() {
        return (String)result;
    }
    
    public Object getResult() {
        return result;
    }
    
    public ParseResult getParseResult() {
        return (ParseResult)result;
    }
    
    public boolean isString() {
        return (result instanceof String);
    }
    
    public boolean isParseResult() {
        return (result instanceof ParseResult);
    }
    
    public boolean isEvent() {
        return (result instanceof IEcmaEventWrapper);
    }
    
    /**
     * True only when a constructor was given null, or when the public field was set to null
     * directly.
     */
    public boolean isNull() {
        return (result == null);
    }  
}
