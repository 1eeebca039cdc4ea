/*
 * Error page resource: a URLResource plus one optional markup string. The XML constructor lets the
 * superclass read its part, then picks up the markup attribute. copyFrom, addAttributes and
 * getElementContents likewise run the superclass step first and then handle markup, so superclass
 * data always comes before the markup on every path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IErrorPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition - <code>ErrorPage</code> - This class represents an error page.
 */
public class ErrorPage extends URLResource implements IErrorPage
{
	public ErrorPage()
	{
	}

	public ErrorPage(Node node, Converter converter)
	{
		// The superclass constructor runs first; only the markup attribute is read here, and if it
		// is missing, markup stays null.
		super(node, converter);
		NamedNodeMap attrs = node.getAttributes();
		Node curItem = null;
		curItem = attrs.getNamedItem("markup");
		if (curItem != null)
		{
			markup = curItem.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "ErrorPage";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
		// Any argument that is not an ErrorPage throws ClassCastException at this cast.
		ErrorPage rhs = (ErrorPage)other;
		// Value Attributes
		markup = rhs.markup;
	}

	public ErrorPage cloneShallow()
	{
		ErrorPage copiedObject = new ErrorPage();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		// Value Attributes
		addAttribute(buffer, "markup", markup);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// The superclass is always told false, whatever the caller passed.
		localeWritten = false;
		super.addElements(buffer, localeWritten);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        Element objectNode = doc.createElement("ErrorPage");
        getElementContents(doc, objectNode);
        return objectNode;
    }

    protected void getElementContents(Document doc, Element objectNode)
    {
	    // The markup attribute is added only when set, so a null markup produces no attribute
	    // rather than the text null.
	    super.getElementContents(doc, objectNode);
	    // Value Attributes
    	if (markup != null)
    		objectNode.setAttribute("markup", markup+"");
	}

	// Analysis interface
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
	    // Returns only the superclass's references, copied into a new list.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    return _results;
	}

	// Convenience methods

	public boolean equals(Object obj)
	{
		// Delegates to the superclass, as does hashCode, keeping the pair consistent.
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


	// Value Attributes
	private String markup;

	// Getters and setters
	public String getMarkup()
	{
		return this.markup;
	}

	public void setMarkup(String markup)
	{
		this.markup = markup;
	}

}
