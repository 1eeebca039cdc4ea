package com.norlabex.common.channel;

import FESI.Exceptions.EcmaScriptException;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class caches parsed ECMAScript functions.  
 * It is responsible for creating and maintaining instances of ParsedFunctions as expressions change.
 * It only creates a new ParsedFunction object is the text of the parsed expression doesnt already exist in the cache 
 *
 *
 */
public class ParsedEcmascripts {
    
    /**
     * Created eagerly. The static helpers below always go through this one instance.
     */
    private static ParsedEcmascripts instance = new ParsedEcmascripts();
	/** The cache of Parsed ECMAScript expressions.  This data structure is synchronized. */
	private final Map<String,ParsedFunction> cache = new Hashtable<String,ParsedFunction>();

	/**
	 * Create a parsed expression and cache it.
	 * If the expression text already exists in the cache, it doesn't create a new ParsedFunction object
	 * It does create a new ParsedFunction object unless one with the exact same key exists in the cache. 
	 * Currently the key is the text of the ECMAScript expression.
	 * @param ecmascriptText -- the text of the ECMAScript expression to be parsed
	 */
	public void createParsedEcmascript(String ecmascriptText) throws EcmaScriptException {
		// Locking the whole get-then-put makes the check and insert atomic; Hashtable alone locks
		// each call separately, so two threads could both parse the same text.
		synchronized (cache) {
			// Hashtable rejects null keys, so null text throws NullPointerException here.
			ParsedFunction tocache = cache.get(ecmascriptText);
			
			if(tocache == null) {
				// If parsing throws, nothing is cached for this text and the exception reaches the
				// caller.
				tocache = new ParsedFunction(ecmascriptText);
				cache.put(ecmascriptText, tocache);
			} else if (!ecmascriptText.equals(tocache.getFunctionText())) {
			    // Taken when the stored text differs from the key. Empty text is stored as ";", so
			    // an empty script is reparsed on every call.
			    tocache = new ParsedFunction(ecmascriptText);
			    cache.put(ecmascriptText, tocache);
			}
		}
	}

	
	/**
	 * Get the ParsedFunction from the cache.  
	 * An error is logged if it is not in the cache.
	 * @param ecmascript -- the text of the expression that has already been parsed
	 * @return The ParsedFunction object or null if it is not in the cache
	 */
	public ParsedFunction getParsedEcmascript(String ecmascript) {
		synchronized(cache) {
			ParsedFunction toreturn = cache.get(ecmascript);
			
			if(toreturn == null) {
			    // Only logs. The caller receives null and must handle it.
			    ShipsLog.out.asError("KEY", ecmascript, "8(( Cached function with key ({0}) COULD NOT BE FOUND!!!");
			}
		
			return toreturn;
		}
	}
	
	public static void createFunction(String representationText) throws EcmaScriptException {
	    instance.createParsedEcmascript(representationText);
	}
	
	public static ParsedFunction getRepresentationFunction(String representation) {
	    return instance.getParsedEcmascript(representation);
	}

}
