/*
 * Holds one platform-specific font choice as two string attributes, platform and fontName. The
 * node constructor runs only the implicit no-argument parent constructor, and copyFrom and
 * getElementContents do not call their parent versions. As a result, only these two fields are
 * read, copied and written to a DOM element, while addAttributes and addElements still pass
 * through to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFontTagValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FontTagValue extends Definition implements IFontTagValue
{

	/*******************************Constructors *****************************/
	public FontTagValue()
	{
		super();
	}

	public FontTagValue(Node pNode, Converter converter)
	{
		// Either attribute may be absent, which leaves its field null.
		NamedNodeMap lMap = pNode.getAttributes();
		Node lNode = null;
		lNode = lMap.getNamedItem("platform");
		if (lNode != null)
			this.platform = lNode.getNodeValue();
		lNode = lMap.getNamedItem("fontName");
		if (lNode != null)
			this.fontName = lNode.getNodeValue();
	}

	public String getTypeName()
	{
		return "FontTagValue";
	}

	public void copyFrom(Object pObject)
	{
		// The cast is unchecked, so the source must be a FontTagValue; the two string references
		// are assigned directly.
		FontTagValue lSourceObject = (FontTagValue) pObject;
		platform = lSourceObject.platform;
		fontName = lSourceObject.fontName;
	}

	public FontTagValue cloneShallow()
	{
		FontTagValue lFontTagValue = new FontTagValue();
		lFontTagValue.copyFrom(this);
		return lFontTagValue;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
		// Both values go to the parent's addAttribute whether or not they are null; what happens
		// with a null is decided inside addAttribute.
		addAttribute(pBuffer, "platform", platform);
		addAttribute(pBuffer, "fontName", fontName);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
	}

	//Serialisation
	public Node getElementNode(Document doc)
	{
		Element lElementNode = doc.createElement("FontTagValue");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		// Each attribute is set only when its field is non-null, so an unset platform or fontName
		// is left out rather than written as "null".
		if (platform != null )
			pElementNode.setAttribute("platform", this.platform + "");
		if (fontName != null )
			pElementNode.setAttribute("fontName", this.fontName + "");
	}

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

		// Returns a fresh list holding the parent's results.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(pSearchCriterion, analyserFactory, path, objectType));
		return _results;
	}

	/*Object equals and hash code */
	public boolean equals(Object o)
	{
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/********************* Attributes accessors *****************************/
	/**
	 * The platform of the font
	 */
	private String platform;
	public String getPlatform()
	{
		return platform;
	}

	public void setPlatform(String pPlatform)
	{
		this.platform = pPlatform;
	}


	/**
	 * The fontName to use on the platform
	 */
	private String fontName;
	public String getFontName()
	{
		return fontName;
	}

	public void setFontName(String pFontName)
	{
		this.fontName = pFontName;
	}


}
