/*
 * Tests ParseResult, which pairs a token span over a whitespace-split sentence with a JavaScript
 * (FESI) member store. Members are filled either directly by setMember or by evaluateTags, which
 * runs the semantic tags held by the TagListEvaluator. setUp builds a fresh result over "hello
 * there" covering only token 0, and most tests change that shared fixture. Other tests replace it
 * with a result built from their own tag list, and they must call evaluateTags before reading
 * tag-defined variables. The tests cover span accessors, dotted member lookup, array members as
 * string lists, XML output, and round trips through the String constructor and the copy
 * constructor.
 */
package com.norlabex.common.dialogue.SRGSParser;

import FESI.Data.ArrayPrototype;
import FESI.Data.JSWrapper;
import FESI.jslib.JSException;
import FESI.jslib.JSObject;
import FESI.jslib.JSUtil;

import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.SemanticTagEvaluator;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.parser.Unparser;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParseResultTest extends TestCase {
	
	/**
	 * Rebuilt before every test by setUp; several tests overwrite it with a result whose evaluator
	 * carries real tags.
	 */
	private ParseResult result;
	/**
	 * The default evaluator has no tag list; testGetChart reuses it when it builds a result with a
	 * chart.
	 */
	private TagListEvaluator eval;

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		// Both leading arguments are null, so evaluateTags has nothing to run, and members can
		// only come from setMember.
		eval = new TagListEvaluator(null,null,new SemanticTagEvaluator());
		// The end index is exclusive, so [0, 1) over two tokens gives the phrase "hello", the
		// after-text "there" and an empty before-text.
		result = new ParseResult(0, 1, "hello there", null,eval);
	}

	public void testSentenceFragment() {
		assertEquals(0, result.getStart());
		assertEquals(1, result.getEnd());
		assertEquals("hello", result.getPhrase());
		assertEquals("there", result.getAfter());
		assertEquals("", result.getBefore());
		assertEquals("hello", result.getSentence()[0]);
		assertEquals("there", result.getSentence()[1]);
	}

	public void testSetStartEnd() {
		// Moving the span to [1, 2) makes "there" the phrase and turns the skipped token into the
		// before-text.
		result.setStart(1);
		result.setEnd(2);
		assertEquals("there", result.getPhrase());
		assertEquals("hello", result.getBefore());
		assertEquals(1, result.getStart());
	}

	public void testSetSentence() {
		// The span stays [0, 1), so the phrase is "one" and the remaining tokens are joined with
		// single spaces into "two three".
		result.setSentence("one two three".split("\\s+"));
		assertEquals("one", result.getPhrase());
		assertEquals("two three", result.getAfter());
		assertEquals("one", result.getSentence()[0]);
		assertEquals("two", result.getSentence()[1]);
		assertEquals("three", result.getSentence()[2]);
	}

	public void testGetSetMember() throws JSException {
		result.setMember("s", "1");
		assertEquals("1", result.getMember("s"));
		JSObject eval = JSUtil.makeEvaluator();
		eval.setMember("text", "2");
		// Dotted names resolve through nested JS objects: "$meta.text" reads member text of the
		// object stored under "$meta". An unknown name such as "tum" returns null rather than
		// throwing.
		result.setMember("$meta", eval);
		assertEquals("2", result.getMember("$meta.text"));
		assertNull(result.getMember("tum"));
	}

	public void testGetValuesForMember() throws JSException {
		result.setMember("s", "1");
		// A plain scalar member is returned as a one-element list.
		List<String> values = result.getValuesForMember("s");
		assertEquals(1, values.size());
		assertEquals("1", values.get(0));
	}

	public void testGetValuesForMemberArray() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		// The tag builds a two-element JS array; after evaluateTags, getValuesForMember returns
		// each element as a string, in index order.
		tags.add(new GlobalTag("var x = new Array(); x[0] = \"one\"; x[1] = \"2\";"));
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		result = new ParseResult(0, 1, "hello", null, eval);
		result.evaluateTags();
		List<String> values = result.getValuesForMember("x");
		assertEquals(2, values.size());
		assertEquals("one", values.get(0));
		assertEquals("2", values.get(1));
	}

	public void testSetValuesForMember() throws JSException {
		List<String> values = new ArrayList<String>();
		values.add("hello");
		result.setValuesForMember("member", values);
		// Setting a list and reading it back must give an equal list.
		assertEquals(values, result.getValuesForMember("member"));
	}

	public void testGetValuesForMemberDoesntExist() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		// With an empty tag list, x is never defined, and getValuesForMember returns an empty
		// list, not null.
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		result = new ParseResult(0, 1, "hello", null, eval);
		result.evaluateTags();
		assertTrue(result.getValuesForMember("x").isEmpty());
	}

	public void testGetSentenceAsString() {
		assertEquals("hello there", result.getSentenceAsString());
	}

	public void testToString() {
		// The expected format is "[start, end] {phrase}", with the end index shown as stored
		// (exclusive).
		assertEquals("[0, 1] {hello}", result.toString());
	}

	public void testIsWholeMatch() {
		// A whole match needs the span to cover every token: [0, 1] of 2 tokens is false, [0, 2]
		// is true, and [1, 2] is false again.
		assertFalse(result.isWholeMatch());
		result.setEnd(2);
		assertTrue(result.isWholeMatch());
		result.setStart(1);
		assertFalse(result.isWholeMatch());
	}

	public void testCreateXML() throws JSException, ParserConfigurationException {
		// Builds the member tree A="value1", B.C.D="value2" and B.C.E="value3".
		result.setMember("A", "value1");
		JSObject B = JSUtil.makeEvaluator();
		JSObject C = JSUtil.makeEvaluator();
		B.setMember("C", C);
		C.setMember("D", "value2");
		C.setMember("E", "value3");
		result.setMember("B", B);
		Document doc = XML.getDocument();
		// The expected shape is an element with start, end and sentence attributes, plus a
		// ValuesMap child. ValuesMap holds one Value per top-level member, nested objects become
		// nested Value elements, and leaf values become text children.
		Element parseResultXML = result.createXML(doc);
		assertNotNull(parseResultXML);
		assertEquals(parseResultXML.getAttribute("start"),"0");
		assertEquals(parseResultXML.getAttribute("end"),"1");
		assertEquals(parseResultXML.getAttribute("sentence"),"hello there");
		Element valuesMap = XML.getChildWithName(parseResultXML,"ValuesMap");
		assertNotNull(valuesMap);
		List<org.w3c.dom.Node> values = XML.getChildrenWithName(valuesMap,"Value");
		// Top-level values come out in insertion order, A then B.
		assertEquals(values.size(),2);
		Element valueA = (Element)values.get(0);
		assertNotNull(valueA);
		assertEquals(valueA.getAttribute("name"),"A");
		org.w3c.dom.Node valueAValue = valueA.getFirstChild();
		assertEquals(valueAValue.getNodeValue(),"value1");
		Element valueB = (Element)values.get(1);
		assertNotNull(valueB);
		assertEquals(valueB.getAttribute("name"),"B");
		Element valueC = XML.getChildWithName(valueB,"Value");
		assertNotNull(valueC);
		assertEquals(valueC.getAttribute("name"),"C");
		List<org.w3c.dom.Node> valueCValues = XML.getChildrenWithName(valueC,"Value");
		// Inside C the order is E before D, the reverse of insertion; the index-based assertions
		// below depend on it.
		Element valueE = (Element)valueCValues.get(0);
		assertNotNull(valueE);
		assertEquals(valueE.getAttribute("name"),"E");
		org.w3c.dom.Node valueEValue = valueE.getFirstChild();
		assertEquals(valueEValue.getNodeValue(),"value3");
		Element valueD = (Element)valueCValues.get(1);
		assertNotNull(valueD);
		assertEquals(valueD.getAttribute("name"),"D");
		org.w3c.dom.Node valueDValue = valueD.getFirstChild();
		assertEquals(valueDValue.getNodeValue(),"value2");
	}

	public void testCreateXMLArray() throws Exception {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		tags.add(new GlobalTag("var x = new Array(); x[0] = \"one\"; x[1] = \"2\";"));
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		result = new ParseResult(0, 1, "hello", null, eval);
		result.evaluateTags();
		Document doc = XML.getDocument();
		Element parseResultXML = result.createXML(doc);
		assertNotNull(parseResultXML);
		Element valuesMapEl = XML.getChildWithName(parseResultXML,"ValuesMap");
		// An array member is written as an ArrayValue element whose Value children are named by
		// their index, "0" and "1".
		Element arrayEl = XML.getChildWithName(valuesMapEl,"ArrayValue");
		assertNotNull(arrayEl);
		List<org.w3c.dom.Node> valueEls = XML.getChildrenWithName(arrayEl,"Value");
		assertEquals(2,valueEls.size());
		Element valueEl = (Element)valueEls.get(0);
		assertEquals("0",valueEl.getAttribute("name"));
		org.w3c.dom.Node node = valueEl.getFirstChild();
		assertEquals("one",node.getNodeValue());
		valueEl = (Element)valueEls.get(1);
		assertEquals("1",valueEl.getAttribute("name"));
		node = valueEl.getFirstChild();
		assertEquals("2",node.getNodeValue());
	}

	public void testCreateXMLString() throws JSException, ParserConfigurationException {
		result.setMember("A", "value1");
		JSObject B = JSUtil.makeEvaluator();
		JSObject C = JSUtil.makeEvaluator();
		B.setMember("C", C);
		C.setMember("D", "value2");
		C.setMember("E", "value3");
		result.setMember("B", B);
		Element el = result.createXML(XML.getDocument());
		Unparser unP = Unparser.getInstance();
		String xmlString = unP.unparse(el).toString();
		// createXMLString must equal the Unparser output of createXML run on a fresh document.
		assertEquals(xmlString, result.createXMLString());
	}
	
	public void testCreateXMLStringNumber() throws JSException, ParserConfigurationException {
		result.setMember("A", "value1");
		JSObject B = JSUtil.makeEvaluator();
		JSObject C = JSUtil.makeEvaluator();
		B.setMember("C", C);
		C.setMember("D", "value2");
		C.setMember("E", "value3");
		result.setMember("B", B);
		// A Byte member with value 53 checks that a value which is neither a string nor a JS
		// object still serializes the same way through both paths.
		Byte byte1 = new Byte("53");
		result.setMember("X", byte1);
		Element el = result.createXML(XML.getDocument());
		Unparser unP = Unparser.getInstance();
		String xmlString = unP.unparse(el).toString();
		assertEquals(xmlString, result.createXMLString());
	}

	public void testParseResultXMLString() throws JSException {
		result.setMember("A", "value1");
		JSObject B = JSUtil.makeEvaluator();
		JSObject C = JSUtil.makeEvaluator();
		B.setMember("C", C);
		C.setMember("D", "value2");
		C.setMember("E", "value3");
		result.setMember("B", B);
		// The String constructor parses createXMLString output; the span, the sentence and the
		// dotted leaf values must survive the round trip.
		ParseResult result2 = new ParseResult(result.createXMLString());
		assertEquals(result.getSentenceAsString(), result2.getSentenceAsString());
		assertEquals(result.getStart(), result2.getStart());
		assertEquals(result.getEnd(), result2.getEnd());
		assertEquals(result.getMember("A"), result2.getMember("A"));
		assertEquals(result.getMember("B.C.D"), result2.getMember("B.C.D"));
		assertEquals(result.getMember("B.C.E"), result2.getMember("B.C.E"));
	}

	public void testParseResultXMLStringArrayVar() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		tags.add(new GlobalTag("var x = new Array(); x[0] = \"one\"; x[1] = \"2\";"));
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		result = new ParseResult(0, 1, "hello", null, eval);
		result.evaluateTags();
		// The array member must come back with the same element list after serializing and
		// reparsing.
		ParseResult result2 = new ParseResult(result.createXMLString());
		assertEquals(result.getSentenceAsString(), result2.getSentenceAsString());
		assertEquals(result.getStart(), result2.getStart());
		assertEquals(result.getEnd(), result2.getEnd());
		assertEquals(result.getValuesForMember("x"),result2.getValuesForMember("x"));
	}

	public void testParseResultXMLStringArrays() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		// Two top-level arrays plus an array nested inside an object; the nested one is checked
		// after the round trip through its JS string form "x,y".
		tags.add(new GlobalTag("var words = ['call', 'seven']; var tags = ['a', 'b']; var out = {}; out.parts = ['x', 'y'];"));
		result = new ParseResult(0, 1, "hello", null, new TagListEvaluator(tags, null, new SemanticTagEvaluator()));
		result.evaluateTags();
		ParseResult result2 = new ParseResult(result.createXMLString());
		assertEquals(result.getValuesForMember("words"), result2.getValuesForMember("words"));
		assertEquals(result.getValuesForMember("tags"), result2.getValuesForMember("tags"));
		assertEquals("x,y", ((JSObject) result2.getMemberAsObject("out")).getMember("parts").toString());
	}

	public void testParseResultXMLStringEmptyValue() throws JSException {
		result.setMember("A", "value1");
		JSObject B = JSUtil.makeEvaluator();
		result.setMember("B", B);
		// B is an empty JS object; after the round trip it still exists and reads back as "[object
		// Object]", so empty objects are not dropped.
		ParseResult result2 = new ParseResult(result.createXMLString());
		assertNotNull(result2);
		String bMember = result2.getMember("B");
		assertEquals("[object Object]",bMember);
	}

	public void testCreateDialogueActXMLString() {
		// The result is null until dAct is set; each new dAct value replaces the previous one in
		// the indented dialogueAct element's name attribute.
		assertNull(result.createDialogueActXMLString());
		result.setMember("dAct", "supplyInfo");
		assertEquals("  <dialogueAct\n" + 
				"      name=\"supplyInfo\" />\n", result.createDialogueActXMLString());
		result.setMember("dAct", "confirm");
		assertEquals("  <dialogueAct\n" + 
				"      name=\"confirm\" />\n", result.createDialogueActXMLString());
	}

	public void testGetChart() throws JSException {
		// setUp passes a null chart; a result built with a chart must return that same instance.
		assertNull(result.getChart());
		Chart chart = new Chart();
		result = new ParseResult(0, 1, "hello", chart,eval);
		assertSame(chart, result.getChart());
	}

	public void testEvaluateTags() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		tags.add(new GlobalTag("var x=1;"));
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		result = new ParseResult(0, 1, "hello", null,eval);
		result.evaluateTags();
		// getMember returns the JS number as a string, so it is parsed before being compared.
		int x = Integer.parseInt(result.getMember("x"));
		assertEquals(1, x);
	}

	public void testEvaluateTagsArray() throws JSException {
		List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
		tags.add(new GlobalTag("var x = new Array(); x[0] = \"one\"; x[1] = \"2\";"));
		TagListEvaluator eval = new TagListEvaluator(tags,null,new SemanticTagEvaluator());
		
		result = new ParseResult(0, 1, "hello", null,eval);
		result.evaluateTags();

		// getMemberAsObject returns the FESI wrapper; unwrapping it to ArrayPrototype exposes the
		// size, while getSlot reads the elements.
		JSWrapper jsObj = (JSWrapper) result.getMemberAsObject("x");
		ArrayPrototype array = (ArrayPrototype) jsObj.getESObject();
		assertEquals(2, array.size());
		assertEquals("one", jsObj.getSlot(0).toString());
		assertEquals("2", jsObj.getSlot(1).toString());
	}

	public void testProcessArrayValueElementApostrophe() throws ParserConfigurationException {
		Document doc = XML.getDocument();
		Element valuesEl = doc.createElement("Values");
		Element valueEl = doc.createElement("Value");
		valueEl.setAttribute("name", "0");
		valueEl.appendChild(doc.createTextNode("McKay's"));
		valuesEl.appendChild(valueEl);
		
		try {
			// Passes only if processArrayValueElement accepts a text value containing an
			// apostrophe without raising JSException.
			result.processArrayValueElement(valuesEl, null, "tokens");
		} catch (JSException e) {
			assertTrue(false);
		}
	}
	
	public void testCopyConstructor() throws JSException {
		result.setMember("s","val");
		// Changing a member on the copy must leave the original's member unchanged.
		ParseResult clone = new ParseResult(result);
		clone.setMember("s", "newVal");
		assertEquals("val",result.getMember("s"));
		assertEquals("newVal", clone.getMember("s"));
	}
	

}
