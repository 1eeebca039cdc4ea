/*
 * Maps a representation type definition to and from XML. Four string attributes (platform,
 * logicalName, item, markup) sit beside up to three single child objects and an array of layout
 * manager properties. The node constructor turns each child element into an object through the
 * Converter, caching the result on the node, and then files the object by its runtime type. Output
 * goes either to a string buffer through addAttributes and addElements, or to a DOM element
 * through getElementContents. findReferences walks the same children and tags each result with a
 * dotted location path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataSetupSet;
import com.norlabex.common.bpd.interfaces.IDesignRepresentation;
import com.norlabex.common.bpd.interfaces.ILayoutManagerProperty;
import com.norlabex.common.bpd.interfaces.IPlatformRepresentation;
import com.norlabex.common.bpd.interfaces.IRepresentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation class. Implements all basic XML marshalling.
 */
public class Representation
	extends TypeDefinition
	implements IRepresentation
{

	/**
	 * Constructs a new, empty instance of Representation.
	 */
	public Representation()
	{
	}

	/**
	 * Constructs a new instance of Representation from its XML
	 * representation.
	 */
	public Representation(Node node, Converter converter)
	{
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		if ((attribute = attributes.getNamedItem("platform")) != null)
		{
			platform = attribute.getNodeValue();
		}

		if ((attribute = attributes.getNamedItem("logicalName")) != null)
		{
			logicalName = attribute.getNodeValue();
		}

		if ((attribute = attributes.getNamedItem("item")) != null)
		{
			item = attribute.getNodeValue();
		}

		if ((attribute = attributes.getNamedItem("markup")) != null)
		{
			markup = attribute.getNodeValue();
		}

		// Matching layout properties are gathered in a Vector while scanning, because the count is
		// not known until the loop ends.
		Vector layoutManagerPropertysV = new Vector();
		layoutManagerPropertys = new LayoutManagerProperty[0];

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
			.getNextSibling())
		{
			String nodeName = childNode.getNodeName();
			// Localised siblings (names ending in _loc) and DOM pseudo-nodes whose names start
			// with '#', such as text and comment nodes, are skipped.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
			{
				continue;
			}
			// A node already converted elsewhere is reused from the cache, so each child element
			// maps to one object.
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null)
			{
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			// A result that is null or is not a Definition gets its node name prefixed, so "Foo"
			// becomes "Representation$Foo". Nested conversion is tried only when the result is
			// still null; a non-null non-Definition object keeps its value.
			if (nodeObject == null
				|| !(nodeObject instanceof com.norlabex.common.bpd.base.Definition))
			{
				nodeName = "Representation" + "$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = converter.elementToNestedObject(this,
						com.norlabex.common.bpd.base.Representation.class,
						nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// Objects are filed by runtime type. A later child of the same single-valued type
			// replaces an earlier one, and objects of any other type are dropped.
			if (nodeObject instanceof PlatformRepresentation)
			{
				platformRepresentation = (PlatformRepresentation) nodeObject;
			}
			else
				if (nodeObject instanceof DesignRepresentation)
				{
					designRepresentation = (DesignRepresentation) nodeObject;
				}
				else
					if (nodeObject instanceof DataSetupSet)
					{
						dataSetupSet = (DataSetupSet) nodeObject;
					}
					else
						if (nodeObject instanceof LayoutManagerProperty)
							layoutManagerPropertysV.addElement(nodeObject);
		}
		// Passing the zero-length array gives a typed result, so the field is an empty array
		// rather than null when no layout properties were found.
		layoutManagerPropertys = (LayoutManagerProperty[]) layoutManagerPropertysV
			.toArray(layoutManagerPropertys);

	}

	public String getTypeName()
	{
		return "Representation";
	}

	public void copyFrom(Object object)
	{
		super.copyFrom(object);
		Representation sourceObject = (Representation) object;
		platform = sourceObject.platform;
		logicalName = sourceObject.logicalName;
		// Child objects and the layout property array are shared by reference, so a change made
		// through the copy is visible in the original.
		platformRepresentation = sourceObject.platformRepresentation;
		designRepresentation = sourceObject.designRepresentation;
		item = sourceObject.item;
		markup = sourceObject.markup;
		dataSetupSet = sourceObject.dataSetupSet;
		layoutManagerPropertys = sourceObject.layoutManagerPropertys;
	}

	public Representation cloneShallow()
	{
		Representation copiedObject = new Representation();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "platform", platform);
		addAttribute(buffer, "logicalName", logicalName);
		addAttribute(buffer, "item", item);
		addAttribute(buffer, "markup", markup);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// Children are written in a fixed order: platform representation, design representation,
		// data setup set, then each layout property.
		super.addElements(buffer, false);
		addElement(buffer, platformRepresentation);
		addElement(buffer, designRepresentation);
		addElement(buffer, dataSetupSet);
		addArrayOfElements(buffer, layoutManagerPropertys);
	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("Representation");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		// Attributes and child nodes are added in one pass; each null single-valued field is
		// skipped, as is a null array.
		super.getElementContents(document, element);
		if (platform != null)
		{
			element.setAttribute("platform", platform + "");
		}
		if (logicalName != null)
		{
			element.setAttribute("logicalName", logicalName + "");
		}
		if (platformRepresentation != null)
		{
			element.appendChild(platformRepresentation.getElementNode(document));
		}
		if (designRepresentation != null)
		{
			element.appendChild(designRepresentation.getElementNode(document));
		}
		if (item != null)
		{
			element.setAttribute("item", item + "");
		}
		if (markup != null)
		{
			element.setAttribute("markup", markup + "");
		}
		if (dataSetupSet != null)
		{
			element.appendChild(dataSetupSet.getElementNode(document));
		}
		if (layoutManagerPropertys != null)
		{
			for (int i = 0; i < layoutManagerPropertys.length; i++)
			{
				element.appendChild(layoutManagerPropertys[i]
					.getElementNode(document));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory,
			location, objectType));
		// Each child is searched under a dotted path. For location "root" the design
		// representation is reported as "root.designRepresentation".
		addToResults(criterion, analyserFactory, _results,
			platformRepresentation, location + "." + "platformRepresentation",
			objectType);
		addToResults(criterion, analyserFactory, _results,
			designRepresentation, location + "." + "designRepresentation",
			objectType);
		addToResults(criterion, analyserFactory, _results, dataSetupSet,
			location + "." + "dataSetupSet", objectType);
		// Every array entry gets the same "layoutManagerPropertys" suffix, with no index, so
		// results cannot be told apart by position.
		if (layoutManagerPropertys != null)
		{
			for (int i = 0; i < layoutManagerPropertys.length; i++)
			{
				addToResults(criterion, analyserFactory, _results,
					layoutManagerPropertys[i], location + "."
						+ "layoutManagerPropertys", objectType);
			}
		}
		return _results;
	}

	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/*
	 * Methods for the platform property
	 */

	private String platform = null;

	public String getPlatform()
	{
		return platform;
	}

	public void setPlatform(String platform)
	{
		this.platform = platform;
	}

	/*
	 * Methods for the logicalName property
	 */

	private String logicalName = null;

	public String getLogicalName()
	{
		return logicalName;
	}

	public void setLogicalName(String logicalName)
	{
		this.logicalName = logicalName;
	}

	/*
	 * Methods for the platformRepresentation element
	 */

	private PlatformRepresentation platformRepresentation = null;

	public com.norlabex.common.bpd.base.PlatformRepresentation getPlatformRepresentation()
	{
		return platformRepresentation;
	}

	public void setPlatformRepresentation(
		com.norlabex.common.bpd.base.PlatformRepresentation platformRepresentation)
	{
		this.platformRepresentation = platformRepresentation;
	}

	public com.norlabex.common.bpd.interfaces.IPlatformRepresentation getIPlatformRepresentation()
	{
		return getPlatformRepresentation();
	}

	/*
	 * Methods for the designRepresentation element
	 */

	private DesignRepresentation designRepresentation = null;

	public com.norlabex.common.bpd.base.DesignRepresentation getDesignRepresentation()
	{
		return designRepresentation;
	}

	public void setDesignRepresentation(
		com.norlabex.common.bpd.base.DesignRepresentation designRepresentation)
	{
		this.designRepresentation = designRepresentation;
	}

	public com.norlabex.common.bpd.interfaces.IDesignRepresentation getIDesignRepresentation()
	{
		return getDesignRepresentation();
	}

	/*
	 * Methods for the item property
	 */

	private String item = null;

	public String getItem()
	{
		return item;
	}

	public void setItem(String item)
	{
		this.item = item;
	}

	/*
	 * Methods for the markup property
	 */

	private String markup = null;

	public String getMarkup()
	{
		return markup;
	}

	public void setMarkup(String markup)
	{
		this.markup = markup;
	}

	/*
	 * Methods for the dataSetupSet element
	 */

	private DataSetupSet dataSetupSet = null;

	public com.norlabex.common.bpd.base.DataSetupSet getDataSetupSet()
	{
		return dataSetupSet;
	}

	public void setDataSetupSet(
		com.norlabex.common.bpd.base.DataSetupSet dataSetupSet)
	{
		this.dataSetupSet = dataSetupSet;
	}

	public com.norlabex.common.bpd.interfaces.IDataSetupSet getIDataSetupSet()
	{
		return getDataSetupSet();
	}

	/*
	 * Methods for the layoutManagerPropertys elements
	 */

	private LayoutManagerProperty[] layoutManagerPropertys;

	public LayoutManagerProperty[] getLayoutManagerPropertys()
	{
		return layoutManagerPropertys;
	}

	public void setLayoutManagerPropertys(
		LayoutManagerProperty[] layoutManagerPropertys)
	{
		this.layoutManagerPropertys = layoutManagerPropertys;
	}

	public ILayoutManagerProperty[] getILayoutManagerPropertys()
	{
		return getLayoutManagerPropertys();
	}

	/**
	 * Replaces the current array with n empty (null) slots that the caller must fill through
	 * setLayoutManagerProperty.
	 */
	public LayoutManagerProperty[] newLayoutManagerPropertys(int n)
	{
		layoutManagerPropertys = new LayoutManagerProperty[n];
		return layoutManagerPropertys;
	}

	/**
	 * Grows the array by one and appends the item. With two entries, a new array of length 3
	 * receives copies of both and the item lands at index 2. A null array starts a new one of
	 * length 1.
	 */
	public void addLayoutManagerProperty(LayoutManagerProperty item)
	{
		LayoutManagerProperty[] newArray;
		if (layoutManagerPropertys == null)
		{
			newArray = new LayoutManagerProperty[1];
		}
		else
		{
			newArray = new LayoutManagerProperty[layoutManagerPropertys.length + 1];
			System.arraycopy(layoutManagerPropertys, 0, newArray, 0,
				layoutManagerPropertys.length);
		}
		layoutManagerPropertys = newArray;
		layoutManagerPropertys[layoutManagerPropertys.length - 1] = item;
	}

	public LayoutManagerProperty getLayoutManagerProperty(int n)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside the array, or
		// NullPointerException while the array is null.
		return layoutManagerPropertys[n];
	}

	public ILayoutManagerProperty getILayoutManagerProperty(int n)
	{
		return getLayoutManagerProperty(n);
	}

	public void removeLayoutManagerProperty(LayoutManagerProperty item)
	{
		// Vector.remove(Object) drops only the first entry equal to the item and leaves the rest
		// in order. The field ends up an empty array, not null, even when it was null before.
		Vector layoutManagerPropertysV = new Vector();
		if (layoutManagerPropertys != null)
		{
			for (int i = 0; i < layoutManagerPropertys.length; i++)
			{
				layoutManagerPropertysV.addElement(layoutManagerPropertys[i]);
			}
		}
		layoutManagerPropertysV.remove(item);
		layoutManagerPropertys = new LayoutManagerProperty[0];
		layoutManagerPropertys = (LayoutManagerProperty[]) layoutManagerPropertysV
			.toArray(layoutManagerPropertys);
	}

	public void setLayoutManagerProperty(int n, LayoutManagerProperty value)
	{
		// The slot must already exist, for example after newLayoutManagerPropertys; this never
		// grows the array.
		layoutManagerPropertys[n] = value;
	}

	public int getNumberLayoutManagerPropertys()
	{
		// A null array counts as zero entries, so callers can loop without a null check.
		return layoutManagerPropertys == null ? 0
			: layoutManagerPropertys.length;
	}
}
