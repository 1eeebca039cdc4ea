package com.norlabex.common.client.soap;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;
import com.norlabex.common.util.SOAPValidator;
import com.norlabex.common.util.XML;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 *  SoapReader reads a SOAP 1.1 encoded document into a DOM Document and gives access to its elements.
 * <br>
 * An example of a document that can be read:
 * <br>
 *
 * <pre>
 * &lt;?xml version=&quot;1.0&quot; encoding=&quot;UTF-8&quot;?&gt;
 * &lt;SOAP-ENV:Envelope SOAP-ENV:encodingStyle=&quot;http://schemas.xmlsoap.org/soap/encoding/&quot;
 *                     xmlns:SOAP-ENC=&quot;http://schemas.xmlsoap.org/soap/encoding/&quot;
 *                     xmlns=&quot;&quot;
 *                     xmlns:SOAP-ENV=&quot;http://schemas.xmlsoap.org/soap/envelope/&quot;
 *                     xmlns:xsd=&quot;http://www.w3.org/2001/XMLSchema&quot;
 *                     xmlns:xsi=&quot;http://www.w3.org/2001/XMLSchema-instance&quot;&gt;
 *   &lt;SOAP-ENV:Body SOAP-ENV:encodingStyle=&quot;http://schemas.xmlsoap.org/soap/encoding/&quot;&gt;
 *     &lt;OneArgument&gt;
 *       &lt;arg0 xsi:type=&quot;xsd:string&quot;&gt;This is another argument&lt;/arg0&gt;
 *     &lt;/OneArgument&gt;
 *   &lt;/SOAP-ENV:Body&gt;
 * &lt;/SOAP-ENV:Envelope&gt;
 * </pre>
 * <br>
 * Elements are accessed through dot-separated paths of element names. An index within square brackets after an
 * element name selects one of several elements with the same name, e.g. "OneArgument.arg0[0]".
 * <br>
 * The top node of the document is the first element below the SOAP-ENV: and GTObject wrapper elements.
 * <br>
 * To translate the xsi:type attributes into Java objects, use getObjectElement(String path).
 * <br>
 * Back-references through the "href" attribute to elements with a matching "id" attribute are resolved.
 */
public class SoapReader
{

	/** The DOM Document */
	private Document		 _document = null;

	/**
	 *  Constructs a new SoapReader with the specified description.
	 *
	 * @param  description       SOAP document
	 * @exception  SoapReaderException
	 * @see SOAPValidator
	 */

	public SoapReader( String description ) throws SoapReaderException
	{
		try
		{
			// The text returned by validation, not the raw description, is what gets parsed.
			description = SOAPValidator.validate( description );
			StringReader str_reader = new StringReader( description );
			InputSource inputs = new InputSource( str_reader );
			_document = XML.parse( inputs );
		}
		catch( IOException ex )
		{
			// Every failure from validation or parsing becomes a SoapReaderException carrying only
			// the original exception's toString().
			throw new SoapReaderException( ex.toString() );
		}
		catch ( Exception ex )
		{
			throw new SoapReaderException( ex.toString() );
		}
	}

	/**
	 *  Returns the internal DOM representation of the SOAP document.
	 *
	 * @return  Document object equivalent to the SOAP XML document parsed
	 */

	public Document getDocument()
	{
		return _document;
	}

	/**
	 *  Returns a String with the value of the given element in the SOAP document.
	 *
	 * @param  path      dot-separated path to access the element
	 * @return String value of the element, null if it has no content
	 */

	public String getElement( String path ) throws SoapReaderException
	{
		Node element = accessElement( path );
		return getNodeValue( element );
	}

	/**
	 *  Returns an Object with the value of the given element in the SOAP document according to the xsi:type of the 
	 * element.
	 *
	 * @param  path           dot-separated path to access the Object 
	 * @return Object value of the element
	 * @see TimeInstant
	 */

