/*
 * Builds a binary object definition from a DOM element, holding at most one BinaryURL on top of
 * what ObjectDefinition reads and writes. The node constructor converts each child through the
 * Converter and keeps a BinaryURL result. addElements and getElementContents write that URL after
 * the superclass content, and findReferences searches it under the binaryURL path suffix.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBinaryURL;

import java.util.ArrayList;
import java.util.List;

public class BinaryObjectDescriptor
	extends com.norlabex.common.bpd.implementation.ObjectDefinition
	implements com.norlabex.common.bpd.interfaces.IBinaryObjectDescriptor
{
	public BinaryObjectDescriptor()
	{
		super();
	}

	public BinaryObjectDescriptor(org.w3c.dom.Node _node, Converter _converter)
	{
		super(_node, _converter);

		for(org.w3c.dom.Node node = _node.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Filters and converts children the same way BeanObject does: _loc elements and '#'
			// nodes are skipped, and a null result is retried as a nested object under the
			// BinaryObjectDescriptor$ prefix.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;

			Object nodeObject = getConverted(node);
			if (nodeObject == null)
			{
				nodeObject = _converter.elementToObject(nodeName, node);
				putConverted(node, nodeObject);
			}

			if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition))
			{
				nodeName = "BinaryObjectDescriptor$" + nodeName;
				if (nodeObject == null)
				{
					nodeObject = _converter.elementToNestedObject(this, com.norlabex.common.bpd.base.BinaryObjectDescriptor.class, nodeName, node);
					putConverted(node, nodeObject);
				}
			}

			// If several children convert to BinaryURL, the last one in document order wins; any
			// other result is dropped.
			if (nodeObject instanceof BinaryURL)
				binaryURL = (BinaryURL)nodeObject;
		}
	}

	public String getTypeName()
	{
		return "BinaryObjectDescriptor";
	}

	public void copyFrom(Object _source)
	{
		super.copyFrom(_source);

		BinaryObjectDescriptor sourceObject = (BinaryObjectDescriptor)_source;

		// Shares the source's BinaryURL object instead of copying it.
		binaryURL = sourceObject.binaryURL;
	}

	public BinaryObjectDescriptor cloneShallow()
	{
		BinaryObjectDescriptor copiedObject = new com.norlabex.common.bpd.base.BinaryObjectDescriptor();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
	}

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);

		addElement(sb, binaryURL);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
	{
		org.w3c.dom.Element e = doc.createElement("BinaryObjectDescriptor");
		getElementContents(doc, e);
		return e;
	}
	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element e)
	{
		super.getElementContents(doc, e);

		// No child element is added while the URL is unset.
		if (binaryURL != null)
			e.appendChild(binaryURL.getElementNode(doc));
	}

	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _loc, String _definitionType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(_criterion, _analyserFactory, _loc, _definitionType));

		// Searches the URL under the location plus .binaryURL, so "doc" becomes "doc.binaryURL".
		// The field is passed on as it is, even when unset.
		addToResults(_criterion, _analyserFactory, _results, binaryURL, _loc+".binaryURL", _definitionType);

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


	/**
	 * URL of the binary object.
	 */
	private BinaryURL binaryURL;
	public BinaryURL getBinaryURL()
	{
		return binaryURL;
	}
	public void setBinaryURL(BinaryURL v)
	{
		binaryURL = v;
	}
	public IBinaryURL getIBinaryURL()
	{
		return (IBinaryURL)getBinaryURL();
	}
}
