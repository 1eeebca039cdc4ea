/*
 * Extends OrderedLayoutChild into a container holding an optional layoutManagerObjectReference
 * string and an ordered array of OrderedLayoutChild children. After the superclass constructor
 * runs, this constructor reads the attribute and converts each element child through the
 * Converter, keeping only OrderedLayoutChild results. A LayoutContainer is itself an
 * OrderedLayoutChild, so a child that converts to a container nests, and getElementContents then
 * recurses through that tree. addChildren and removeChildren build a new array, while setChildren
 * writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LayoutContainer extends OrderedLayoutChild
    implements ILayoutContainer
{
	public LayoutContainer()
	{
	}
	
	public LayoutContainer(Node node, Converter converter)
	{
		super(node,converter);
		NamedNodeMap attrs = node.getAttributes();
		Node item = null;

		item = attrs.getNamedItem("layoutManagerObjectReference");
		if (item != null)
		{
			// Left null when the attribute is absent; getElementContents then writes no such
			// attribute.
			layoutManagerObjectReference = item.getNodeValue();
		}

		Vector childrensV = new Vector();
		childrens = new OrderedLayoutChild [0];
		for (Node tmp = node.getFirstChild(); tmp != null; tmp = tmp.getNextSibling())
		{
			String tagName = tmp.getNodeName();
			// Skips localisation tags ending in "_loc" and DOM pseudo-nodes such as "#text", so
			// whitespace never reaches the converter.
			if (!tagName.endsWith("_loc") && tagName.charAt(0) != '#')
			{
				Object item1 = getConverted(tmp);
				if (item1 == null)
				{
					item1 = converter.elementToObject(tagName,tmp);
					putConverted(tmp,item1);
				}
				if (item1 == null || !(item1 instanceof Definition))
				{
					// it might be an inner definition
					String subClassName = "LayoutContainer";
					tagName = subClassName + "$" + tagName;
					if (item1 == null)
					{
						// Reached only when the plain conversion gave null, retrying under a name
						// such as "LayoutContainer$Foo" with this container as owner.
						item1 = converter.elementToNestedObject(this,LayoutContainer.class,tagName,tmp);
						putConverted(tmp,item1);
					}
				}

				// Children that convert to any other type, or to null after both attempts, are
				// dropped from childrens.
				if (item1 instanceof OrderedLayoutChild)
				{
					childrensV.addElement(item1);
				}
			}
		}
		// If two element children separated by whitespace convert to a LayoutGroup and a
		// LayoutChildFormComponent, the typed array has length 2, in that order.
		childrens = (OrderedLayoutChild [])(childrensV.toArray(childrens));
	}

	public String getTypeName()
	{
		return "LayoutContainer";
	}

	public void copyFrom (Object object)
	{
		super.copyFrom(object);
		LayoutContainer src = (LayoutContainer)object;
		this.layoutManagerObjectReference = src.layoutManagerObjectReference;
		// Assigns the reference, so a shallow clone shares the children array with its source.
		this.childrens = src.childrens;
	}

	public LayoutContainer cloneShallow()
	{
		LayoutContainer newObj = new LayoutContainer();
		newObj.copyFrom (this);
		return newObj;
	}

	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
		addAttribute(buffer,"layoutManagerObjectReference",layoutManagerObjectReference);
	}

	protected void addElements (StringBuffer buffer, boolean includeLocales)
	{
		super.addElements(buffer,false);
		// Writes child elements after the inherited ones, in array order; false is passed for
		// includeLocales whatever the caller asked.
		addArrayOfElements(buffer,childrens);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document dom)
	{
		Element element = dom.createElement("LayoutContainer");
		getElementContents(dom,element);
		return element;
	}

	protected void getElementContents (org.w3c.dom.Document dom, org.w3c.dom.Element element)
	{
		super.getElementContents (dom, element);
		if (layoutManagerObjectReference != null)
		{
			element.setAttribute("layoutManagerObjectReference",""+layoutManagerObjectReference);
		}
		if (childrens != null)
		{
			for (int i=0; i<childrens.length; ++i)
			{
				// Each child builds its own element, so nested containers recurse here to any
				// depth.
				element.appendChild(childrens[i].getElementNode(dom));
			}
		}
	}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences (criterion, analyserFactory, location, objectType));
		// The null check sits in the loop condition, so a null array yields only the superclass
		// results.
		for ( int i = 0; childrens != null && i < childrens.length; i++ )
		{
			addToResults (criterion,analyserFactory,_results, childrens[i], location + ".childrens",objectType);
		}
		return _results;
	}

    public boolean equals(Object obj)
    {
    	return super.equals(obj);
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	// layoutManagerObjectReference
	private String layoutManagerObjectReference;
	public String getLayoutManagerObjectReference()
	{
		return layoutManagerObjectReference;
	}
	public void setLayoutManagerObjectReference (String x)
	{
		layoutManagerObjectReference = x;
	}

	// childrens - array
	private OrderedLayoutChild [] childrens;
	public OrderedLayoutChild [] getChildrens()
	{
		return childrens;
	}
	public void setChildrens(OrderedLayoutChild [] x)
	{
		childrens = x;
	}
    public com.norlabex.common.bpd.interfaces.IOrderedLayoutChild [] getIChildrens()
	{
        return getChildrens();
	}
	public OrderedLayoutChild [] newChildrens(int size)
	{
		childrens = new OrderedLayoutChild[size];
		return childrens;
	}
	public void addChildren (OrderedLayoutChild x)
	{
		OrderedLayoutChild [] newArray;
		if (childrens == null)
		{
			newArray = new OrderedLayoutChild[1];
		}
		else
		{
			// Copies into a new array one slot longer on each call; a caller holding the array
			// from getChildrens keeps the old one, without x.
			newArray = new OrderedLayoutChild[childrens.length+1];
			System.arraycopy(childrens,0,newArray,0,childrens.length);
		}
		childrens = newArray;
		childrens[childrens.length-1] = x;
	}
	public OrderedLayoutChild getChildren (int index)
	{
		return childrens[index];
	}
    public com.norlabex.common.bpd.interfaces.IOrderedLayoutChild getIChildren (int index)
	{
        return getChildren(index);
	}
	public void removeChildren (OrderedLayoutChild x)
	{
		Vector childrensV = new Vector();
		if (childrens != null)
		{
			for (int i=0; i<childrens.length; ++i)
			{
				childrensV.addElement(childrens[i]);
			}
		}
		// Removes only the first element equal to x; the new array is never null, even if
		// childrens was null.
		childrensV.remove(x);
		childrens = new OrderedLayoutChild[0];
		childrens = (OrderedLayoutChild [])(childrensV.toArray(childrens));
	}
	public void setChildren (int index, OrderedLayoutChild value)
	{
		// Writes in place, so any holder of this array, including a shallow clone, sees the
		// change; throws when childrens is null or the index is outside 0..length-1.
		childrens[index] = value;
	}
	public int getNumberChildrens()
	{
		return childrens != null ? childrens.length : 0;
	}

	/**
	 * LayoutGroup declares no getESClassname of its own, so calling it through LayoutGroup also
	 * returns this value.
	 */
	private static final String esClassname = "GTLayoutContainer";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod always defers to the superclass.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String methodName)
	{
		if (esClassMethodParams.contains(methodName))
			return true;
		else
			return super.esHasClassMethod(methodName);
	}

	/**
	 * Must stay above the static blocks, which run in textual order and add to it.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public static final String esIMsetLayoutManagerString  = "setLayoutManager";
	public static final int    esIMsetLayoutManagerHash    = esIMsetLayoutManagerString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMsetLayoutManagerString);
	}
	public static final String esIMaddFieldString  = "addField";
	public static final int    esIMaddFieldHash    = esIMaddFieldString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddFieldString);
	}
	public static final String esIMaddButtonString  = "addButton";
	public static final int    esIMaddButtonHash    = esIMaddButtonString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddButtonString);
	}
	public static final String esIMaddComponentString  = "addComponent";
	public static final int    esIMaddComponentHash    = esIMaddComponentString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddComponentString);
	}
	public static final String esIMaddLayoutGroupString  = "addLayoutGroup";
	public static final int    esIMaddLayoutGroupHash    = esIMaddLayoutGroupString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddLayoutGroupString);
	}
	public static final String esIMaddPropertyString  = "addProperty";
	public static final int    esIMaddPropertyHash    = esIMaddPropertyString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddPropertyString);
	}
	/**
	 * Returns true for the six names registered above and otherwise defers to the superclass.
	 */
	public boolean esHasInstanceMethod (String methodName)
	{
		if (esInstanceMethodParams.contains(methodName))
			return true;
		else
			return super.esHasInstanceMethod(methodName);
	}
}
