package com.norlabex.common.parser;

import com.norlabex.common.util.XML;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Tests for {@link Unparser}.
 */
public class UnparserTest extends TestCase {

	// Test methods.
	public void testFormatting() throws ParserConfigurationException, SAXException, IOException {
		Document doc = XML.getDocument("TestDoc", "TestDoc");
		Node textNode = doc.createTextNode("XXX");
		doc.getDocumentElement().appendChild(textNode);
		StringBuffer docText = Unparser.getInstance().unparse(doc);
		// This errors out if the unparsed result is not a valid XML document.
		XML.parse(new InputSource(new StringReader(docText.toString())));
		assertTrue (docText.toString().indexOf("\n") != -1);
	}
	
	public void testNonFormatting() throws ParserConfigurationException, SAXException, IOException {
		Document doc = XML.getDocument("TestDoc", "TestDoc");
		Node textNode = doc.createTextNode("XXX");
		doc.getDocumentElement().appendChild(textNode);
		StringBuffer docText = Unparser.getInstance().unparse(doc, false /* includeDocType */, false /* format */);
		// This errors out if the unparsed result is not a valid XML document.
		XML.parse(new InputSource(new StringReader(docText.toString())));
		assertEquals(-1, docText.toString().indexOf("\n") );
	}
}
