/*
 * Abstract base for definitions that carry a url string, taken from the XML url attribute. The
 * node constructor reads the attribute, addAttributes writes it after the superclass attributes,
 * and getElementContents sets it on a DOM element only when it is non-null. Because the class is
 * abstract it defines no cloneShallow, and copyFrom copies url alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IResourceProvider;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class ResourceProvider extends Definition implements IResourceProvider
{
	private String url = null;

	public ResourceProvider()
	{
	}

	/**
	 * Reads only url from the node; when the attribute is missing, url stays null.
	 */
	public ResourceProvider(Node pNode,Converter pConverter)
	{
		NamedNodeMap attrMap = pNode.getAttributes();

		Node lNode = null;

		lNode = attrMap.getNamedItem("url");
		if (lNode != null)
			url = lNode.getNodeValue();

	}

	public String getTypeName()
	{
		return "ResourceProvider";
	}

	public void copyFrom(Object pSource)
	{
		// Throws ClassCastException when pSource is not a ResourceProvider.
		ResourceProvider s = (ResourceProvider) pSource;

		url = s.url;

	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);

		addAttribute(pBuffer,"url",url);

	}

	protected void addElements(StringBuffer pBuffer,boolean localeWritten)
	{
		// Passes false for localeWritten, whatever the caller supplied.
		super.addElements(pBuffer,false);

	}

	public Node getElementNode(Document pDoc)
	{
		// The tag is fixed as ResourceProvider unless a subclass overrides this method.
		Element lElement = pDoc.createElement("ResourceProvider");
		getElementContents(pDoc,lElement);
		return lElement;
	}

	protected void getElementContents(Document pDoc,Element pElement)
	{
		if (url != null)
			pElement.setAttribute("url",url+"");
	}

	public List<IReference> findReferences(ISearchCriterion pCriterion, IAnalyserFactory pFactory,String pLocation,String pObjectType)
	{
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(pCriterion,pFactory,pLocation,pObjectType));

		return _results;
	}

	public boolean equals(Object pObject)
	{
		return super.equals(pObject);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String pValue)
	{
		url = pValue;
	}

}
