/*
 * Holds one JavascriptFunction, targetName, read from the converted children of a DOM node and
 * written back as the only child of a Target element. copyFrom and cloneShallow share that same
 * targetName object. findReferences reports it after the superclass results under the path suffix
 * ".targetName".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.ITarget;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Target implementation.
 *
 */

public class Target extends Definition implements ITarget
{
	private JavascriptFunction targetName;

	public Target ()
	{
		super();
	}
	
	/**
	 * The superclass is built with its no-argument constructor; the node is read only for its
	 * children.
	 */
	public Target (Node node, Converter converter)
	{
		super();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String localName = child.getNodeName();
			if (localName.endsWith("_loc")) continue;
			// Skips "_loc" children and '#'-named DOM nodes such as text and comments.
			if (localName.charAt(0)=='#') continue;
			Object value = getConverted(child);
			if (value == null)
			{
				value = converter.elementToObject(localName,child);
				putConverted(child,value);
			}
			// Only when no value exists is elementToNestedObject tried, under the name "Target$"
			// plus the element name.
			if ((value == null) || !(value instanceof Definition))
			{
    			localName = "Target$" + localName;
				if (value == null)
				{
					value = converter.elementToNestedObject(this,Target.class,localName,child);
					putConverted(child,value);
				}
			}
			// Each JavascriptFunction child overwrites the previous one, so with several such
			// children the last one wins; other values are ignored.
			if (value instanceof JavascriptFunction)
				targetName = (JavascriptFunction)value;
		}
	}

	//
	// The getTypeName() method
	
	public String getTypeName()
	{
		return "Target";
	}

	//
	// The copyFrom() method
	
	public void copyFrom(Object obj)
	{
		// Copies only targetName, by reference. A non-Target argument throws ClassCastException.
		Target source = (Target)obj;
		targetName = source.targetName;
	}

	//
	// The cloneShallow() method
	
	public Target cloneShallow()
	{
		Target clone = new Target();
		clone.copyFrom(this);
		return clone;
	}

	//
	// The addAttributes() method
	
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}

	//
	// The addElements() method
	
	protected void addElements(StringBuffer buffer, boolean writeLocale)
	{
		// writeLocale is not passed on; the superclass always receives false.
		super.addElements(buffer,false);
		addElement(buffer,targetName);
	}

	//
	// The getElementNode() method
	
	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement("Target");
		getElementContents(doc,e);
		return e;
	}

	//
	// The getElementContents() method
	
	protected void getElementContents(Document doc, Element element)
	{
		// When targetName is null, the Target element is left with no children.
		if (targetName != null)
			element.appendChild(targetName.getElementNode(doc));
	}
	
	//
	// The findReferences() method
	
	public java.util.List<IReference> findReferences(ISearchCriterion search_criterion, IAnalyserFactory reference_analyser, String path, String objType)
	{
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(search_criterion, reference_analyser, path, objType));
		// For path "p" the entry is tagged "p.targetName".
		addToResults(search_criterion,reference_analyser,_results,targetName,path+".targetName",objType);
		return _results;
	}
	
    

    //
	// The equals() method
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	
	//
	// The hashCode() method
	
	public int hashCode()
	{
		return super.hashCode();
	}
	
	//
	// Accessor methods.
	
	public JavascriptFunction getTargetName ()
	{
		return targetName;
	}
	
	public void setTargetName (JavascriptFunction value)
	{
		targetName = value;
	}
	
	public IJavascriptFunction getITargetName ()
	{
		return getTargetName();
	}
	

}
