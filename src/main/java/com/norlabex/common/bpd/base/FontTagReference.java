/*
 * Represents a reference to a FontTag on top of the generic Reference type. Construction, copying,
 * output and search all pass to Reference. The class adds only its type and element names and
 * typed getters that cast the referenced object to FontTag.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFontTag;
import com.norlabex.common.bpd.interfaces.IFontTagReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FontTagReference extends Reference implements IFontTagReference
{

	/*******************************Constructors *****************************/
	public FontTagReference()
	{
		super();
	}

	public FontTagReference(Node pNode, Converter converter)
	{
		super(pNode,converter);
	}

	public String getTypeName()
	{
		return "FontTagReference";
	}

	public void copyFrom(Object pObject)
	{
		super.copyFrom(pObject);
	}

	public FontTagReference cloneShallow()
	{
		FontTagReference lFontTagReference = new FontTagReference();
		lFontTagReference.copyFrom(this);
		return lFontTagReference;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
	}

	//Serialisation
	public Node getElementNode(Document doc)
	{
		// The element name is what keeps this reference distinct from a plain Reference in the DOM
		// output.
		Element lElementNode = doc.createElement("FontTagReference");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		super.getElementContents(doc, pElementNode);
	}

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

		// Returns a fresh list holding the parent's results, so a caller can change it freely.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));
		return _results;
	}

	public final FontTag getFontTag()
	{
		// The cast expects getObject to return a FontTag or null; any other type throws
		// ClassCastException. Because the method is final, subclasses keep this cast.
		return (FontTag)getObject();
	}
	
	public IFontTag getIFontTag() {
		return getFontTag();
	}

}
