/*
 * Holds a mapping from an operation name to a request message name and a response message name,
 * kept as three optional string attributes on a Definition. The XML constructor reads them from
 * the node's attributes. They are written back as attributes both to a StringBuffer, through
 * addAttributes, and to a DOM element, through getElementContents; the type has no child elements
 * of its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageNameMapping;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MessageNameMapping extends Definition
	implements IMessageNameMapping {

	/**
	 * Returns name of this XML element.
	 */
	public String getTypeName() {
		return "MessageNameMapping";		
	}

	/**
	 * copy content from given source object into this object.
	 */
	public void copyFrom(Object object) {
		// Copies just the three names; a source of another type throws ClassCastException.
		MessageNameMapping source = (MessageNameMapping)object;
		operationName = source.operationName;
		requestMessageName = source.requestMessageName;
		responseMessageName = source.responseMessageName;
	}
	
 	/**
  * implement shallow cloning.
	 */
	public MessageNameMapping cloneShallow() {
		MessageNameMapping copiee = new MessageNameMapping();
 		copiee.copyFrom(this);
 		return copiee;
	}
	
	/**
	 * Constructor which converts XML nodes to java objects.
	 */

	public MessageNameMapping(Node node, Converter converter) {
		// Uses the no-argument superclass constructor, so in this constructor only the three
		// attributes are read from the node.
		super();
		// The node must be an Element, because DOM returns null attributes for other node types
		// and the lookups below would then throw NullPointerException.
		NamedNodeMap attrs = node.getAttributes();
		Node attr = null;

	        // attribute "operationName"

	        attr = attrs.getNamedItem("operationName");
	        // A missing attribute leaves the field null, while an attribute that is present but
	        // empty gives an empty string.
	        if (attr != null) operationName = attr.getNodeValue();
	        // attribute "requestMessageName"

	        attr = attrs.getNamedItem("requestMessageName");
	        if (attr != null) requestMessageName = attr.getNodeValue();
	        // attribute "responseMessageName"

	        attr = attrs.getNamedItem("responseMessageName");
	        if (attr != null) responseMessageName = attr.getNodeValue();
	        
	}

	
	/**
	 * Default constructor.
	 */
	public MessageNameMapping() {
	}
	
	/**
	 * Converts attributes to strings.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		// Written after the superclass attributes in the fixed order operationName,
		// requestMessageName, responseMessageName.
		addAttribute(buffer, "operationName", operationName);
		addAttribute(buffer, "requestMessageName", requestMessageName);
		addAttribute(buffer, "responseMessageName", responseMessageName);
	}

	/**
	 * Converts child elements to strings.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// No child elements of its own; only the superclass part is written.
		super.addElements(buffer, false);
	}

	/**
	 * returns XML element for the given document.
	 */
	 
	public Node getElementNode(Document document) {		
		Element element = document.createElement("MessageNameMapping");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * fills XML element for the given document.
	 */

	protected void getElementContents(Document document, Element element) {
		// Null names are skipped, so an unset field produces no attribute at all rather than an
		// empty one.
		if (operationName != null) 
			element.setAttribute("operationName", operationName+""); 
		if (requestMessageName != null) 
			element.setAttribute("requestMessageName", requestMessageName+""); 
		if (responseMessageName != null) 
			element.setAttribute("responseMessageName", responseMessageName+""); 
	}
	
	/**
	 * Compares two MessageNameMapping objects.
	 */

	public boolean equals(Object object) {
		// Delegates, so the three names are not compared here.
		return super.equals(object);
	}
	
	/**
	 * Hash code for comparison operator.
	 */
	public int hashCode() {
		return super.hashCode();
	}



	/**
	 * method to find objects within a design tree.
	 */

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		// Only the superclass hits are returned; the three names are not searched here.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}


	/*--------------------------------------------------------------------------*\
    |                           Attributes of MessageNameMapping                               |
    \*--------------------------------------------------------------------------*/
        
          private String operationName;
          private String requestMessageName;
          private String responseMessageName;
        public String getOperationName()
        {
          return operationName;
        }
        
        public void setOperationName(String operationName)
        {
          this.operationName = operationName;
        }
          public String getRequestMessageName()
        {
          return requestMessageName;
        }
        
        public void setRequestMessageName(String requestMessageName)
        {
          this.requestMessageName = requestMessageName;
        }
          public String getResponseMessageName()
        {
          return responseMessageName;
        }
        
        public void setResponseMessageName(String responseMessageName)
        {
          this.responseMessageName = responseMessageName;
        }
          }