	public Object getObjectElement( String path ) throws SoapReaderException
	{
		Node element = accessElement( path );
		return getNodeValueObject( element );
	}

	/**
	 *  Returns binary data encoded as Base64.  
	 * SOAP byte[] are encoded using this algorithm.
	 *
	 * @param  path              dot-separated path to access the node
	 * @return          byte[] representing the unencoded value of the Base64 element
	 */

	public byte[] getByteElement( String path ) throws SoapReaderException
	{
		Node element = accessElement( path );
		// The element's xsi:type must fall to a String branch, e.g. SOAP-ENC:base64 or none. A
		// numeric type makes this cast throw ClassCastException, and an empty element gives null
		// text.
		String text = (String) getNodeValueObject( element );
		// Base64 text is ASCII, so getBytes() with the platform charset leaves it intact.
		byte[] retval = Base64.decodeBase64( text == null ? new byte[ 0 ] : text.getBytes() );
		return retval;
	}

	/**
	 *  Extracts the Base64 node from the given path and saves it to a file.
	 *
	 * @param  path              dot-separated path to access the node
	 * @param  file_name           File name to save the binary data
	 */

	public void saveByteElement( String path, String file_name ) throws SoapReaderException, IOException
	{
		Node element = accessElement( path );
		String text = (String) getNodeValueObject( element );
		// Decoding happens before the file is opened, so a missing element leaves any existing
		// file untouched.
		byte[] buffer = Base64.decodeBase64( text == null ? new byte[ 0 ] : text.getBytes() );
		FileOutputStream outs = new FileOutputStream( file_name );
		try
		{
			outs.write( buffer );
		}
		finally
		{
			// Closed even when the write fails.
			outs.close();
		}
	}

	/**
	 *  Returns a String with the value of the given attribute of the given document element.
	 *
	 * @param  attr_name       Name of the attribute
	 * @param  path         dot-separated path to access the document element
	 * @return  String with the attribute value, an empty String if the attribute doesn't exist
	 */

	public String getAttribute( String attr_name, String path ) throws SoapReaderException
	{
		// attr_name is matched as written, prefix included; a missing attribute gives an empty
		// String.
		Element element = accessElement( path );
		return element.getAttribute( attr_name );
	}

	/**
	 *  Returns true if the document element has an xsi:type attribute equal to SOAP-ENC:base64, indicating that its value
	 * holds data encoded in Base64.
	 *
	 * @param  path              dot-separated path to access the Base64 text element
	 * @return          true if the value is base 64 encoded false otherwise
	 * @see #getByteElement
	 */

	public boolean isBase64Encoded( String path ) throws SoapReaderException
	{
		String type = getAttribute( "xsi:type", path );
		// The prefix is compared literally; another prefix bound to the SOAP encoding namespace
		// does not match.
		return type.equals( "SOAP-ENC:base64" );
	}

	/**
	 *  Returns the value of the given node, translating the textual value held by the node to real Java types, according 
	 * to the "xsi:type" of
	 * the node. The value of  xsi:type is one of the built-in types supported by SOAP.
	 *
	 * @param  node          Document node
	 * @return  The value of the node as a java.lang.Object
	 */

