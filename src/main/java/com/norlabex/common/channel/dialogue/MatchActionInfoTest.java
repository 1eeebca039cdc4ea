/*
 * Checks a MatchActionInfo built from a procedure named "foo" and a parse result for "hi there"
 * spanning 0 to 2. The fixture also uses process ID -1, escape false, and form and component IDs
 * of 0. Tests cover the getters, the XML element and its string form, a round trip through the
 * string constructor, and Java serialization via the base class's assertSerializable.
 */
package com.norlabex.common.channel.dialogue;

import FESI.jslib.JSException;

import com.norlabex.common.bpd.base.ProcedureReference;
import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.parser.Unparser;
import com.norlabex.common.util.XML;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

/**
 *	Tests that MatchActionInfo is behaving as expected  
 */

public class MatchActionInfoTest extends SerializableTestCase  {
	private MatchActionInfo info;

	/**
	 * Constructor for MatchActionInfoTest.
	 * @param arg0
	 */
	public MatchActionInfoTest(String arg0) {
		super(arg0);
	}

	protected void setUp() throws Exception {
		// The base class setUp runs first, then a fresh fixture is built for each test.
		super.setUp();
		info = createMatchActionInfo();
	}
	
	public void testMatchActionInfo() {
		assertEquals("hi there", info.getMatchedPhrase());
		assertTrue(!info.isEscapeAction());
		ParseResult result = info.getParseResult();
		assertNotNull(result);
		assertEquals("hi there", result.getPhrase());
		assertEquals(0, result.getStart());
		assertEquals(2, result.getEnd());
		assertEquals(-1, info.getProcessID());
		assertEquals("foo", info.getProcRef().getName());
		assertEquals(0, info.getComponentID());
		assertEquals(0, info.getFormID());
	}

	private MatchActionInfo createMatchActionInfo() throws JSException {
		ParseResult parseResult = createParseResult();
		ProcedureReference ref = new ProcedureReference();
		ref.setName("foo");
		MatchActionInfo info = new MatchActionInfo(ref,	parseResult, -1, false, 0, 0);
		return info;
	}

	private ParseResult createParseResult() throws JSException {
		// The parse result needs a tag evaluator; one built with all-null arguments is enough
		// here.
		TagListEvaluator eval = new TagListEvaluator(null, null, null);
		return new ParseResult(0, 2, "hi there", null, eval);
	}
	
	public void testCreateXML() throws ParserConfigurationException {
		Element element = info.createXML();
		assertNotNull(element);
		assertEquals("MatchActionInfo", element.getNodeName());
		assertEquals("foo", element.getAttribute("procedure"));
		// Attribute values are compared as strings, so -1 and false appear in their text forms.
		assertEquals("-1", element.getAttribute("processID"));
		assertEquals("false", element.getAttribute("escape"));
		assertEquals("0", element.getAttribute("formID"));
		assertEquals("0", element.getAttribute("componentID"));
		
		// Make sure that the parse result is the same
		Element parseResultEl = info.getParseResult().createXML(XML.getDocument());
		Element parseResultEl2 = XML.getChildWithName(element, "ParseResult");
		Unparser unP = Unparser.getInstance();
		String parseResult1 = unP.unparse(parseResultEl).toString();
		String parseResult2 = unP.unparse(parseResultEl2).toString();
		assertEquals(parseResult1, parseResult2);
	}
	
	public void testCreateXMLString() {
		Element el = info.createXML();
		Unparser unP = Unparser.getInstance();
		String xmlString = unP.unparse(el).toString();
		// createXMLString is expected to match unparsing createXML's element directly.
		assertEquals(xmlString, info.createXMLString());
	}
	
	public void testMatchActionInfoXMLString() {
		String xmlString = info.createXMLString();
		// Round trip: the XML string is parsed back into a second instance, and the procedure
		// name, IDs and matched phrase must all survive.
		MatchActionInfo info2 = new MatchActionInfo(xmlString);
		assertEquals(info.getProcRef().getName(), info2.getProcRef().getName());
		assertEquals(info.getComponentID(), info2.getComponentID());
		assertEquals(info.getFormID(), info2.getFormID());
		assertEquals(info.getProcessID(), info2.getProcessID());
		assertEquals(info.getMatchedPhrase(), info2.getMatchedPhrase());
	}
	
	/**
	 * Test that MatchActionInfo is Serializable  
	 * @throws Exception
     */ 
	public void testIsSerializable() throws Exception {
		ProcedureReference ref = new ProcedureReference();
		ref.setName("foo");
		MatchActionInfo info = new MatchActionInfo(ref,	createParseResult(), -1, false, 0, 0);
		assertSerializable("Checking MatchActionInfo is serializable", info);
	}

}
