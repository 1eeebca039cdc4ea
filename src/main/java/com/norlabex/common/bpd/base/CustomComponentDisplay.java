/*
 * Models a custom component's display image as one optional ImageResourceDescriptorReference. It
 * is read from the child elements of a DOM node and written back out either as text through
 * addElements or as a DOM element through getElementNode. The node constructor converts each child
 * through a per-node cache and the Converter, and keeps the image reference it finds. copyFrom and
 * cloneShallow copy that reference, not the image object, and findReferences reports it under the
 * suffix ".display".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentDisplay;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptorReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CustomComponentDisplay extends Definition
	implements ICustomComponentDisplay
{
	public CustomComponentDisplay()
	{
	}

	public CustomComponentDisplay( Node node, Converter converter )
	{
		for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
		{
			String nodeName = childNode.getNodeName();
			// Children whose names end in "_loc" are not converted, and neither are DOM
			// pseudo-nodes such as #text or #comment.
			if ( nodeName.endsWith( "_loc" ) || nodeName.charAt(0) == '#' )
			{
				continue;
			}
			// A child converted earlier is taken from the cache. Otherwise the converter builds it
			// and the result is stored against the node.
			Object nodeObject = getConverted( childNode );
			if ( nodeObject == null )
			{
				nodeObject = converter.elementToObject( nodeName, childNode );
				putConverted( childNode, nodeObject );
			}
			// When plain conversion yields null, a second attempt treats the child as a type
			// nested in this class, under the name prefixed "CustomComponentDisplay$". A non-null
			// result that is not a Definition keeps its object, and the prefixed name goes unused.
			if ( ( nodeObject == null ) || ( !( nodeObject instanceof Definition ) ) )
			{
				nodeName = "CustomComponentDisplay$" + nodeName;
				if ( nodeObject == null )
				{
					nodeObject = converter.elementToNestedObject( this, CustomComponentDisplay.class, nodeName, childNode );
					putConverted( childNode, nodeObject );
				}
			}
			// Each matching child overwrites the field, so with several image references the last
			// one in document order is kept.
			if ( nodeObject instanceof ImageResourceDescriptorReference )
			{
				display = (ImageResourceDescriptorReference)nodeObject;
			}
		}
	}

	public String getTypeName()
	{
		return "CustomComponentDisplay";
	}

	public void copyFrom( Object object )
	{
		CustomComponentDisplay sourceObject = (CustomComponentDisplay)object;
		display = sourceObject.display;
	}

	public CustomComponentDisplay cloneShallow()
	{
		CustomComponentDisplay copiedObject = new CustomComponentDisplay();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
	}

	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		// The caller's locale flag is not forwarded; false is passed up whatever localeWritten
		// holds.
		super.addElements( buffer, false );
		addElement( buffer, display );
	}

	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "CustomComponentDisplay" );
		getElementContents( document, element );
		return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		// With no display, this method adds no child to the element.
		if ( display != null )
		{
			element.appendChild( display.getElementNode( document ) );
		}
	}

	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
	{
	    List<IReference> _results = new ArrayList<IReference>();
	    _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
	    // The display is checked against the criterion under location plus ".display", after the
	    // inherited matches are added.
	    addToResults( criterion, analyserFactory, _results, display, location + ".display", objectType );
	    return _results;
	}

public boolean equals( Object o )
{
    // Equality and hashing come from the superclass alone, so the display field is not compared
    // here.
    return super.equals( o );
}

public int hashCode()
{
    return super.hashCode();
}

	private ImageResourceDescriptorReference display;
	
	/**
	 * Gets the display attribute.
	 */
	public ImageResourceDescriptorReference getDisplay()
	{
		return display;
	}
	
	/**
	 * Sets the display attribute.
	 * @param newDisplay The new value for the display attribute.
	 */
	public void setDisplay( ImageResourceDescriptorReference newDisplay )
	{
		display = newDisplay;
	}
	
	public IImageResourceDescriptorReference getIDisplay() {return this.getDisplay();}
	
}
