/*
 * Defines a custom component property's declared type, as a Reference plus an int index into eight
 * fixed type names. The node constructor turns the "type" attribute into that index. Both writers
 * turn it back into a name through getStringEnumForType. A missing or unknown type is written back
 * as "STRING".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentPropertyDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CustomComponentPropertyDefinition extends Reference
	implements ICustomComponentPropertyDefinition
{
	public CustomComponentPropertyDefinition()
	{
	}

	public CustomComponentPropertyDefinition( Node node, Converter converter )
	{
		super( node, converter );
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem( "type" );
		if ( attribute != null )
		{
			// Case-sensitive exact lookup: "BOOLEAN" gives 7, and any other spelling gives -1.
			type = convertEnumForType( attribute.getNodeValue() );
		}
	}

	public String getTypeName()
	{
		return "CustomComponentPropertyDefinition";
	}

	public void copyFrom( Object object )
	{
		super.copyFrom( object );
		CustomComponentPropertyDefinition sourceObject = (CustomComponentPropertyDefinition)object;
		type = sourceObject.type;
	}

	public CustomComponentPropertyDefinition cloneShallow()
	{
		CustomComponentPropertyDefinition copiedObject = new CustomComponentPropertyDefinition();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
		// A type attribute is emitted on every write, even when no type was ever read.
		addAttribute( buffer, "type", getStringEnumForType( type ) );
	}

	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		super.addElements( buffer, false );
	}

	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "CustomComponentPropertyDefinition" );
		getElementContents( document, element );
		return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		super.getElementContents( document, element );
		// The type attribute is always set; an unset or unknown index becomes "STRING".
		element.setAttribute( "type", getStringEnumForType( type ));
	}

	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
	{
	    List<IReference> _results = new ArrayList<IReference>();
	    // No fields of this class are searched; the inherited results are returned in a new list.
	    _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
	    return _results;
	}

public boolean equals( Object o )
{
    return super.equals( o );
}

public int hashCode()
{
    return super.hashCode();
}

	/**
	 * Integer.MAX_VALUE stands for no type read; it matches none of the constants below.
	 */
	private int type = Integer.MAX_VALUE;
	/**
	 * The constants equal positions in TYPE_ENUMS, so reordering either list breaks the mapping.
	 */
	public static final int TYPE_STRING = 0;
	public static final int TYPE_INTEGER = 1;
	public static final int TYPE_FLOAT = 2;
	public static final int TYPE_DECIMAL = 3;
	public static final int TYPE_DATE = 4;
	public static final int TYPE_NUMBER = 5;
	public static final int TYPE_CHARACTER = 6;
	public static final int TYPE_BOOLEAN = 7;
	
	/**
	 * Gets the type attribute.
	 */
	public int getType()
	{
		return type;
	}
	
	/**
	 * Sets the type attribute.
	 * @param newType The new value for the type attribute.
	 */
	public void setType( int newType )
	{
		type = newType;
	}
	
	private static final String[] TYPE_ENUMS = new String[]
	{
		"STRING",
		"INTEGER",
		"FLOAT",
		"DECIMAL",
		"DATE",
		"NUMBER",
		"CHARACTER",
		"BOOLEAN",
	};
	
	public static int convertEnumForType( String name )
	{
		for ( int i = 0; i < TYPE_ENUMS.length; i++ )
		{
			// A null name throws NullPointerException here.
			if ( name.equals( TYPE_ENUMS[i] ) )
			{
				return i;
			}
		}
		// -1 is stored unchanged in type and only replaced by STRING on output.
		return -1;
	}
	
	public static String getStringEnumForType( int index )
	{
		// For example, 3 returns "DECIMAL", while -1, 8 and Integer.MAX_VALUE all return "STRING".
		if ( ( index < 0 ) || ( index >= TYPE_ENUMS.length ) )
		{
			index = TYPE_STRING;
		}
		return TYPE_ENUMS[index];
	}
	
}
