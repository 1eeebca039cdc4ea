/*
 * Adds an optional single annotation child to the attributed-element base. The DOM constructor
 * walks the element's children, converts each one through the converter, and keeps the one that
 * turns out to be an XSannotation. After that, copyFrom, both writers (addElements for the text
 * buffer, getElementContents for DOM output) and findReferences carry that annotation alongside
 * whatever the superclass handles.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotatedElement;
import com.norlabex.common.bpd.interfaces.IXSannotation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XSannotatedElement extends XSattributedElement implements IXSannotatedElement
{

	public XSannotatedElement()
	{
		super();
	}

	public XSannotatedElement(Node elementNode, Converter _converter){
		super(elementNode, _converter);

		Object o;String s;

		Node child = elementNode.getFirstChild();
		while(child != null)
		{
			s = child.getNodeName();
			// Child names starting with '#' belong to DOM text, comment and similar nodes, and
			// names ending in _loc are skipped as well, so only the remaining element children are
			// converted.
			if(!s.endsWith("_loc") && s.charAt(0) != '#')
			{
				// A node converted earlier is fetched from the cache rather than converted again,
				// and a fresh conversion is stored with putConverted.
				o = getConverted(child);
				if(o == null)
				{
					o = _converter.elementToObject(s, child);
					putConverted(child, o);
				}

				// if it is a definition, just leave it, else add XSannotatedElement$ ...
				if(o == null || !(o instanceof Definition))
				{
					s = "XSannotatedElement$" + s;
					// The nested lookup is tried only when the plain lookup gave nothing, and it
					// uses the prefixed name, e.g. annotation becomes
					// XSannotatedElement$annotation.
					if(o == null)
					{
						o = _converter.elementToNestedObject(this, XSannotatedElement.class, s, child);
						putConverted(child, o);
					}
				}
				// With several annotation children each one overwrites the previous, so the last
				// in document order is kept; with none the field stays null.
				if(o instanceof XSannotation){
					annotation = (XSannotation)o;
				}
			}
			child = child.getNextSibling();
		}
	}

	public String getTypeName()
	{
		return "XSannotatedElement";
	}

	public void copyFrom(Object _object)
	{
		super.copyFrom(_object);
		XSannotatedElement castObject = (XSannotatedElement)_object;
		// The annotation reference is shared with the source, not copied.
		annotation = castObject.annotation;
	}

	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
		addElement(sb, annotation);
	}

	public Node getElementNode(Document doc)
	{
		Element element =  doc.createElement("XSannotatedElement");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element)
	{
		super.getElementContents(doc, element);

		// A null annotation adds no child element.
		if(annotation != null){
			Node child = annotation.getElementNode(doc);
			element.appendChild(child);
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String _location, String objectType){

		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, _location, objectType));

		// The annotation is searched under the location with .annotation appended, after the
		// superclass results are collected.
		addToResults(criterion, analyserFactory, _results, annotation, _location + ".annotation", objectType);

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

	private XSannotation annotation;

	public XSannotation getAnnotation(){
		return annotation;
	}
	public void setAnnotation(XSannotation _arg){
		annotation = _arg;
	}
	public IXSannotation getIAnnotation(){
		return getAnnotation();
	}

}
