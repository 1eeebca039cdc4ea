/*
 * Models a named property value of a custom component: a Referenceable plus one free-text value
 * read from the node's "value" attribute. The value is kept as the raw attribute string. It is
 * written back through addAttributes for text output and through getElementContents for DOM
 * output. copyFrom and cloneShallow copy it after calling the inherited copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CustomComponentProperty extends Referenceable
	implements ICustomComponentProperty
{
	public CustomComponentProperty()
	{
	}

	public CustomComponentProperty( Node node, Converter converter )
	{
		super( node, converter );
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem( "value" );
		if ( attribute != null )
		{
			// A missing attribute leaves value null.
			value = attribute.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "CustomComponentProperty";
	}

	public void copyFrom( Object object )
	{
		super.copyFrom( object );
		CustomComponentProperty sourceObject = (CustomComponentProperty)object;
		value = sourceObject.value;
	}

	public CustomComponentProperty cloneShallow()
	{
		CustomComponentProperty copiedObject = new CustomComponentProperty();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
		addAttribute( buffer, "value", value );
	}

	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		super.addElements( buffer, false );
	}

	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "CustomComponentProperty" );
		getElementContents( document, element );
		return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
		// A null value leaves the attribute off the DOM element entirely.
		if ( value != null )
		{
			element.setAttribute( "value", value + "" );
		}
	}

	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
	{
	    List<IReference> _results = new ArrayList<IReference>();
	    // The value string is not searched; only the inherited matches are returned, in a new
	    // list.
	    _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
	    return _results;
	}

public boolean equals( Object o )
{
    // Delegates to the superclass, so value takes no part in equality or hashing here.
    return super.equals( o );
}

public int hashCode()
{
    return super.hashCode();
}

	private String value;
	
	/**
	 * Gets the value attribute.
	 */
	public String getValue()
	{
	    return value;
	}
	
	/**
	 * Sets the value attribute.
	 * @param newValue The new value for the value attribute.
	 */
	public void setValue( String newValue )
	{
	    value = newValue;
	}
	
}