	public Object getNodeValueObject( Node node )
	{
		if( node == null )
		{
			return null;
		}
		Object retval = null;
		String value = getNodeValue( node );
		// The node must be an Element. DOM getAttribute returns "" for a missing attribute, so an
		// untyped node falls to the final branch and also comes back as a String.
		Element element = (Element) node;
		String type = element.getAttribute( "xsi:type" );
		// Type names are matched literally with the "xsd:" prefix; a different prefix for the
		// schema namespace yields the raw String.
		if( (type == null) || type.equals( "xsd:string" ) )
		{
			retval = value;
		}
		else if( type.equals( "xsd:integer" ) )
		{
			try
			{
				// Text that is not an int, such as "12.5" or a value beyond the int range, becomes
				// 0.
				retval = Integer.valueOf( value );
			}
			catch ( Exception ex )
			{
				retval = 0;
			}
		}
		else if( type.equals( "xsd:boolean" ) )
		{
			try
			{
				// Boolean.valueOf does not throw: only "true" in any case gives TRUE, and
				// everything else, including null, gives FALSE.
				retval = Boolean.valueOf( value );
			}
			catch ( Exception ex )
			{
				retval = Boolean.FALSE;
			}
		}
		else if( type.equals( "xsd:float" ) )
		{
			try
			{
				retval = Float.valueOf( value );
			}
			catch ( Exception ex )
			{
				retval = 0.0F;
			}
		}
		else if( type.equals( "xsd:double" ) )
		{
			try
			{
				retval = Double.valueOf( value );
			}
			catch ( Exception ex )
			{
				retval = 0.0D;
			}
		}
		else if( type.equals( "xsd:decimal" ) )
		{
			try
			{
				// Decimal values are read as Double, e.g. "12.34" gives 12.34 as a double, so
				// precision beyond a double is lost.
				retval = Double.valueOf( value );
			}
			catch ( Exception ex )
			{
				retval = 0.0D;
			}
		}
		else if( type.equals( "xsd:timeInstant" ) )
		{
			try
			{
				retval = TimeInstant.parse( value );
			}
			catch ( Exception ex )
			{
				// An unparsable time yields the current time, not null.
				retval = Calendar.getInstance().getTime();
			}
		}
		else
		{
			retval = value;
		}
		return retval;
	}

	/**
	 * Returns the String value of the text node child of the node passed as a parameter. A node may exist but have no children.
	 * If the node is a back-reference, the #resolveReference method is called.
	 * If the first child is not a text node, the subtree is returned as a SOAP document.
	 * @param  node    The node which String value is to be returned
	 * @return String value of the given node or null if the node has no children
	 */

	public String getNodeValue( Node node )
	{
		if( node == null )
		{
			return null;
		}
		// The node must be an Element. The href check runs before the child test, so an empty
		// reference element yields the referenced element's value.
		String attValue = ((Element) node).getAttribute( "href" );
		String retval = null;
		// A reference that cannot be resolved, or a subtree that cannot be rendered, gives null
		// instead of an exception.
		try
		{
			if( (attValue != null) && (!attValue.equals( "" )) )
			{
				node = resolveReference( node.getNodeName(), attValue );
			}
			// Only the first child decides: if it is text, that text alone is returned even when
			// elements follow; if it is an element, the whole node is rendered back as a SOAP
			// document.
			Node value_node = node.getFirstChild();
			if( value_node == null )
			{
				return null;
			}
			else if( value_node.getNodeType() != Node.TEXT_NODE )
			{
				retval = writeSubTree( node );
			}
			else
			{
				retval = value_node.getNodeValue();
			}

		}
		catch ( SoapReaderException ex )
		{

		}
		return retval;
	}

	/**
	 *  Returns the SOAP XML document generated from the passed node
	 *
	 * @param  node       DOM node
	 * @return   SOAP xml document
	 */

	public String writeSubTree( Node node ) throws SoapReaderException
	{
		// Paths from walkTree start with node_name and are looked up again below this node, so
		// their first step stays on this node.
		String node_name = node.getNodeName();
		ArrayList<String> path_list;
		path_list = new ArrayList<>();
		String path = node_name;
		walkTree( (Element) node, path_list, path );
		SoapWriter writer = new SoapWriter( node_name );
		int num_paths = path_list.size();
		for( int i = 0; i < num_paths; i++ )
		{
			String item_path = path_list.get( i );
			String value = getNodeValue( accessElement( item_path, (Element) node ) );
			writer.addElement( value, item_path );
		}
		return writer.writeDocument();
	}

