/*
 * Checks that each constructor stores its value so that the matching is-method and getter report
 * it. It also checks that a result holding a ParseResult passes the base class's serialization
 * check.
 */
package com.norlabex.common.channel.dialogue;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;

/**
 * @see MatchActionResult
 *
 */
public class MatchActionResultTest extends SerializableTestCase {

	private TagListEvaluator eval;
	
	/**
	 * Constructor for MatchActionResultTest.
	 * @param arg0
	 */
	public MatchActionResultTest(String arg0) {
		super(arg0);
	}

	protected void setUp() throws Exception {
		super.setUp();
		// A fresh tag evaluator with all-null arguments is built for each test and used to
		// construct parse results.
		this.eval = new TagListEvaluator(null, null, null);
		
	}

	/**
	 * Test the MatchActionResult constructor variations
	 * 
	 * @throws JSException
     */ 
	public void testMatchActionResult() throws JSException {
	
		// With string parameter
		MatchActionResult mar = new MatchActionResult("hello");
		assertTrue(mar.isString());
		assertEquals("hello", mar.getResultString());
		
		// With ParseResult parameter
		String str = "hello there";
		// The parse result spans 0 to 2 over "hello there"; only its phrase is checked after
		// wrapping.
		mar = new MatchActionResult(new ParseResult(0, 2, str, null, this.eval));
		assertTrue(mar.isParseResult());
		assertEquals("hello there", mar.getParseResult().getPhrase());
	}
	
    /**
     * Check that MatchActionResult is Serializable.
     * @throws Exception
     */
    public void testIsSerializable() throws Exception {
		ParseResult parseResult = new ParseResult(0, 2, "hello there", null, this.eval);
		// Serializing the wrapper also serializes the contained ParseResult through the
		// non-transient field, so both must be serializable.
		MatchActionResult result = new MatchActionResult(parseResult);
		assertSerializable("Checking MatchActionResult", result);
		
    }
}
