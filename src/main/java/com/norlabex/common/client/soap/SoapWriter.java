package com.norlabex.common.client.soap;

import com.norlabex.common.util.NodeDuplicator;
import com.norlabex.common.util.XML;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class are used to generate a XML document for SOAP.
 * 
 */

// Class to create a SOAP message as a XML document string.
//
// Document Type Definition is:
//
// soap-message -> 
//    "<SOAP-ENV:Envelope xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\"" 
//    + " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"" 
//    + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" 
//    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
//    + " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n"
//    + "<SOAP-ENV:Body><GTObject>body content</GTObject></SOAP-ENV:Body>\n"
//    + "</SOAP-ENV:Envelope>\n";
// body content -> "<object tag> params </object tag>"
// Any tag without parameters may be replaced by two tags
// i.e.: <tag></tag> is the same as: <tag/>
public class SoapWriter {

	private String _objectName = null;

	/**
	 * Builds Envelope, Body and GTObject. With a non-empty root name, the root element gets an id
	 * and GTObject also gets a reference entry pointing to it.
	 */
	public SoapWriter(String rootName) {
		// Create the XML document object
		DocumentBuilder db = null;
		try {
			db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}
		_docImpl = db.newDocument();
		// Create and generate standard message
		Element head = _docImpl.createElement("SOAP-ENV:Envelope");
		head.setAttribute("SOAP-ENV:encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/");
		head.setAttribute("xmlns:SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
		head.setAttribute("xmlns:SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
		head.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		head.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		_docImpl.appendChild(head);
		Element body = _docImpl.createElement("SOAP-ENV:Body");
		head.appendChild(body);
		// GTObject is where every path lookup starts, and where all id-carrying elements are
		// placed.
		_objRoot = _docImpl.createElement("GTObject");
		body.appendChild(_objRoot);
		// If needed, create body/GTObject/root
		if (rootName != null && !rootName.equals("")) {
			// Create the root element
			int id = getNextID();
			// The root is appended before its reference entry. That keeps it first under GTObject,
			// where SoapWriter(Document) and index 0 of getElementsByTagName find it.
			_root = _docImpl.createElement(rootName);
			_root.setAttribute("id", SoapAttribute.idAttributeValue(id));
			_objRoot.appendChild(_root);
			// Add a reference entry under GTObject and set it
			addReferenceNode(_objRoot, rootName, id);
			_objectName = rootName;
		} else {
			// Without a root name, the first path segment passed to accessElement creates the
			// root.
			_root = _objRoot;
		}
	}

	/**
	 * Descends through the SOAP-ENV elements, taking the first element child at each level. It
	 * stops at a level with no element children.
	 */
	public SoapWriter(Document document) {
		_docImpl = document;
		Element current = _docImpl.getDocumentElement();
		while (current.getNodeName().startsWith("SOAP-ENV:")) {
			NodeList children = current.getChildNodes();
			int numNodes = children.getLength();
			if (numNodes == 0)
				break;
			Element previous = current;
			// Found first node that is an Element
			for (int i = 0; i < numNodes; i++) {
				Node node = children.item(i);
				if (node.getNodeType() == Document.ELEMENT_NODE) {
					current = (Element) node;
					break;
				}
			}
			if (current == previous)
				break;
		}
		_objRoot = current;
		_root = current;
		// Did we find a GTObject object or some other object as top element?
		if (current.getNodeName().equals("GTObject")) {
			NodeList children = current.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Document.ELEMENT_NODE) {
					_root = (Element) children.item(i);
					_objectName = _root.getNodeName();
					break;
				}
			}
		} else {
			// Any other top element serves as both GTObject and root.
			_objectName = current.getNodeName();
		}
	}

	public SoapWriter() {
		// An empty name is treated like null, so no root element is created yet.
		this("");
	}

	public String getObjectName() {
		return _objectName;
	}

	/**
	 * Add a single or multiple elements to the document. If the complete path
	 * already exists, then the existing last element is returned.
	 * 
	 * @param path
	 *            The value for the field is the tag hierarchy to the field.
	 * @return The last Element on the path
	 */
	public Element addElement(String path) {
		// Missing elements on the path are created, so this never returns null.
		return accessElement(path);
	}

