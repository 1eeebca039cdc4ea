/*
 * Holds a custom component's icon as one optional ImageResourceDescriptorReference. It is built
 * from a DOM node's children and written back either as text via addElements or as a DOM element
 * via getElementNode. Each child is converted through the shared cache or the Converter, with a
 * nested-type retry, and the image reference found is kept. cloneShallow copies the reference
 * itself, and findReferences reports it under ".icon".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICustomComponentIcon;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptorReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CustomComponentIcon extends Definition
	implements ICustomComponentIcon
{
	public CustomComponentIcon()
	{
	}

	public CustomComponentIcon( Node node, Converter converter )
	{
		for ( Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling() )
		{
			String nodeName = childNode.getNodeName();
			// Names ending in "_loc" and #-prefixed pseudo-nodes such as #text are skipped before
			// any conversion.
			if ( nodeName.endsWith( "_loc" ) || nodeName.charAt(0) == '#' )
			{
				continue;
			}
			// A cached conversion is reused; otherwise the converter's result is stored against
			// the node for later lookups.
			Object nodeObject = getConverted( childNode );
			if ( nodeObject == null )
			{
				nodeObject = converter.elementToObject( nodeName, childNode );
				putConverted( childNode, nodeObject );
			}
			if ( ( nodeObject == null ) || ( !( nodeObject instanceof Definition ) ) )
			{
				// The "CustomComponentIcon$" prefix is used only for the nested retry made when
				// plain conversion returns null.
				nodeName = "CustomComponentIcon$" + nodeName;
				if ( nodeObject == null )
				{
					nodeObject = converter.elementToNestedObject( this, CustomComponentIcon.class, nodeName, childNode );
					putConverted( childNode, nodeObject );
				}
			}
			// A later image reference child replaces an earlier one, so the last in document order
			// wins.
			if ( nodeObject instanceof ImageResourceDescriptorReference )
			{
				icon = (ImageResourceDescriptorReference)nodeObject;
			}
		}
	}

	public String getTypeName()
	{
		return "CustomComponentIcon";
	}

	public void copyFrom( Object object )
	{
		CustomComponentIcon sourceObject = (CustomComponentIcon)object;
		icon = sourceObject.icon;
	}

	public CustomComponentIcon cloneShallow()
	{
		CustomComponentIcon copiedObject = new CustomComponentIcon();
		copiedObject.copyFrom( this );
		return copiedObject;
	}

	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );
	}

	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		// false is passed up whatever localeWritten holds.
		super.addElements( buffer, false );
		addElement( buffer, icon );
	}

	public Node getElementNode( Document document )
	{
		Element element = document.createElement( "CustomComponentIcon" );
		getElementContents( document, element );
		return element;
	}

	protected void getElementContents( Document document, Element element )
	{
		// With no icon, this method adds nothing to the element.
		if ( icon != null )
		{
			element.appendChild( icon.getElementNode( document ) );
		}
	}

	public List<IReference> findReferences( ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType )
	{
	    List<IReference> _results = new ArrayList<IReference>();
	    _results.addAll( super.findReferences( criterion, analyserFactory, location, objectType ) );
	    // The icon is searched under location plus ".icon", after the inherited matches.
	    addToResults( criterion, analyserFactory, _results, icon, location + ".icon", objectType );
	    return _results;
	}

public boolean equals( Object o )
{
    // Delegates entirely, so two icons are compared without looking at the icon field here.
    return super.equals( o );
}

public int hashCode()
{
    return super.hashCode();
}

	private ImageResourceDescriptorReference icon;
	
	/**
	 * Gets the icon attribute.
	 */
	public ImageResourceDescriptorReference getIcon()
	{
		return icon;
	}
	
	/**
	 * Sets the icon attribute.
	 * @param newIcon The new value for the icon attribute.
	 */
	public void setIcon( ImageResourceDescriptorReference newIcon )
	{
		icon = newIcon;
	}
	
	public IImageResourceDescriptorReference getIIcon() {return this.getIcon();}
	
}
