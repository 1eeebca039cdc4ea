/*
 * Extends OrderedLayoutChild with a single FormComponentReference child, taken from the element
 * children after the superclass constructor has handled the same node. copyFrom, addElements,
 * getElementContents and findReferences each run the superclass step first and then handle the
 * component, so inherited data comes before it. The class also publishes a script-facing class
 * name and a set of instance method names, which esHasInstanceMethod checks before asking the
 * superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutChildFormComponent;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayoutChildFormComponent extends OrderedLayoutChild
	implements ILayoutChildFormComponent
{
	public LayoutChildFormComponent()
	{
	}

	public LayoutChildFormComponent(Node node, Converter converter)
	{
		super(node,converter);
		for (Node tmp = node.getFirstChild(); tmp != null; tmp = tmp.getNextSibling())
		{
			String tagName = tmp.getNodeName();
			if (!tagName.endsWith("_loc") && tagName.charAt(0) != '#')
			{
				// An object already recorded for this node is reused; the converter runs only when
				// none exists, and its result is recorded.
				Object item1 = getConverted(tmp);
				if (item1 == null)
				{
					item1 = converter.elementToObject(tagName,tmp);
					putConverted(tmp,item1);
				}
				if (item1 == null || !(item1 instanceof Definition))
				{
					// it might be an inner definition
					String subClassName = "LayoutChildFormComponent";
					tagName = subClassName + "$" + tagName;
					if (item1 == null)
					{
						item1 = converter.elementToNestedObject(this,LayoutChildFormComponent.class,tagName,tmp);
						putConverted(tmp,item1);
					}
				}

				if (item1 instanceof FormComponentReference)
				{
					// Only the last FormComponentReference child is kept, because each later one
					// overwrites the field; children of other types are ignored.
					component = (FormComponentReference)item1;
}
			}
		}
	}

	public String getTypeName()
	{
		return "LayoutChildFormComponent";
	}

	public void copyFrom (Object object)
	{
		super.copyFrom(object);
		LayoutChildFormComponent src = (LayoutChildFormComponent)object;
		// Copies the reference, so a shallow clone shares the same FormComponentReference object.
		this.component = src.component;
	}

	public LayoutChildFormComponent cloneShallow()
	{
		LayoutChildFormComponent newObj = new LayoutChildFormComponent();
		newObj.copyFrom (this);
		return newObj;
	}

	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
	}

	protected void addElements (StringBuffer buffer, boolean includeLocales)
	{
		super.addElements(buffer,false);
		addElement(buffer,component);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document dom)
	{
		Element element = dom.createElement("LayoutChildFormComponent");
		getElementContents(dom,element);
		return element;
	}

	protected void getElementContents (org.w3c.dom.Document dom, org.w3c.dom.Element element)
	{
		super.getElementContents (dom, element);
		// With no component, the element carries only what the superclass wrote.
		if (component != null)
			element.appendChild(component.getElementNode(dom));
	}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences (criterion, analyserFactory, location, objectType));
  		addToResults (criterion, analyserFactory,_results, component, location + ".component",objectType);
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

	// component
	private FormComponentReference component;
	public FormComponentReference getComponent()
	{
		return component;
	}
	public void setComponent (FormComponentReference x)
	{
		component = x;
	}
    public com.norlabex.common.bpd.interfaces.IFormComponentReference getIComponent()
	{
        return getComponent();
	}

	private static final String esClassname = "GTLayoutChild";

	public static String getESClassname()
	{
		return esClassname;
	}

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod here always falls through to the
	 * superclass answer.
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
	 * Declared before the static blocks below because static initializers run in textual order; a
	 * block that ran before this field was assigned would throw NullPointerException.
	 */
	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public static final String esIMaddPropertyString  = "addProperty";
	public static final int    esIMaddPropertyHash    = esIMaddPropertyString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMaddPropertyString);
	}
	public static final String esIMgetLabelString  = "getLabel";
	public static final int    esIMgetLabelHash    = esIMgetLabelString.hashCode();
	static
	{
		esInstanceMethodParams.add(esIMgetLabelString);
	}

	/**
	 * Returns true for "addProperty" and "getLabel" and otherwise asks the superclass, so names
	 * that the superclass accepts are also accepted here.
	 */
	public boolean esHasInstanceMethod (String methodName)
	{
		if (esInstanceMethodParams.contains(methodName))
			return true;
		else
			return super.esHasInstanceMethod(methodName);
	}

}