	/**
	 * Add a value to the document, creating elements as needed. The method may
	 * return either the last or the first element created.
	 * 
	 * @param elementValue
	 *            The value to set the field
	 * @param path
	 *            The value for the field is the tag hierarchy to the field.
	 *            Every tag to the last (field) tag must have a value, while the
	 *            field tag may both be empty and have a value. The last tags
	 *            value may be overwritten by new values. A value set on a node
	 *            under the last tag will be removed.
	 * @return The last Element created as a result of calling this method
	 */
	public Element addElement(String elementValue, String path) {
		Element element = accessElement(path);
		if (elementValue != null) {
			// Only the first child is removed. The value is replaced cleanly only while the
			// element holds nothing but its text node. A null value leaves the element unchanged.
			Node child = element.getFirstChild();
			if (child != null)
				element.removeChild(child);
			element.appendChild(_docImpl.createTextNode(elementValue));
		}
		return element;
	}

	/**
	 * Add reference node
	 */
	private void addReferenceNode(Element parent, String tag, int id) {
		// Reference entries carry href plus a single space of text. writeDocumentNode always
		// writes href elements empty, so the space never appears in the output.
		Element element = _docImpl.createElement(tag);
		element.setAttribute("href", SoapAttribute.refAttributeValue(id));
		element.appendChild(_docImpl.createTextNode(" "));
		parent.appendChild(element);
	}
	
	/**
	 * Add a binary value to the document as base64 text, creating elements as
	 * needed. The method may return either the last or the first element
	 * created.
	 * 
	 * @param value        The value to set the field
	 * @param path         The value for the field is the tag hierarchy to the field.
	 *                     Every tag to the last (field) tag must have a value, while the
	 *                     field tag may both be empty and have a value. The last tags
	 *                     value may be overwritten by new values. A value set on a node
	 *                     under the last tag will be removed.
	 * @return The last Element created as a result of calling this method
	 */
	public Element addElement(byte[] value, String path) {
		String text = null;
		// Null bytes still create the element and set the base64 type, but the content is left
		// untouched.
		if (value != null) {
			text = new String(Base64.encodeBase64(value));
		}
		Element element = addElement(text, path);
		element.setAttribute("xsi:type", "SOAP-ENC:base64");
		return element;
	}

	/**
	 * Add the contents of the specified file to the document tree at the
	 * location determined by the path.
	 * 
	 * @param fileName
	 *            The path to file.
	 * @param path
	 *            The explicit path to tree address of the element in the form where
	 *            elements are seperated by dots. Array type elements are
	 *            annotated by brackets and element number. For instance,
	 *            Node.Branch.Leaf[7].
	 * @return The Element created
	 */
	public Element addFileElement(String fileName, String path) throws IOException {
		FileInputStream inStream = new FileInputStream(fileName);
		byte[] buffer = null;
		try {
			// The buffer is sized from available() and filled with a single read. The stream is
			// closed even if reading fails.
			buffer = new byte[inStream.available()];
			inStream.read(buffer);
		} finally {
			inStream.close();
		}
		String text = new String(Base64.encodeBase64(buffer));
		Element element = addElement(text, path);
		element.setAttribute("xsi:type", "SOAP-ENC:base64");
		return element;
	}

	/**
	 * Set a simple value to the document, creating elements as needed.
	 */
	public Element addElement(Object value, String path) {
		Element element = accessElement(path);
		boolean doSetType = false;
		if (!element.hasChildNodes()) // Only set the type if the element has no content yet
			doSetType = true;

		// A null value only makes sure the element exists; no text is set.
		if (value == null) {
			element = addElement(path);
			doSetType = false;
		} else if (value instanceof Date) {
			// Dates are written in the TimeInstant.format layout.
			element = addElement(TimeInstant.format((Date) value), path);
		} else {
			element = addElement(value.toString(), path);
		}

		// Set type attribute
		if (doSetType) {
			// The type is chosen from the runtime class. Anything not listed falls back to
			// xsd:string.
			String type = "xsd:string";
			if (value instanceof Boolean)
				type = "xsd:boolean";
			else if (value instanceof Integer)
				type = "xsd:int"; // -2^31.......2^31-1 signed 32 bit
			else if (value instanceof Long)
				type = "xsd:int"; // -2^63......2^63-1 signed 64 bit
			else if (value instanceof Float)
				type = "xsd:float"; // 32 bit reals
			else if (value instanceof Double)
				type = "xsd:double";
			else if (value instanceof Date)
				type = "xsd:timeInstant"; // yyyy-mm-ddThh:mm:ss(+/-)zz:zz
			else if (value instanceof Integer)
				type = "xsd:int"; // -2^31.......2^31-1 signed 32 bit
			else if (value instanceof String)
				type = "xsd:string";
			element.setAttribute("xsi:type", type);
		}
		return element;
	}