	/**
	 *  Returns a StringRecord generated from the passed node. Each field holds the String value of each child node.
	 *
	 * @param  node       DOM node from which to generate the Record
	 * @param  record_name       Name of the Record to return
	 * @return  StringRecord representing the passed node, null if a back-reference cannot be resolved
	 * @see StringRecord
	 * @see StringRecordList
	 */

	public StringRecord getRecord( String record_name, Element node )
	{
		StringRecord retval = new StringRecord( record_name );
		try
		{
			NodeList children = node.getChildNodes();
			int size = children.getLength();
			Element child = null;
			for( int i = 0; i < size; i++ )
			{
				// Children that are not elements, such as whitespace between elements, are skipped.
				if( children.item( i ).getNodeType() != Node.ELEMENT_NODE )
				{
					continue;
				}
				child = (Element) children.item( i );
				String attValue = child.getAttribute( "href" );
				if( (attValue != null) && (!attValue.equals( "" )) )
				{
					// The reference is looked up under record_name, not under the child's own tag,
					// before the top-level fallback in resolveReference.
					child = resolveReference( record_name, attValue );
				}
				retval.addField( child.getNodeName(), getNodeValue( child ) );
			}
		}
		catch ( SoapReaderException ex )
		{
			// One unresolved reference discards the whole record.
			retval = null;
		}
		return retval;
	}

	/**
	 *  Returns a StringRecord with the given name. The path parameter specifies the element in the document that holds 
	 * the Record to access.
	 *
	 * @param  path       dot-separated path to access element containing the Record
	 * @param  record_name       Name of the record to access
	 * @return  StringRecord representing the Record found at the given path
	 * @see StringRecord
	 * @see StringRecordList
	 */

	public StringRecord getRecord( String record_name, String path ) throws SoapReaderException
	{
		Element node = accessElement( path );
		// An element named record_name must exist at or below path; accessChild returns null
		// otherwise.
		node = accessChild( record_name, node );
		return getRecord( record_name, node );
	}

	/**
	 *  Returns a StringRecordList with the Records held by the Array found at the passed path.
	 *
	 * @param  path         dot-separated path to access the array
	 * @param  list_name       Name of the array to return
	 * @return          StringRecordList representing the passed array
	 * @exception  SoapReaderException
	 */

	public StringRecordList getRecordList( String list_name, String path ) throws SoapReaderException
	{
		StringRecordList retval = null;
		Element node = accessElement( path );
		node = accessChild( list_name, node );
		retval = new StringRecordList( list_name );
		NodeList children = node.getChildNodes();
		Element child;
		int size = children.getLength();
		for( int i = 0; i < size; i++ )
		{
			// Children that are not elements are skipped here too. Each child's own name becomes the
			// record name, an item that is a reference is resolved first, and a record whose field
			// reference fails is added as null.
			if( children.item( i ).getNodeType() != Node.ELEMENT_NODE )
			{
				continue;
			}
			child = (Element) children.item( i );
			String record_name = child.getNodeName();
			String attValue = child.getAttribute( "href" );
			if( (attValue != null) && (!attValue.equals( "" )) )
			{
				child = resolveReference( record_name, attValue );
			}
			StringRecord record = getRecord( record_name, child );
			retval.addRecord( record );
		}
		return retval;
	}


	/**
	 *  Returns the child node of the given node with the specified name. A null value is returned if the node's child is 
	 * not found.
	 *
	 * @param  node       DOM node
	 * @param  name       Child's name
	 * @return        First child of the node with the given name
	 * @exception  SoapReaderException
	 */
	public Element accessChild( String name, Element node ) throws SoapReaderException
	{
		Element retval = null;
		// The node itself counts when it has the name; otherwise the first match among all
		// descendants in document order is taken, not just among direct children.
		if( node.getNodeName().equals( name ) )
		{
			retval = node;
		}
		else
		{
			NodeList nodes = node.getElementsByTagName( name );
			if( nodes.getLength() > 0 )
			{
				retval = (Element) nodes.item( 0 );
				String attValue = retval.getAttribute( "href" );
				if( (attValue != null) && (!attValue.equals( "" )) )
				{
					retval = resolveReference( name, attValue );
				}
			}
		}
		return retval;
	}


