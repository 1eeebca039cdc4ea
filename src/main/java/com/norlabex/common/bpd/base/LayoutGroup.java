/*
 * Adds a name attribute to LayoutContainer, which still parses and writes the layout manager
 * reference and the children. Each overridden step calls the superclass first and then handles the
 * name, so in addAttributes the name comes after the inherited attributes. getElementNode differs
 * from the container's version only in the tag it creates. The es methods are not overridden, so
 * LayoutGroup answers to the same script method names as LayoutContainer and reports its class
 * name as "GTLayoutContainer".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutGroup;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LayoutGroup extends LayoutContainer
    implements ILayoutGroup
{
	public LayoutGroup()
	{
	}
	
	public LayoutGroup(Node node, Converter converter)
	{
		super(node,converter);
		NamedNodeMap attrs = node.getAttributes();
		Node item = null;
		
		item = attrs.getNamedItem("name");
		if (item != null)
		{
			// Stays null when the attribute is missing, and getElementContents then omits it.
			name = item.getNodeValue();
		}
		
	}

	public String getTypeName()
	{
		return "LayoutGroup";
	}	
	
	public void copyFrom (Object object)
	{
		super.copyFrom(object);
		LayoutGroup src = (LayoutGroup)object;
		this.name = src.name;
	}
	
	public LayoutGroup cloneShallow()
	{
		LayoutGroup newObj = new LayoutGroup();
		newObj.copyFrom (this);
		return newObj;
	}
		
	protected void addAttributes (StringBuffer buffer)
	{
		super.addAttributes (buffer);
		addAttribute(buffer,"name",name);
	}

	protected void addElements (StringBuffer buffer, boolean includeLocales)
	{
		// Adds nothing beyond the container's children and again passes false for includeLocales.
		super.addElements(buffer,false);
	}	
	
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document dom)
	{
		Element element = dom.createElement("LayoutGroup");
		getElementContents(dom,element);
		return element;
	}
	
	protected void getElementContents (org.w3c.dom.Document dom, org.w3c.dom.Element element)
	{
		super.getElementContents (dom, element);
		if (name != null)
		{
			element.setAttribute("name",""+name);
		}
	}
	
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<>();
        // Returns the container's results unchanged; the name field is not searched.
        _results.addAll(super.findReferences (criterion, analyserFactory, location, objectType));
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
    
	// name
	private String name;
	public String getName()
	{
		return name;
	}
	public void setName (String x)
	{
		name = x;
	}
}