	/**
	 * Add a base64 encoded value to the document, creating elements as needed.
	 */
	public Element addBase64Element(String elementValue, String path) {
		// No encoding is done here; the text must already be base64.
		Element element = addElement(elementValue, path);
		element.setAttribute("xsi:type", "SOAP-ENC:base64");
		return element;
	}

	/**
	 * Appends a copy of the contents of the document (DOM nodes) below the last
	 * element found on the path. The method returns the last element created in
	 * the specified path. The appended document has to be on the form below and
	 * is thus a complete document with envelope and body.
	 * <SOAP-ENV:Envelope xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/
	 * encoding/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"
	 * xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"
	 * xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">
	 * <SOAP-ENV:Body> <GTObject> message contents </GTObject>
	 * </SOAP-ENV:Body> </SOAP-ENV:Envelope>
	 * 
	 * @param document
	 *            The Document to insert.
	 * @param path
	 *            The explicit path to the address of the inserted element in the
	 *            form where elements are separated by dots. An array type
	 *            elements are annotated by brackets and element number. For
	 *            instance, Node.Branch.Leaf[7] will access the seventh Leaf
	 *            element (0 origin). The inserted document will only be
	 *            appended at the last element defined by the path.
	 * @return The Element for the inserted document
	 *  
	 */
	public Element addElement(Document document, String path) {
		// Create new top location for appended document
		int topId = getNextID();
		// Access the destination element and give it the href attribute
		Element dest = accessElement(path);
		// The appended document's ids and hrefs are shifted by the distance between the new top
		// id and the id number of its top element. For example, top id 5 with top element id
		// number 1 gives a shift of 4, so id number 2 becomes 6 and href #id2 becomes #id6.
		int topIdDiff = 0;
		dest.setAttribute("href", SoapAttribute.refAttributeValue(topId));

		// Find the top most element
		Element src = document.getDocumentElement();
		// Same envelope descent as the Document constructor. A SOAP-ENV level with no element
		// children returns dest with only its href set.
		while (src.getNodeName().startsWith("SOAP-ENV:")) {
			NodeList children = src.getChildNodes();
			int numChildren = children.getLength();
			if (numChildren == 0)
				return dest;
			Element previous = src;
			// Found first node that is an Element
			for (int i = 0; i < numChildren; i++) {
				Node node = children.item(i);
				if (node.getNodeType() == Document.ELEMENT_NODE) {
					src = (Element) node;
					break;
				}
			}
			if (src == previous)
				return dest;
		}

		if (!src.getNodeName().startsWith("SOAP-ENV:")) {
			NodeList children = src.getChildNodes();
			int numChildren = children.getLength();
			String objectName = null;

			for (int i = 0; i < numChildren; i++) {
				Node node = children.item(i);
				if (node.getNodeType() == Document.ELEMENT_NODE) {
					Node copy = node.cloneNode(true);
					// The first copied element is the top element; the shift gives it topId, which
					// is the id dest's href now points to.
					if (objectName == null) {
						objectName = copy.getNodeName();
						topIdDiff = topId - SoapAttribute.idToIdNo(((Element) copy).getAttribute("id"));
					}
					Element e = (Element) copy;
					String ref = e.getAttribute("href");
					// Only elements without href are moved into this document, under GTObject.
					// Reference entries are not appended.
					if (ref == null || ref.equals("")) {
						String oldIdString = e.getAttribute("id");
						int oldId = SoapAttribute.idToIdNo(oldIdString);
						int newId = oldId + topIdDiff;
						e.setAttribute("id", SoapAttribute.idAttributeValue(newId));
						// The clone still belongs to the source document, so a duplicate made for
						// _docImpl is appended and used from here on.
						copy = appendDocument(_objRoot, copy, _docImpl);
					}
					NodeList innerRefs = ((Element) copy).getElementsByTagName("*");
					int numInnerRefs = innerRefs.getLength();
					// Every id and href below the copy is shifted by the same amount, so each href
					// points at the copy of the element it pointed at.
					for (int j = 0; j < numInnerRefs; j++) {
						if (innerRefs.item(j).getNodeType() != Node.ELEMENT_NODE)
							continue;
						e = (Element) innerRefs.item(j);
						String id = e.getAttribute("id");
						if (!id.equals(""))
							e.setAttribute("id", SoapAttribute.idAttributeValue(SoapAttribute.idToIdNo(id)
									+ topIdDiff));
						ref = e.getAttribute("href");
						if (ref == null || ref.equals(""))
							continue;
						e.setAttribute("href", SoapAttribute.refAttributeValue(SoapAttribute.idToIdNo(ref)
								+ topIdDiff));
					}
				}
			} // end of copy loop
		} // end remove top node
		return dest;
	}

