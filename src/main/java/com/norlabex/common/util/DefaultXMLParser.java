/*
 * Wraps one namespace-aware DOM DocumentBuilder, created in the constructor, that parses input
 * sources into DOM Documents and creates empty ones. Every method delegates to that builder, so an
 * entity resolver set here applies to all later parses.
 */
package com.norlabex.common.util;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DefaultXMLParser implements IXMLParser{
	private DocumentBuilder m_parser;
	public void setEntityResolver(EntityResolver entityResolver) {
		m_parser.setEntityResolver(entityResolver);
	}
	
	public Document parse(InputSource source) throws SAXException, IOException {
		return m_parser.parse(source);
	}	
	public Document getDocument(String docType, String docElementName) throws ParserConfigurationException {
		DOMImplementation domImpl = m_parser.getDOMImplementation();
		// Empty public and system ids give a doctype that carries only its name.
		DocumentType type = domImpl.createDocumentType(docType, "", "");
		Document doc = domImpl.createDocument("", docElementName, type);
		return doc;
	}
	
	public Document getDocument() throws ParserConfigurationException {
		Document doc = m_parser.newDocument();
		return doc;		
	}
	
	public DefaultXMLParser() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness must be set before newDocumentBuilder for the builder to honour it.
		factory.setNamespaceAware(true);
		m_parser = factory.newDocumentBuilder();
	}		
}
