package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyle;
import com.norlabex.common.bpd.interfaces.IStyleComponent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A reference that carries a type string and at most one Style child element.
 */
public class StyleComponent extends Reference
	implements IStyleComponent
{
	public StyleComponent() { }
	public StyleComponent(Node node, Converter converter)
	{
		// The superclass reads the reference's own attributes before the type attribute and the
		// Style child are read here.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// Look for type attribute
		attribute = attributes.getNamedItem("type");
		if (attribute != null)
			type = attribute.getNodeValue();
		// Read the child elements
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Ignore text "_loc" elements and white space
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			// Convert if not already
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null)
			{
				// See if there is a converter for this
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			// If we didn't find a converter convert this element to a nested object
			if ((nodeObject == null) || (!(nodeObject instanceof Definition)))
			{
				// A child that is not a Definition is converted as a nested object of
				// StyleComponent under "StyleComponent$" plus the element name, but only when no
				// converter produced an object.
				nodeName = "StyleComponent" + "$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = converter.elementToNestedObject(this, StyleComponent.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// Put the node into the correct container
			if (nodeObject instanceof Style)
				style = (Style)nodeObject;
		}
	}

	/**
	 * Gets the type of the object.
	 * @return the type of the object
	 */
	public String getTypeName()
	{
		return "StyleComponent";
	}

	/**
	 * Copy the attributes of the source into this object.
	 * @param object the object to copy from
	 */
	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		StyleComponent sourceObject = (StyleComponent)object;
		type = sourceObject.type;
		// The Style instance is shared with the source, not copied, so edits to it are seen by
		// both components.
		style = sourceObject.style;
	}

	/**
	 * Perform a shallow clone of this object
	 * A shallow clone will copy the attributes but any elements that are referenced will not be
	 * cloned.  So the shallow clone is not an independant copy.
	 * @return the new object
	 */
	public StyleComponent cloneShallow()
	{
		StyleComponent copiedObject = new StyleComponent();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add the attributes for this node to the buffer.
	 * @param buffer the buffer to write to
	 */
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "type", type);
	}

	/**
	 * Add the elements for this node to the buffer.
	 * @param buffer the buffer to write to
	 * @param localeWritten ignored; the superclass is always called with false
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, false);
		// write the style property - sub element
		addElement(buffer, style);
	}

	/**
	 * Creates the DOM element for this object.
	 * @param document the document
	 * @return the node
	 */
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("StyleComponent");
		getElementContents(document, element);
		return element;
	}

	/**
	 * Adds the attributes and child elements of this object to the specified element.
	 * @param document the document
	 * @param element the element to fill
	 */
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		// type is left out when null. The Style element is appended after the superclass content,
		// so it follows any children the superclass adds.
		if (type != null)
			element.setAttribute("type", type + "");
		// write the style property - sub element
		if (style != null)
		    element.appendChild(style.getElementNode(document));
	}

	/**
	 * Collects the references of this object and its style that match the search criterion.
	 * @param criterion the search criterion to match references to
	 * @param analyserFactory the analyser factory
	 * @param location the location of this style component in the tree (references).
	 * @param objectType the object type
	 * @return the matching references
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// The style is searched under the path location + ".style", and a null style is passed on
		// to addToResults as it is.
		addToResults(criterion, analyserFactory, _results, style, location + "." + "style", objectType);
		return _results;
	}

	/**
	 * Determines if this object is equal to the given object, as decided by the superclass.
	 * @param object the object to be compared with this object
	 * @return true if this object is the same as the object argument, false otherwise
	 */
	public boolean equals(Object object)
	{
		return super.equals(object);
	}

    /**
	 * Returns the hash code value for this object.
	 * 
	 * @return this object's hash code
	 */
	public int hashCode()
	{
		return super.hashCode();
	}


	private String type;
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }

	private Style style = null;
	public Style getStyle() { return style; }
	public void setStyle(Style style) { this.style = style; }

	public IStyle getIStyle() { return getStyle(); }

}