	/**
	 *  Returns the number of elements with the name of the last element in the path, below the parent of that
	 * element, not counting back-references. XML allows for the creation of nodes that consist of the same name, these nodes
	 * can be accessed by enclosing table indices within square brackets after the element's name to access the desired element.
	 *
	 * @param  path              dot-separated path identifying an element
	 * @return          Number of elements with the given path
	 * @see #accessElement
	 */
	public int numElements( String path ) throws SoapReaderException
	{
		// Worked example for "Message.methodOne.paramOne" in the test document: accessElement
		// follows the first href to paramOne id1 under GTObject. The count therefore runs over
		// GTObject's descendants, the two href paramOne elements are skipped, and the result is 2.
		Element child = accessElement( path );
		Element parent = null;
		String child_tag = path;
		NodeList nodes = null;
		int dotpos = path.lastIndexOf( '.' );
		if( dotpos > -1 )
		{
			child_tag = path.substring( dotpos + 1 );
			int subpos = child_tag.indexOf( '[' );
			if( subpos > -1 )
			{
				child_tag = child_tag.substring( 0, subpos );
			}
		}
		parent = (Element) child.getParentNode();
		nodes = parent.getElementsByTagName( child_tag );
		int size = nodes.getLength();
		Element node = null;
		String attValue = null;
		int count = 0;
		// All descendants named child_tag are counted, not only siblings; href elements are
		// excluded so each referenced value counts once.
		for( int i = 0; i < size; i++ )
		{
			node = (Element) nodes.item( i );
			attValue = node.getAttribute( "href" );
			if( (attValue == null) || (attValue.equals( "" )) )
			{
				count++;
			}
		}
		return count;
	}

	/**
	 *  Returns the name of the top node in the XML document.
	 *
	 * @return  String with the name of the top node of the XML document
	 * @see #getTopNode
	 */

	public String getObjectName()
	{
		Element child = getTopNode();
		return child.getNodeName();
	}

	/**
	 *  Returns the top node of the XML document, that is the first element below the SOAP-ENV: and GTObject elements.
	 *
	 * @return    Element representing the top node of the XML document
	 */

	public Element getTopNode()
	{
		// Descends through wrappers by literal name: any name starting with "SOAP-ENV:", or
		// exactly "GTObject". Each time it takes the first element child and skips text nodes. For
		// the test document: Envelope, Body, GTObject, then Message.
		Element child = _document.getDocumentElement();
		while( (child.getNodeName().startsWith( "SOAP-ENV:" )) || (child.getNodeName().equals( "GTObject" )) )
		{
			NodeList list = child.getChildNodes();
			int count = list.getLength();
			// An empty wrapper stops the descent and is itself returned.
			if( count == 0 )
			{
				break;

			}
			Node node = null;
			Element wrapper = child;
			for( int i = 0; i < count; i++ )
			{
				node = list.item( i );
				if( node.getNodeType() == Node.ELEMENT_NODE )
				{
					child = (Element) node;
					break;
				}
			}
			if( child == wrapper )
			{
				break;
			}
		}
		return child;
	}

	/**
	 *  Selects an element from the SOAP document, according to the specified dot-separated path. Use of square brackets
	 * after an element name in the path selects a specific element among those with the same name.
	 *
	 * @param  path              dot-separated path that identifies an element
	 * @return          Element identified by the path
	 */
	public Element accessElement( String path ) throws SoapReaderException
	{
		return accessElement( path, _document.getDocumentElement() );
	}

