/*
 * Models a step that follows a link, adding one optional attribute, unchangedComponentName, to the
 * Step base. The node constructor reads it from the XML attributes after Step has read its own,
 * and copyFrom and cloneShallow carry it over. Both output paths write it after the parent's
 * content: addAttributes writes to the string buffer and getElementContents writes to a DOM
 * element. Equality and hashing come from Step, with no comparison of this field added here.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFollowLink;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FollowLink extends Step implements IFollowLink
{

	/*******************************Constructors *****************************/
	public FollowLink()
	{
		super();
	}

	public FollowLink(Node pNode, Converter converter)
	{
		super(pNode,converter);
		// Runs after the parent constructor has read the node; if the attribute is absent the
		// field stays null.
		NamedNodeMap lMap = pNode.getAttributes();
		Node lNode = null;
		lNode = lMap.getNamedItem("unchangedComponentName");
		if (lNode != null)
			this.unchangedComponentName = lNode.getNodeValue();
	}

	public String getTypeName()
	{
		return "FollowLink";
	}

	public void copyFrom(Object pObject)
	{
		super.copyFrom(pObject);
		// The cast is unchecked, so pObject must be a FollowLink or a subclass; any other type
		// throws ClassCastException.
		FollowLink lSourceObject = (FollowLink) pObject;
		unchangedComponentName = lSourceObject.unchangedComponentName;
	}

	public FollowLink cloneShallow()
	{
		FollowLink lFollowLink = new FollowLink();
		lFollowLink.copyFrom(this);
		return lFollowLink;
	}

	protected void addAttributes(StringBuffer pBuffer)
	{
		super.addAttributes(pBuffer);
		addAttribute(pBuffer, "unchangedComponentName", unchangedComponentName);
	}

	protected void addElements(StringBuffer pBuffer,
			@SuppressWarnings("unused") boolean hasExistingLocale)
	{
		super.addElements(pBuffer, false);
	}

	//Serialisation
	public Node getElementNode(Document doc)
	{
		Element lElementNode = doc.createElement("FollowLink");

		getElementContents(doc, lElementNode);

		return lElementNode;
	}

	protected void getElementContents(Document doc, Element pElementNode)
	{
		super.getElementContents(doc, pElementNode);
		// The attribute is left out when the field is null, so a link read without it is also
		// serialized without it.
		if (unchangedComponentName != null )
			pElementNode.setAttribute("unchangedComponentName", this.unchangedComponentName + "");
	}

	//Search criteria
	public List<IReference> findReferences(ISearchCriterion pSearchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {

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
	private String unchangedComponentName;
	/**
	 * Null unless the XML supplied the attribute or the setter was called.
	 */
	public String getUnchangedComponentName()
	{
		return unchangedComponentName;
	}

	public void setUnchangedComponentName(String pUnchangedComponentName)
	{
		this.unchangedComponentName = pUnchangedComponentName;
	}

}
