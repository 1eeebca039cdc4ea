/*
 * Carries one optional attribute, repositoryFriendlyName, read from a DOM element and written back
 * through addAttributes and getElementContents. The DOM constructor reads only that attribute and
 * does not pass the node to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IThirdPartyJar;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ThirdPartyJar extends Definition implements IThirdPartyJar
{
	public ThirdPartyJar()
	{
	}

	public ThirdPartyJar(Node node, Converter converter)
	{
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("repositoryFriendlyName");
		if(attribute != null)
		{
			// Stays null when the attribute is missing.
			repositoryFriendlyName = attribute.getNodeValue();
		}
	}


	public String getTypeName()
	{
		return ("ThirdPartyJar");
	}

    /**
     * Only repositoryFriendlyName is copied and the superclass copy is not run, so cloneShallow
     * yields an object carrying this one field.
     */
    public void copyFrom(Object source)
    {
        ThirdPartyJar sourceObject = (ThirdPartyJar)source;
		repositoryFriendlyName = sourceObject.repositoryFriendlyName;
	}

    public ThirdPartyJar cloneShallow()
	{
		ThirdPartyJar targetObject = new ThirdPartyJar();
		targetObject.copyFrom(this);
		return(targetObject);
	}

	protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
		addAttribute(sb, "repositoryFriendlyName", repositoryFriendlyName);
    }

	protected void addElements(StringBuffer sb, boolean localeWritten)
	{
		super.addElements(sb, false);
	}

	public Node getElementNode(org.w3c.dom.Document document)
	{
		Element node = document.createElement("ThirdPartyJar");
		getElementContents(document, node);
		return node;
	}

	protected void getElementContents(org.w3c.dom.Document document, Element node)
	{
		// When the field is null the attribute is left out, and no superclass contents are added
		// here.
		if(repositoryFriendlyName != null)
		{
			node.setAttribute("repositoryFriendlyName", repositoryFriendlyName + "");
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path, String refType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, refType));
		return _results;

	}

	public boolean equals(Object Obj)
	{
		return super.equals(Obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}

	private String repositoryFriendlyName;
	public String getRepositoryFriendlyName()
	{
		return repositoryFriendlyName;
	}

	public void setRepositoryFriendlyName(String newValue)
	{
		repositoryFriendlyName = newValue;
	}

}
