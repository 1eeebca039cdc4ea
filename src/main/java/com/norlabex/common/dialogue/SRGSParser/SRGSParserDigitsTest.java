/*
 * Loads SRGS grammar files from a test directory and checks the values their tags compute for
 * spoken and written digit sequences. setUp builds a parser over Digits.grxml. The helper runs a
 * longest-match parse and requires exactly one result. Other tests build a root rule in code that
 * references the Digits root, and switch to a grammar that rejects short sequences.
 */
package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.grammar.FileSystemGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.util.testing.FileSystemTestCase;

import java.util.List;

public class SRGSParserDigitsTest extends FileSystemTestCase {

	IGrammarLoader loader = null;

	/**
	 * Resolved through getQualifiedDirectory to the folder holding the .grxml files.
	 */
	String TEST_PACKAGE = "/dialogueParser/SRGSParser/";

	private SRGSParser parser;

	/**
	 * Set by createSRGSParser to the last grammar loaded; testReference points its ruleref at it.
	 */
	private Grammar grammar;

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();

		loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
		parser = createSRGSParser("Digits.grxml");
	}

	private SRGSParser createSRGSParser(String fileName) {
		String gramText = loader.loadGrammar(fileName);
		grammar = new Grammar(gramText,loader);
		return new SRGSParser(grammar);
	}

	public void testDigit() throws JSException {
		String input = "one";
		ParseResult result = splitOnLongestMatch(input);
		assertEquals("1", result.getMember("value"));
	}

	/**
	 * Fails unless the parse yields exactly one result; a null list from a failed parse throws
	 * when its size is read.
	 */
	private ParseResult splitOnLongestMatch(String input) {
		List<ParseResult> results = parser.splitOnLongestMatch(input);
		assertEquals(1, results.size());
		ParseResult result = results.get(0);
		return result;
	}

	public void testDigits() throws JSException {
		// "oh" and "zero" both yield 0, and digits are concatenated as text, so leading zeros
		// survive. Spaced digits and an unspaced digit string are also accepted.
		ParseResult result = splitOnLongestMatch("oh oh");
		assertEquals("00", result.getMember("value"));
		result = splitOnLongestMatch("oh one");
		assertEquals("01", result.getMember("value"));
		result = splitOnLongestMatch("zero two four seven nine");
		assertEquals("02479", result.getMember("value"));
		result = splitOnLongestMatch("oh zero one two three four six five seven nine eight");
		assertEquals("00123465798", result.getMember("value"));
		result = splitOnLongestMatch("0 1 2 3 4 6 5");
		assertEquals("0123465", result.getMember("value"));
		result = splitOnLongestMatch("0123456");
		assertEquals("0123456", result.getMember("value"));
	}

	public void testReference() throws JSException {
		Grammar newGram = new Grammar();
		newGram.setLoader(loader);
		newGram.setRootCategory("root");
		GrammarRule rule = new GrammarRule("root",newGram);
		// The in-code root matches the Digits root and then copies the latest matched text into
		// value, so "0123456" comes back unchanged.
		rule.addBodyItem(new RulerefItem("#root",grammar,"Digits.grxml"));
		rule.addBodyItem(new TagItem("var value = meta.latest().text;"));
		newGram.addRule(rule);
		parser = new SRGSParser(newGram);
		ParseResult result = splitOnLongestMatch("0123456");
		assertEquals("0123456", result.getMember("value"));
	}

	public void testDigits8To20() throws JSException {
		parser = createSRGSParser("Digits8-20.grxml");
		ParseResult result = splitOnLongestMatch("oh zero one two three four six five seven nine eight");
		assertEquals("00123465798", result.getMember("value"));
		result = splitOnLongestMatch("0 1 2 3 4 5 6 7 8 9");
		assertEquals("0123456789", result.getMember("value"));
		// This grammar rejects the seven-token input and "0 1" (null result), but accepts eight,
		// ten and eleven tokens; for eight tokens the tested member is out rather than value.
		assertNull(parser.splitOnLongestMatch("zero one two three four five six"));
		result = splitOnLongestMatch("zero one two three four five six seven");
		assertEquals("01234567", result.getMember("out"));
		assertNull(parser.splitOnLongestMatch("0 1"));
	}

}
