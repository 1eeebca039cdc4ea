package com.norlabex.common.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * This IXMLParser implementation is for xerces2, which must be on the classpath.
 * Note also that the Xerces parser is invoked using reflection.
 */
public class XercesXMLParser implements IXMLParser
{
	/**
	 * Reference to the org.apache.xerces.parsers.DOMParser
	 * object in this VM, as an Object. 
	 */
	private Object m_domParser;

	// cached references to method objects for the org.apache.xerces.parsers.DOMParser object

	/** reference to the setEntityResolver method */
	private Method m_setEntityResolverMethod;

	/** reference to the parse method */
	private Method m_parseMethod;

	/** reference to the getDocument method */
	private Method m_getDocumentMethod;

	/** reference to the DocumentBuilderFactory object for this parser. */
	private DocumentBuilderFactory m_documentBuilderFactory;

	/**
	 * Sets the <code>org.xml.sax.EntityResolver</code> on the <code>org.apache.xerces.parsers.DOMParser
	 * </code>
	 * @param entityResolver the entity resolver.
	 */
	@Override
	public void setEntityResolver(EntityResolver entityResolver)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException
	{
		// The resolver stays set on the shared DOMParser for every later parse call on this
		// instance. Exceptions it raises during parsing reach the caller wrapped in
		// InvocationTargetException.
		m_setEntityResolverMethod.invoke(m_domParser, new Object[] { entityResolver });
	}

	/**
	 * Parses the supplied InputSource and return the <code>org.w3c.dom.Document
	 * </code> that is created when this is successful.
	 * @param source
	 * @return the document.
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@Override
	public Document parse(InputSource source) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException
	{
		// parse the document.
		m_parseMethod.invoke(m_domParser, new Object[] { source });

		// get the document.
		return (Document) m_getDocumentMethod.invoke(m_domParser, (Object[]) null);
	}

	/**
	 * Constructor. 
	 */
	public XercesXMLParser() throws ClassNotFoundException,
			InstantiationException, SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException 
	{

		// locate and load the implementation class.
		Class<?> parserClass = Class.forName("org.apache.xerces.parsers.DOMParser");

		// create an instance of the parser.
		m_domParser = parserClass.newInstance();

		// load the entity resolver class.
		Class<?> entityResolverClass = Class.forName("org.xml.sax.EntityResolver");

		// get the setEntityResolver method and store it for later.
		m_setEntityResolverMethod = parserClass.getMethod(
				"setEntityResolver", new Class[] { entityResolverClass });

		// get the setFeature method to set the defer-node-expansion feature.
		Method setFeatureMethod = parserClass.getMethod("setFeature",
				new Class[] { String.class, boolean.class });

		// set the defer-node-expansion feature to false
		setFeatureMethod
				.invoke(m_domParser,
						new Object[] {
								"http://apache.org/xml/features/dom/defer-node-expansion",
								Boolean.FALSE});

		// do not resolve external general or parameter entities
		setFeatureMethod
				.invoke(m_domParser,
						new Object[] {
								"http://xml.org/sax/features/external-general-entities",
								Boolean.FALSE});
		// Both external entity features are turned off. With only general entities disabled,
		// external parameter entities referenced from a DTD would still be read.
		setFeatureMethod
				.invoke(m_domParser,
						new Object[] {
								"http://xml.org/sax/features/external-parameter-entities",
								Boolean.FALSE});

		// get the parse method, input the org.xml.sax.InputSource class for
		// later, and store the method.
		m_parseMethod = parserClass.getMethod("parse",
				new Class[] { org.xml.sax.InputSource.class });

		// get the getDocument method and store it for later.
		m_getDocumentMethod = parserClass.getMethod("getDocument",
				(Class[]) null);

		// Instantiate the DOM document builder factory for this parser. This
		// will be used to create new Document objects.
		Class<?> documentBuilderFactoryClass = Class
				.forName("org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");

		// The Xerces factory class is named explicitly, so DocumentBuilderFactory.newInstance()
		// lookup is not used. The features set above apply to m_domParser only. Builders from this
		// factory are used here only to create new documents, never to parse.
		m_documentBuilderFactory = (DocumentBuilderFactory) documentBuilderFactoryClass
				.newInstance();
	}

	/**
	 * Creates a new document with a document type and document element.
	 * 
	 * @param docType
	 *            the qualified name of the document type to create.
	 * @param docElementName
	 *            the name required for the document element.
	 * @return the new document, or null if no document builder was available.
	 */
	@Override
	public Document getDocument(String docType, String docElementName)
			throws ParserConfigurationException
	{

		Document doc = null;
		DocumentBuilder builder = null;

		// get a document builder from the factory.
		builder = m_documentBuilderFactory.newDocumentBuilder();

		// If no builder is returned, the method returns null as documented.
		if (builder != null)
		{
			// A type has been requested, supply it.
			DOMImplementation domImpl = builder.getDOMImplementation();
			// The document type gets empty public and system identifiers; docType supplies only
			// its qualified name.
			DocumentType type = domImpl.createDocumentType(docType, "", "");
			// The document element is created with an empty namespace URI and attached together
			// with the document type.
			doc = domImpl.createDocument("", docElementName, type);
		}
		return doc;
	}

	/**
	 * @see com.norlabex.common.util.IXMLParser#getDocument()
	 */
	@Override
	public Document getDocument() throws ParserConfigurationException
	{
		Document doc = null;
		DocumentBuilder builder = null;

		// get a document builder from the factory.
		builder = m_documentBuilderFactory.newDocumentBuilder();

		// If no builder is returned, the method returns null.
		if (builder != null)
		{
			// create an empty document.
			doc = builder.newDocument();
		}
		return doc;
	}
}