	/**
	 *  Selects an element below the given start element, see accessElement(String path).
	 */
	private Element accessElement( String path, Element start ) throws SoapReaderException
	{
		// Each step searches all descendants of the current element in document order, not only
		// direct children. The index counts every match, including href elements, so "a.b[1]" is
		// the second b anywhere below a.
		Element child = start;
		// An empty path yields no tokens and returns the start element itself.
		StringTokenizer tokens = new StringTokenizer( path, "." );
		while( tokens.hasMoreTokens() )
		{
			String token = tokens.nextToken();
			String tag = token;
			int no = 0;
			int subpos = token.indexOf( '[' );
			if( subpos > -1 )
			{
				tag = token.substring( 0, subpos );
				int endsubpos = token.indexOf( ']' );
				// A missing ']' or a non-numeric index makes parsing throw, and index 0 is used.
				try
				{
					no = Integer.parseInt( token.substring( subpos + 1, endsubpos ) );
				}
				catch ( Exception ex )
				{
					// No valid index within the brackets. Assume zero.
					no = 0;
				}
			}
			// When the current element already has the step's name, the step stays on it and its
			// index is ignored; this lets a path start with the root's own name.
			if( !child.getNodeName().equals( tag ) )
			{
				NodeList nodes = child.getElementsByTagName( tag );
				if( no < nodes.getLength() )
				{
					child = (Element) nodes.item( no );

					String attValue = child.getAttribute( "href" );
					// After a reference is resolved, the next step searches below the referenced
					// element, not below the referring one.
					if( (attValue != null) && (!attValue.equals( "" )) )
					{
						child = resolveReference( tag, attValue );
					}
				}
				else
				{
					throw new SoapReaderException( "Element: " + tag + " in " + path + " not found." );
				}
			}
		}
		return child;
	}

	/**
	 *  Searches the document to find an element with the corresponding id. Elements with the given name are searched
	 * first, then the element children of the parent of the top node. A back-reference has the form of the "href" attribute.
	 *
	 * @param  back_tag  Element name to search
	 * @param  value href attribute, the href string may contain a number sign (#) to designate a reference to an id
	 * @return          Document Element the href attribute pointing to
	 * @see #accessElement
	 */
	Element resolveReference( String back_tag, String value ) throws SoapReaderException
	{
		// Ids are matched per element name first, so the same id may appear on different tags. In
		// the built-in test, "#id1" from a recOne reaches the recOne with id1, not the paramOne or
		// Message with id1.
		Element child = null;
		String id = value;
		// The id is the text after the first '#', or the whole value when there is none: "#id4"
		// and "id4" both give id4.
		int id_pos = value.indexOf( '#' );
		if( id_pos > -1 )
		{
			id = value.substring( id_pos + 1 );
		}
		child = _document.getDocumentElement();
		NodeList nodes = child.getElementsByTagName( back_tag );
		child = null;
		int size = nodes.getLength();
		for( int i = 0; i < size; i++ )
		{
			child = (Element) nodes.item( i );
			String attValue = child.getAttribute( "id" );
			if( (attValue != null) && (attValue.equals( id )) )
			{
				break;
			}
			else
			{
				child = null;
			}
		}
		// The fallback scans only the element children of the top node's parent (GTObject in the
		// test document), not deeper levels, and ignores the element name.
		if( child == null )
		{
			child = getTopNode();
			child = (Element) child.getParentNode();
			NodeList list = child.getChildNodes();
			int count = list.getLength();
			for( int i = 0; i < count; i++ )
			{
				if( list.item( i ).getNodeType() == Node.ELEMENT_NODE )
				{
					child = (Element) list.item( i );
					String attValue = child.getAttribute( "id" );
					if( (attValue != null) && (attValue.equals( id )) )
					{
						break;
					}
					else
					{
						child = null;
					}
				}
				// This is reached only when the last child was checked without a break, so a match
				// on the final child is still returned.
				if( count == (i + 1) )
				{
					throw new SoapReaderException( "Element ID: " + back_tag + "[" + id + "]" + " not found." );
				}
			}
		}
		return child;
	}

