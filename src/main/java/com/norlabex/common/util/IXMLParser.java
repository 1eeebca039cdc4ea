package com.norlabex.common.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Interface for a class to parse XML and return an XML document.
 */

public interface IXMLParser {
    
    /**
     * Set an object that provides "entity resolution" within the XML. This overrides the existing
     * Entity Resolver.
     * 
     * @param newResolver
     *            An object that allows for entity resolution of XML data.
     * @throws <code>IllegalArgumentException</code> If the object cannot
     *         be found. 
     * @throws <code>IllegalAccessException</code> If a called method does not 
     *         have access to the underlying implementation class.
     * @throws <code>InvocationTargetException</code> If the underlying
     *         implementation threw an exception.
     */
    public void setEntityResolver(EntityResolver newResolver)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
    
    /**
     * Parse the specified XML (within an input source) with the specified XML parser, and return a
     * new DOM tree.
     * 
     * @param inputSource
     *            The input source providing the XML data.
     * @return Document The newly created document.
     * @throws <code>IllegalArgumentException</code> If the object cannot
     *         be found. 
     * @throws <code>IllegalAccessException</code> If a called method does not 
     *         have access to the underlying implementation class.
     * @throws <code>InvocationTargetException</code> If the underlying
     *         implementation threw an exception.
     * @throws <code>SAXException</code> If the underlying conversion threw an
     *         exception.
     * @throws <code>IOException</code> If the underlying conversion threw an
     *         exception.
     */
    public Document parse(InputSource inputSource) throws IllegalArgumentException, IllegalAccessException,
        InvocationTargetException, SAXException, IOException;

    /**
     * This method creates a new, empty document with a root <code>Element</code> named by
     * qualifiedName, under a document type named by docType.
     * 
     * @param docType
     *            The name of the document type
     * @param qualifiedName
     *            The name for the root element
     * @throws <code>ParserConfigurationException</code> If the underlying
     *         operations threw an exception, or if the XML configuration specifies that the
     *         document should be namespace aware and the qualifiedName namespace prefix is not
     *         valid.
     * @return the DOM document
     */
    public Document getDocument(String docType, String qualifiedName)
        throws ParserConfigurationException;

    /**
     * This method creates a new, empty document with a null <code>Element</code>. To only be used
     * when an element in another namespace will be the root element of the document
     * 
     * @return A new document.
     * @throws <code>ParserConfigurationException</code>If the underlying
     *         operations threw an exception, or if the XML configuration specifies that the
     *         document should be namespace aware and the qualifiedName namespace prefix is not
     *         valid.
     */
    public Document getDocument() throws ParserConfigurationException;
    
}