	/**
	 * Appends the contents of a specified document to the specified node name
	 * inside the document.
	 * 
	 * @param document
	 *            The Document to insert.
	 * @param nodeName
	 *            The name of the node to insert
	 * @param name
	 *            The name of the element to append the document to.
	 * @return The Element for the inserted document
	 *  
	 */
	public Element addElement(Document document, String nodeName, String name) {
		int id = getNextID();
		Element dest = accessElement(name);
		// A reference entry is placed under the named element, and a new nodeName element is
		// appended under GTObject.
		addReferenceNode(dest, nodeName, id);

		// Create new location for appended nodes
		dest = _docImpl.createElement(nodeName);
		dest.setAttribute("id", SoapAttribute.idAttributeValue(id));
		_objRoot.appendChild(dest);

		// Find all named nodes
		Element src = document.getDocumentElement();
		// Searches the whole source document. Only the first nodeName element without href is
		// copied; if none exists, the new element stays empty.
		NodeList nodes = src.getElementsByTagName(nodeName);

		int size = nodes.getLength();
		int nodeNo = 0;
		while (nodeNo < size) {
			src = (Element) nodes.item(nodeNo);
			String attValue = src.getAttribute("href");
			if (attValue != null && !attValue.equals("")) {
				nodeNo++;
				continue;
			}
			NodeList children = src.getChildNodes();
			int numChildren = children.getLength();
			for (int i = 0; i < numChildren; i++) {
				Node node1 = children.item(i);
				Node copy = node1.cloneNode(true);
				appendDocument(dest, copy, _docImpl);
			}
			break;
		}
		return dest;
	}

	/**
	 * Set an attribute to the document, creating elements as needed. The
	 * attribute is added to the last node specified by the path.
	 * 
	 * @param attrName
	 *            The name of the attribute.
	 * @param attrValue
	 *            The value of the attribute; spaces and tabs are replaced by
	 *            underscores.
	 * @param path
	 *            The value for the field is the tag hierarchy to the field.
	 *            Every tag to the last (field) tag must have a value, while the
	 *            field tag may both be empty and have a value. The last tags
	 *            value may be overwritten by new values. A value set on a node
	 *            under the last tag will be removed.
	 */
	public void addAttribute(String attrName, String attrValue, String path) {
		Element element = accessElement(path);
		// attrValue must not be null, since removeSpaceChars reads its characters.
		element.setAttribute(attrName, removeSpaceChars(attrValue));
	}

	/**
	 * Replaces space and tab characters in the string with underscores.
	 */
	public static String removeSpaceChars(String data) {
		final char[] strBuffer = data.toCharArray();
		for (int i = 0; i < strBuffer.length; i++) {
			// Only spaces and tabs are replaced; newlines and other whitespace stay.
			if (strBuffer[i] == ' ' || strBuffer[i] == '\t') {
				strBuffer[i] = '_';
			}
		}
		return new String(strBuffer);
	}

