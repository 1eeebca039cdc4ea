/*
 * Checks that MatchActionParameters reports one argument named "parseResult". It also checks that
 * getArgValues returns an array of the same length whose first entry wraps the very ParseResult
 * given to the MatchActionInfo.
 */
package com.norlabex.common.channel.dialogue;

import FESI.Data.ESValue;
import FESI.Interpreter.Evaluator;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.ProcedureReference;
import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;

import junit.framework.TestCase;

/**
 * Tests the action parameter class to check that it is
 * returning the correct values
 */

public class MatchActionParametersTest extends TestCase {
	ParseResult result = null;
	MatchActionInfo info = null;
	/**
	 * Never assigned, so both tests pass a null evaluator to getArgValues.
	 */
	Evaluator eval = null;

	public MatchActionParametersTest(String arg0) {
		super(arg0);
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		ProcedureReference ref = new ProcedureReference();
		ref.setName("foo");
		result = new ParseResult(1, 4, "please transfer 100 pounds", null, 
				new TagListEvaluator(null, null, null));
		info = new MatchActionInfo(ref, result, -1, false, 0, 0);
	}

	public void testGetArgValues() {
		int numArgs = MatchActionParameters.getArgNames().length;
		ESValue[] argVals = MatchActionParameters.getArgValues(info, eval);
		assertEquals(numArgs, argVals.length);
		// assertSame requires the wrapper to hand back the original object, not an equal one.
		assertSame(result, argVals[0].toJavaObject());
	}

	public void testGetArgNames() {
		FieldDefinition[] argNames = MatchActionParameters.getArgNames();
		assertEquals("parseResult", argNames[0].getName());
		assertEquals(MatchActionParameters.numArgs, argNames.length);
		// Argument names and values must line up one to one.
		assertEquals(argNames.length, MatchActionParameters.getArgValues(info, eval).length);
	}
}