	/**
	 *  Parses the SOAP XML document and returns the paths corresponding to each leaf element, starting at the top node.
	 * Paths are generated from the name of the nodes in the DOM document. Elements with repeated names are given an index
	 * within square brackets, so the paths can be passed to getElement(String path).
	 * @return  ArrayList of String representing the elements paths of the SOAP document
	 * @see #walkTree
	 */
	public ArrayList<String> getElementPaths()
	{
		Element node = getTopNode();
		ArrayList<String> array = new ArrayList<>();
		String path = node.getNodeName();
		walkTree( node, array, path );

		return array;
	}

	/**
	 *  Walks the children of the given element in search of leaf nodes and adds their path to the ArrayList array.
	 * Elements with repeated names are given an index using square brackets to access specific elements.
	 * Back-references are resolved and walked.
	 * @param  element DOM Element, varies according to the recursive calls
	 * @param  array ArrayList to which the method adds Strings containing node paths
	 * @param  path current path accessed in the path hierarchy
	 */

	private void walkTree( Element element, ArrayList<String> array, String path )
	{
		// First pass: child_name is the first element child's tag, and count is the number of
		// later siblings with that tag. Any other tag is indexed in the second loop when it repeats.
		// For listOne's three recOne children, count is 2 and the paths get recOne[0] to
		// recOne[2].
		NodeList nodes = element.getChildNodes();
		int num_nodes = nodes.getLength();
		Node node = null;
		String tag = null;
		String child_name = null;
		int count = 0;
		for( int i = 0; i < num_nodes; i++ )
		{
			node = nodes.item( i );
			if( node.getNodeType() == Node.ELEMENT_NODE )
			{
				tag = node.getNodeName();
				if( child_name == null )
				{
					child_name = tag;
				}
				else
				{
					if( tag.equals( child_name ) )
					{
						count++;
					}
				}
			}
		}
		int index = 0;

		for( int i = 0; i < num_nodes; i++ )
		{
			node = nodes.item( i );
			if( node.getNodeType() == Node.ELEMENT_NODE )
			{
				tag = node.getNodeName();
				IAppendable new_path = AppendableFactory.createAppendable( 20, 100 );
				new_path.append( path ).append( "." );
				boolean referenced = false;
				if( (count > 0) && (tag.equals( child_name )) )
				{
					new_path.append( tag ).append( "[" ).append( index ).append( "]" );
					index++;
					referenced = true;
				}
				else if( countChildren( nodes, tag, num_nodes ) > 1 )
				{
					new_path.append( tag ).append( "[" ).append( countChildren( nodes, tag, i ) ).append( "]" );
					referenced = true;
				}
				else
				{
					new_path.append( tag );
				}
				String attValue = ((Element) node).getAttribute( "href" );
				// If the href attribute exists, resolve it
				if( (attValue != null) && (!attValue.equals( "" )) )
				{
					// An href that cannot be resolved contributes no path.
					try
					{
						node = resolveReference( node.getNodeName(), attValue );
						// A referenced element whose name is not repeated still gets "[0]".
						if( !referenced )
						{
							new_path.append( "[0]" );
						}
						walkTree( (Element) node, array, new_path.toString() );
					}
					catch ( SoapReaderException ex )
					{

					}
				}
				else
				{
					// An element with no children goes to walkTree, which adds nothing for it.
					Node child = node.getFirstChild();
					// A text child makes a leaf node, otherwise walk down the tree
					if( (child != null) && (child.getNodeType() == Node.TEXT_NODE) )
					{
						array.add( new_path.toString() );
					}
					else
					{
						walkTree( (Element) node, array, new_path.toString() );
					}
				}
			}
		}
		// Records an element whose only child is text when walkTree reaches it directly, as for
		// href targets and a text-only top node; the loop above does not add these.
		if( (num_nodes == 1) && (nodes.item( 0 ).getNodeType() == Node.TEXT_NODE) )
		{
			array.add( path );
		}

	}

