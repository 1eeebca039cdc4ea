package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILoginErrorPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A URLResource with an optional markup attribute, stored as "LoginErrorPage".
 */
public class LoginErrorPage extends URLResource implements ILoginErrorPage {
	public LoginErrorPage() {
	}

	public String getTypeName() {
		return "LoginErrorPage";
	}

	/**
 	 * Constructor to create a java object from a XML element.
 	 * @param node XML node
	 * @param converter Delegate to the converter so it can do recursive processing
	 */
	public LoginErrorPage(org.w3c.dom.Node node, Converter converter) {
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node namedItem = null;

		namedItem = attributes.getNamedItem("markup");
		if (namedItem != null) {
			// The attribute text is stored exactly as read. An empty attribute gives an empty
			// string, not null.
			this.markup = namedItem.getNodeValue();
		}

	}

	/**
	 * Return a copy of the java object as an element node for an XML document
	 * @param doc the xml document
	 * @return Node the element node
	 */
	public org.w3c.dom.Node getElementNode(Document doc) {
		Element e = doc.createElement("LoginErrorPage");
		getElementContents(doc, e);
		return e;
	}

	public boolean equals(Object o) {
		// Equality is the parent's. This override adds no comparison of markup.
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	protected void getElementContents(Document doc, Element e) {

		super.getElementContents(doc, e);

		// A null markup omits the attribute, so it reads back as null. An empty string is still
		// written.
		if (this.markup != null)
		 e.setAttribute("markup", this.markup + "");
	}


	public LoginErrorPage cloneShallow() {
		LoginErrorPage copiedObject = new LoginErrorPage();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Copy method for use with cloneShallow/cloneChanged type methods
	 * @param obj
	 */
	public void copyFrom(Object obj) {
		super.copyFrom(obj);
		LoginErrorPage other = (LoginErrorPage) obj;
		// The String reference is shared, which is harmless because strings cannot change.
		markup = other.markup;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "markup", markup);
	}
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}
	
	/**
	 * Finds the references to the given search criterion within the object.
	 * @param criterion
	 * @param _location
	 * @param _type
	 * @return List
	 */
	public List<IReference> findReferences(
	    ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String _type) {

		List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, _location, _type));
        return _results;
	}	


    
    private String markup;

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILoginErrorPage#getMarkup()
	 */
	public String getMarkup() {
		return markup;
	}

	/**
	 * Sets the value for the local member variable (markup).
	 * @param value
	 */
	public void setMarkup(String value) {
		this.markup = value;
	}
 		

}