	/**
	 * Add a StringRecord to the document.
	 * 
	 * @param record
	 *            The StringRecord object to be added to the document
	 * @param path
	 *            The value for the list is the tag hierarchy to the field.
	 *            Every tag to the list tag must have a value
	 */
	public void addRecord(StringRecord record, String path) {
		Element parent = accessElement(path);
		addRecord(record, parent);
	}

	/**
	 * Add a StringRecord to the document.
	 */
	public void addRecord(StringRecord record, Element parent) {
		// Create the record element
		Element element = _docImpl.createElement(record.getName());
		// A new record element is appended on every call, so adding the same record twice writes
		// it twice.
		parent.appendChild(element);
		parent = element;
		// Add the fields
		int num_fields = record.getNumFields();
		for (int i = 0; i < num_fields; i++) {
			StringField field = record.fieldAt(i);
			Element node1 = _docImpl.createElement(field.getName());
			// Field values go in as raw text; escaping happens only when the document is written.
			node1.appendChild(_docImpl.createTextNode(field.getValue()));
			parent.appendChild(node1);
		}
	}

	/**
	 * Add a StringRecordList to the document.
	 * 
	 * @param list
	 *            The StringRecordList object to be added to the document
	 * @param path
	 *            The value for the list is the tag hierarchy to the field.
	 *            Every tag to the list tag must have a value
	 */
	public void addList(StringRecordList list, String path) {
		Element parent = accessElement(path);
		// Create list element
		Element element = _docImpl.createElement(list.getName());
		// Each call appends another list element under the path.
		parent.appendChild(element);
		parent = element;
		// Add all records
		int num_recs = list.getNumRecords();
		for (int i = 0; i < num_recs; i++) {
			StringRecord record = list.recordAt(i);
			addRecord(record, parent);
		}
	}