	private int countChildren( NodeList nodes, String tag, int end )
	{
		int retval = 0;
		for( int i = 0; i < end; i++ )
		{
			if( (nodes.item( i ).getNodeType() == Node.ELEMENT_NODE) && nodes.item( i ).getNodeName().equals( tag ) )
			{
				retval++;
			}
		}
		return retval;
	}

	/**
	 *  Tests this class using a built-in SOAP document or using a file passed as a parameter.
	 *
	 * @param  args       path to SOAP document and path of the file to save the Base64 data to
	 */
	public static void main( String[] args )
	{
		String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<SOAP-ENV:Envelope SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<SOAP-ENV:Body>"
				+ "<GTObject>"
				+ "<Message id=\"id1\">"
				+ "<methodOne>"
				+ "<paramOne href=\"#id1\"/>"
				+ "<paramOne href=\"#id2\"/>"
				+ "<paramTwo>"
				+ "<recOne>"
				+ "<Number xsi:type=\"xsd:decimal\">12.34</Number>"
				+ "<Name>Java Man</Name>"
				+ "</recOne>"
				+ "</paramTwo>"
				+ "<paramThree>"
				+ "<listOne href=\"#id4\"/>"
				+ "</paramThree>"
				+ "</methodOne>"
				+ "</Message>"
				+ "<Message href=\"#id1\"/>"
				// Back-reference to the Message element above
				+ "<paramOne id=\"id1\">Hello world</paramOne>"
				+ "<paramOne id=\"id2\">&lt;Goodbye&#9;world&gt;</paramOne>"
				+ "<listOne id=\"id4\">"
				+ "<recOne href=\"#id1\"/>"
				+ "<recOne href=\"#id2\"/>"
				+ "<recOne href=\"#id3\"/>" + "</listOne>"
				+ "<recOne id=\"id1\"><Number>3.412</Number><Name>Pi</Name></recOne>"
				+ "<recOne id=\"id2\"><Number>100000</Number><Name>Real value</Name></recOne>"
				+ "<recOne id=\"id3\"><Number>999</Number><Name>Emergency number</Name></recOne>" + "</GTObject></SOAP-ENV:Body></SOAP-ENV:Envelope>";

		try
		{
			// With arguments, both a SOAP file and an output file name are required.
			if( args.length > 0 )
			{
				FileInputStream in = new FileInputStream( args[ 0 ] );
				SoapReader reader;
				try
				{
					byte[] buffer = new byte[ in.available() ];
					int length = in.read( buffer );
					text = new String( buffer, 0, length );
					reader = new SoapReader( text );
				}
				finally
				{
					in.close();
				}
				// Test the saveByteElement using a SOAP document that contains
				// a "Message.methodOne.paramOne" Base 64 encoded node.
				reader.saveByteElement( "Message.methodOne.paramOne", args[ 1 ] );
			}
			else
			{

				System.out.println( "Input: " + text );
				SoapReader reader = new SoapReader( text );
				// paramThree holds an element, so getElement returns it rendered as a SOAP
				// document.
				System.out.println( "Subtree: " + reader.getElement( "Message.methodOne.paramThree" ) );
				System.out.println( "Root name: " + reader.getObjectName() );
				Object value = reader.getObjectElement( "Message.methodOne.paramTwo.Number" );
				System.out.println( "Object: " + value.toString() );
				// For this document the count is 2, see numElements.
				int count = reader.numElements( "Message.methodOne.paramOne" );
				String strval;
				for( int i = 0; i < count; i++ )
				{
					strval = reader.getElement( "Message.methodOne.paramOne[" + i + "]" );
					System.out.println( "paramOne[" + i + "]: " + strval );
				}
				ArrayList<String> paths = reader.getElementPaths();
				System.out.println( "\nPaths: " + paths.toString() );
			}
		}
		catch ( SoapReaderException ex )
		{
			System.err.println( ex.getMessage() );
		}
		catch ( IOException ex )
		{
			System.err.println( ex.getMessage() );
		}
	}
}
