/*
 * Holds one enumeration value: a string read from the XML attribute named value and an optional
 * TranslationCatalogueKey child. The XML constructor fills both fields. copyFrom,
 * addAttributes/addElements and getElementContents carry the same two fields in and out, either as
 * buffer text or as a DOM element named EnumerationValue. findReferences adds the translation key,
 * under the location suffix .translationKey, to whatever the superclass found.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEnumerationValue;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Definition - <code>EnumerationValue</code> - EnumerationValue - this class represents the
 * value of an enumeration definition
 */
public class EnumerationValue extends Definition implements IEnumerationValue
{
	public EnumerationValue()
	{
	}

	public EnumerationValue(Node xmlNode, Converter converter)
	{
		NamedNodeMap attrs = xmlNode.getAttributes();
		Node curItem = null;
		// A missing value attribute leaves value null, which getElementContents then treats as
		// absent and does not write.
		curItem = attrs.getNamedItem("value");
		if (curItem != null)
		{
			value = curItem.getNodeValue();
		}
		for(Node node = xmlNode.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String nodeName = node.getNodeName();
			// Skips children whose names end in _loc, and DOM pseudo-nodes such as #text or
			// #comment, whose names start with '#'.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
			{
				// Reuses an object already converted from this node if there is one; otherwise the
				// converter builds it and the result is recorded against the node with
				// putConverted.
				Object child = getConverted(node);
				if (child == null)
				{
					child = converter.elementToObject(nodeName, node);
					putConverted(node, child);
				}
				if (child == null || !(child instanceof Definition))
				{
					String caption = "EnumerationValue$" + nodeName;
					if (child == null)
					{
						// A nested object is requested only when the converter produced nothing,
						// under a caption such as EnumerationValue$label for a child named label.
						child = converter.elementToNestedObject(this, EnumerationValue.class, caption, node);
						putConverted(node, child);
					}
				}
				// Any other child type is ignored; with several key children, the last one wins.
				if (child instanceof TranslationCatalogueKey)
					translationKey = (TranslationCatalogueKey)child;
			}
		}
	}

	public String getTypeName()
	{
		return "EnumerationValue";
	}

	public void copyFrom(Object other)
	{
		// A non-EnumerationValue argument throws ClassCastException here; both fields are assigned
		// by reference, so the key object is shared with the source.
		EnumerationValue rhs = (EnumerationValue)other;
		// Value Attributes
		value = rhs.value;
		// Object Attributes
		translationKey = rhs.translationKey;
	}

	public EnumerationValue cloneShallow()
	{
		EnumerationValue copiedObject = new EnumerationValue();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		// Value Attributes
		addAttribute(buffer, "value", value);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		localeWritten = false;
		super.addElements(buffer, localeWritten);
		// The key goes after the superclass elements; addElement is handed the field even when it
		// is null.
		addElement(buffer, translationKey);
	}

	// Materialisation interface

    public Node getElementNode(Document doc)
    {
        Element objectNode = doc.createElement("EnumerationValue");
        getElementContents(doc, objectNode);
        return objectNode;
    }

    /**
     * Writes the value attribute and the key's own element, each only when it is not null.
     */
    protected void getElementContents(Document doc, Element objectNode)
    {
	    // Value Attributes
    	if (value != null)
    		objectNode.setAttribute("value", value+"");
    	// Object Attributes
    	if (translationKey != null)
    		objectNode.appendChild(translationKey.getElementNode(doc));
    }

	// Analysis interface
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
	    // Example: with location "form.status", the key is reported under
	    // "form.status.translationKey", after the superclass results.
	    List<IReference> _results = new ArrayList<IReference>();

	    // Add in superclass references.
	    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

	    // Add this object, passing in the relevant location reference.
        addToResults(criterion, analyserFactory, _results, translationKey, location + ".translationKey", objectType);

	    return _results;
	}

	// Convenience methods

	public boolean equals(Object obj)
	{
		// Equality and hashing both defer to the superclass, so the two stay consistent with each
		// other.
		return super.equals(obj);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


	// Value Attributes
	private String value;

	// Object Attributes
	private TranslationCatalogueKey translationKey;

	// Getters and setters
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public TranslationCatalogueKey getTranslationKey()
	{
		return translationKey;
	}

	public void setTranslationKey(TranslationCatalogueKey translationKey)
	{
		this.translationKey = translationKey;
	}

	public ITranslationCatalogueKey getITranslationKey()
	{
		return getTranslationKey();
	}

}