	public boolean hasElement(String path) {
		// Looking up a missing path creates it, so checking also adds elements. The result is true
		// when the element has any child, text or element.
		Element node = accessElement(path);
		Node value_node = node.getFirstChild();
		if (value_node != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Access an element

	 * 
	 * @param path
	 *            The value for the field is the tag hierarchy to the field.
	 *            Every tag to the last (field) tag must have a value, while the
	 *            field tag may both be empty and have a value. The last tags
	 *            value may be overwritten by new values. A value set on a node
	 *            under the last tag will be removed.
	 * @return Element the element at the specified path.
	 */
	public Element accessElement(String path) {
		Element current = _objRoot;
		// Segments are split on '.', and empty segments are skipped. "tag[n]" selects by a 0-based
		// index. A non-numeric index, or one missing ']', falls back to 0.
		StringTokenizer tokens = new StringTokenizer(path, ".");
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			String tag = token;
			int no = 0;
			boolean hasSiblings = false;
			int subpos = token.indexOf('[');
			if (subpos > -1) {
				hasSiblings = true;
				tag = token.substring(0, subpos);
				int endsubpos = token.indexOf(']');
				try {
					no = Integer.parseInt(token.substring(subpos + 1, endsubpos));
				} catch (Exception e) {
					no = 0;
				}
			}
			// A segment equal to the current element's name is skipped. This lets "GTObject.x" and
			// "x" reach the same place.
			if (!current.getNodeName().equals(tag)) {
				// Searches all descendants, not just children, so a deeper element with the same
				// tag can be matched. Matches are in document order.
				NodeList nodes = current.getElementsByTagName(tag);
				if (no < nodes.getLength()) {
					// Jump to specified element
					current = (Element) nodes.item(no);
					String attValue = current.getAttribute("href");
					// References are followed to the element with the matching id.
					if (attValue != null && !attValue.equals("")) {
						// Followed reference, set the new current element
						current = resolveReference(tag, attValue);
					}
				} else if (hasSiblings) {
					// No such sibling, make it
					int id = getNextID();
					// Make a reference node
					addReferenceNode(current, tag, id);
					// Follow reference
					current = resolveReference(tag, id);
				} else {
					// A new top-level segment becomes the root, laid out as in the constructor:
					// the element with its id first, then its reference entry.
					if (current == _objRoot) {
						// Set the new current element
						int id = getNextID();
						// Set root element, no parameters are allowed
						_root = _docImpl.createElement(tag);
						_root.setAttribute("id", SoapAttribute.idAttributeValue(id));
						_objRoot.appendChild(_root);
						// Set reference to the root
						addReferenceNode(_objRoot, tag, id);
						current = _root;
					} else {
						// Normal sub element, just create it
						// Set the new current element
						Element element = _docImpl.createElement(tag);
						current.appendChild(element);
						current = element;
					}
				}
			}
		}
		return current;
	}

	/**
	 * Resolve a reference node. Return the referenced node element.
	 */
	Element resolveReference(String tag, String ref) {
		String id = ref;
		// Accepts both "#id" and bare id forms; everything up to '#' is dropped.
		int idPos = ref.indexOf('#');
		if (idPos > -1)
			id = ref.substring(idPos + 1);
		Element current = _objRoot;
		NodeList nodes = current.getElementsByTagName(tag);
		int size = nodes.getLength();
		for (int i = 0; i < size; i++) {
			current = (Element) nodes.item(i);
			String attValue = current.getAttribute("id");
			if (attValue != null && attValue.equals(id)) {
				break;
			}
			// When the last candidate does not match, an element with that id is created.
			if (size == i + 1) {
				// No referenced element found, create it
				int idNo = SoapAttribute.idToIdNo(id);
				current = resolveReference(tag, idNo);
			}
		}
		return current;
	}

	/**
	 * Resolve a reference node. Return the created node element.
	 */
	Element resolveReference(String tag, int id) {
		Element element = _docImpl.createElement(tag);
		element.setAttribute("id", SoapAttribute.idAttributeValue(id));
		// The created element always goes under GTObject, not next to the reference.
		_objRoot.appendChild(element);
		return element;
	}

	/**
	 * Get the next SOAP id value
	 */
	private int getNextID() {
		// Ids start at 1 and only grow within one writer.
		_idCount++;
		return _idCount;
	}

	/**
	 * Return the current document object.
	 * 
	 * @return Document object. At the moment the document is complete and thus
	 *         ready for transfer.
	 */
	public Document getDocument() {
		return _docImpl;
	}

	/**
	 * Return the document as string.
	 * 
	 * @return String the document structure as an XML string.
	 */
	public String writeDocument() {
		StringBuffer buffer = new StringBuffer(512);
		// Uses its own serializer and writes no XML declaration.
		Element node = _docImpl.getDocumentElement();
		writeDocumentNode(buffer, node);
		return buffer.toString();
	}

	/**
	 * Return the document node as string.
	 * 
	 * @param node
	 *            the element of the document node.
	 * @return String the document structure as an XML string.
	 */
	public String writeDocumentNode(Element node) {
		StringBuffer buffer = new StringBuffer(512);
		writeDocumentNode(buffer, node);
		return buffer.toString();
	}

	/**
	 * Recursive call to write a document node including all children.
	 * 
	 * @param buffer
	 *            the buffer object to append the node to
	 * @param node
	 *            the element of the document node.
	 */
	public void writeDocumentNode(StringBuffer buffer, Element node) {
		// Text, comment and other non-element nodes are never written by themselves.
		if (node == null || node.getNodeType() != Document.ELEMENT_NODE)
			return;
		String nodeName = node.getNodeName();

		// Write start tag
		buffer.append("<" + nodeName);

		// Write attributes
		NamedNodeMap attList = node.getAttributes();
		int size = attList.getLength();
		boolean isRefNode = false;
		for (int i = 0; i < size; i++) {
			Node child = attList.item(i);
			String attName = child.getNodeName();
			if (attName.equals("href"))
				isRefNode = true;
			// Attribute values are escaped for the double quotes they are written in.
			buffer.append(" " + attName + "=\"" + escapeAttribute(child.getNodeValue()) + "\"");
		}

		// Write children
		NodeList children = node.getChildNodes();
		size = children.getLength();
		ArrayList<Node> paths = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			Node child = children.item(i);
			short nodeType = child.getNodeType();
			if (nodeType == Document.ELEMENT_NODE) {
				paths.add(child);
			}
		}
		size = paths.size();
		// If an element has any element children, its text children are dropped.
		if (size > 0) {
			buffer.append(">");
			for (int i = 0; i < size; i++) {
				Node child = paths.get(i);
				writeDocumentNode(buffer, (Element) child);
			}
			buffer.append("</" + nodeName + ">");
		} else {
			String nodeValue = getNodeValue(node);
			if (isRefNode || nodeValue == null) {
				// Empty elements are always written as a start and end tag pair, never
				// self-closed.
				buffer.append("></" + nodeName + ">");
			} else {
				buffer.append(">" + nodeValue + "</" + nodeName + ">");
			}
		}
	}

