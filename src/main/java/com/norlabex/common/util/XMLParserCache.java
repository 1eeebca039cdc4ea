/*
 * Pools XML parser objects behind one static instance. getInstance hands out the oldest returned
 * parser or builds a new one, and returnInstance appends a parser at the tail. All access to the
 * list holds the s_cache monitor, and a caller owns a parser from getInstance until it returns it.
 */
package com.norlabex.common.util;

import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;

public class XMLParserCache {

	private static XMLParserCache s_cache = new XMLParserCache();

	private LinkedList<IXMLParser> m_instances;

	private XMLParserCache() {
		super();
		m_instances = new LinkedList<IXMLParser>();
	}

	private synchronized void doReturnInstance(IXMLParser parser) {
		m_instances.addLast(parser);
	}
	
	public static IXMLParser getInstance() throws ParserConfigurationException {
		return s_cache.doGetInstance();
	}

	private synchronized IXMLParser doGetInstance()
			throws ParserConfigurationException {
		IXMLParser parser = null;
		// An empty pool never waits for a returned parser; it builds a new one instead.
		if (m_instances.size() == 0) {
			parser = createParser();
		} else {
			parser = m_instances.removeFirst();
		}
		return parser;
	}

	private static IXMLParser createParser() throws ParserConfigurationException {
		IXMLParser parser;
		try {
			// Any exception while building the Xerces-backed parser falls back to
			// DefaultXMLParser.
			parser = new XercesXMLParser();
		} catch (Exception e) {
			parser = new DefaultXMLParser();
		}
		return parser;
	}

	public static void returnInstance(IXMLParser parser) {
		s_cache.doReturnInstance(parser);
	}
	
	public static void clearCache() {
		// Locks s_cache, the same monitor the synchronized instance methods use.
		synchronized (s_cache) {
			s_cache.m_instances.clear();
		}
	}
}