	/**
	 * Escapes the characters that would break a double-quoted attribute value.
	 */
	private static String escapeAttribute(String value) {
		// Null is returned unchanged. An apostrophe is not escaped because values are always
		// wrapped in double quotes.
		if (value == null)
			return null;
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Return the NodeList value of an Element. The first value of the nodes
	 * child nodes is addressed. This must be a single Text node if the method
	 * gives useful results!
	 * 
	 * @return String the value of the node.
	 */
	private String getNodeValue(Node node) {
		if (node == null)
			return null;
		Node value_node = node.getFirstChild();
		if (value_node == null)
			return null;
		String retval = null;
		// Only a first child that is text counts. It is escaped by XML.escapeCtrlChars.
		if (value_node.getNodeType() == Document.TEXT_NODE) {
			retval = XML.escapeCtrlChars(value_node.getNodeValue());
		}
		return retval;
	}

	/**
	 * Appends a duplicate of the node, made for the given document, to the
	 * element and returns the appended node.
	 *  
	 */
	public static Node appendDocument(Element dest, Node appendee, Document parentDoc) {
		// DOM does not allow appending a node owned by another document, so a duplicate for
		// parentDoc is appended instead.
		Node appendedNode = NodeDuplicator.duplicateNode(parentDoc, appendee);
		// Append the duplicated node to the element
		dest.appendChild(appendedNode);
		return appendedNode;
	}

	private Document _docImpl = null;
	private Element _root = null;
	private Element _objRoot = null;
	/**
	 * Source of all id and href numbers in this document; see getNextID.
	 */
	private int _idCount = 0;

	public static void main(String[] args) {
		// Create the document
		SoapWriter soap = new SoapWriter("Message");
		soap.addElement("Message.methodOne");
		Object value = "Hello\tworld";
		if (args.length > 0) {
			try {
				// If the file cannot be read, plain text is written at the same path instead.
				soap.addFileElement(args[0], "Message.methodOne.paramOne[0]");
			} catch (IOException e) {
				soap.addElement(value, "Message.methodOne.paramOne[0]");
			}
		} else {
			soap.addElement(value, "Message.methodOne.paramOne[0].data");
			soap.addElement("<Good bye>", "Message.methodOne.paramOne[1].data");
		}
		System.out.println("Message.methodOne.paramOne[1] is " + soap.hasElement("Message.methodOne.paramOne[1]"));
		soap.addElement("Message.methodOne.paramTwo");
		StringRecord recpar = new StringRecord("recOne");
		recpar.addField("Number", "12.34");
		recpar.addField("Name", "Java & Man");
		soap.addRecord(recpar, "Message.methodOne.paramTwo");
		soap.addElement("Message.methodOne.paramThree");
		StringRecordList list = new StringRecordList("listOne");
		recpar = new StringRecord("recOne");
		recpar.addField("Number", "3.412");
		recpar.addField("Name", "Pi");
		list.addRecord(recpar);
		recpar = new StringRecord("recOne");
		recpar.addField("Number", "100000");
		recpar.addField("Name", "Real value");
		list.addRecord(recpar);
		recpar = new StringRecord("recOne");
		recpar.addField("Number", "999");
		recpar.addField("Name", "Emergency number");
		list.addRecord(recpar);
		soap.addList(list, "Message.methodOne.paramThree");

		// Create a document from the tree
		String xml = soap.writeDocument();

		System.out.println(xml);

		// Append a document into another
		SoapWriter soap2 = new SoapWriter("Envelope");
		// Embeds the whole first message under Envelope.Content, with its ids shifted into this
		// writer's range.
		soap2.addElement(soap.getDocument(), "Envelope.Content");
		xml = soap2.writeDocument();

		System.out.println("\nNew:\n" + xml);
	}
}
