/*
 * Represents a web site node as an object definition with a status attribute, one form reference,
 * one web platform configuration reference, and three growable arrays of forms, assets and child
 * web site nodes. The constructor reads the status and the two references from the DOM element,
 * converting children through the Converter with a per-child cache. getElementContents and
 * addElements write only the status and the two references, so the arrays are filled and read only
 * through their accessors. copyFrom shares every field between source and copy, including the
 * arrays. Each array has the same set of accessors: replace, allocate, append, index, remove and
 * count.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAsset;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IFormReference;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinitionReference;
import com.norlabex.common.bpd.interfaces.IWebSiteNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WebSiteNode extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IWebSiteNode  {

	public WebSiteNode()
	{
	}

	public WebSiteNode(Node element, Converter conv)
	{
		super( element, conv);
		NamedNodeMap nnm = element.getAttributes();
		Node n = null;
		// Status stays null when the attribute is absent.
		n = nnm.getNamedItem("status");
		if (n != null )
		{
			status = n.getNodeValue();
		}
		for (Node child = element.getFirstChild();
		     child != null;
		     child = child.getNextSibling())
		{
			String nodeName = child.getNodeName();
			// Skips "_loc" localisation siblings and DOM pseudo-nodes such as #text, whose names
			// start with '#'.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
			{
				Object o = getConverted(child);
				if (o == null)
				{
					o = conv.elementToObject(nodeName, child);
					putConverted(child, o);
				}
				// A failed plain conversion is retried with the class-qualified name, e.g.
				// "FormReference" becomes "WebSiteNode$FormReference", and that result replaces
				// the cached null.
				if (o == null || !(o instanceof Definition))
				{
					nodeName = "WebSiteNode$" + nodeName;
					if (o == null)
					{
						o = conv.elementToNestedObject(this, WebSiteNode.class, nodeName, child);
						putConverted(child, o);
					}
				}
				// Only a FormReference or a WebPlatformConfigurationDefinitionReference is kept;
				// when several children have the same type, the last one in document order wins.
				if (o instanceof FormReference)
				{
					fRef = (FormReference)o;
				}
				else if (o instanceof WebPlatformConfigurationDefinitionReference)
				{
					webPlatfConfReference = (WebPlatformConfigurationDefinitionReference)o;
				}
			}
		}
	}

	public String getTypeName()
	{
		return "WebSiteNode";
	}

	public void copyFrom(Object other)
	{
		super.copyFrom(other);
		WebSiteNode src = (WebSiteNode)other;
		status = src.status;
		fRef = src.fRef;
		// The arrays are assigned, not duplicated. After cloneShallow, setForm on either node
		// changes both, while addForm or removeForm on one node gives it a new array and ends the
		// sharing.
		forms = src.forms;
		assets = src.assets;
		webSiteNodes = src.webSiteNodes;
		webPlatfConfReference = src.webPlatfConfReference;
	}

	public WebSiteNode cloneShallow()
	{
		WebSiteNode o = new WebSiteNode();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer buf)
	{
		super.addAttributes(buf);
		addAttribute(buf, "status", status);
	}

	protected void addElements(StringBuffer buf, boolean addLocale)
	{
		super.addElements(buf, false);
		addElement(buf, fRef);
		addElement(buf, webPlatfConfReference);
	}

	public Node getElementNode(Document doc)
	{
		Element e = doc.createElement( "WebSiteNode" );
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e)
	{
		super.getElementContents(doc, e);
		// The status and the two references are written only when non-null, so absent values stay
		// absent when the output is parsed again.
		if (status != null)
		{
			e.setAttribute("status", this.status + "");
		}
		Node el;
		if (fRef != null)
		{
			el = fRef.getElementNode(doc);
			e.appendChild(el);
		}
		if (webPlatfConfReference != null)
		{
			el = webPlatfConfReference.getElementNode(doc);
			e.appendChild(el);
		}
	}

	public List<IReference> findReferences(ISearchCriterion iSC, IAnalyserFactory iAF, String parentLocation, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(iSC, iAF, parentLocation, objectType ));
		// Results come in the order superclass, fRef, then webPlatfConfReference, each under
		// parentLocation plus a dotted field name.
		addToResults(iSC, iAF, _results, fRef, parentLocation + ".fRef", objectType);
		addToResults(iSC, iAF, _results, webPlatfConfReference, parentLocation + ".webPlatfConfReference", objectType);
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

	private String status;

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String value)
	{
		status = value;
	}

	private FormReference fRef;

	public FormReference getFRef()
	{
		return fRef;
	}

	public void setFRef(FormReference fRef)
	{
		this.fRef = fRef;
	}

	public IFormReference getIFRef()
	{
		return this.getFRef();
	}

	private Form[] forms;

	public Form[] getForms()
	{
		return forms;
	}

	public void setForms( Form[] forms)
	{
		this.forms = forms;
	}

	public IForm[] getIForms()
	{
		return this.getForms();
	}

	/**
	 * Replaces any existing forms with n null slots, to be filled through setForm; a negative n
	 * throws NegativeArraySizeException.
	 */
	public Form[] newForms(int n)
	{
		forms = new Form[n];
		return forms;
	}

	/**
	 * Each append copies the whole array into a new one that is one slot longer, so adding k forms
	 * one at a time costs O(k²) copying; a null el is stored like any other value.
	 */
	public void addForm(Form el)
	{
		Form[] newArray;
		if (forms == null)
		{
			newArray = new Form[1];
		}
		else
		{
			newArray = new Form[forms.length + 1];
			System.arraycopy(forms, 0, newArray, 0, forms.length);
		}
		forms = newArray;
		forms[forms.length - 1] = el;
	}

	public Form getForm(int n)
	{
		// Throws NullPointerException when no forms are set, and ArrayIndexOutOfBoundsException
		// for n outside 0..length-1.
		return forms[n];
	}

	public IForm getIForm(int n)
	{
		return this.getForm(n);
	}

	/**
	 * Removes only the first element equal to el under equals, e.g. [a, b, a] minus a gives [b,
	 * a]. If nothing matches, the result is a fresh array with the same elements. A null field
	 * becomes an empty array rather than staying null.
	 */
	public void removeForm(Form el)
	{
		java.util.Vector formsV = new java.util.Vector();
		if (forms != null)
		{
			for (int i = 0; i < forms.length; i ++)
			{
				formsV.addElement( forms[i] );
			}
		}
		formsV.remove ( el );
		forms = new Form[0];
		// toArray with a zero-length typed array returns a new Form[] sized to the vector, so the
		// cast cannot fail.
		forms = (Form[])formsV.toArray(forms);
	}

	public void setForm(int n, Form el)
	{
		forms[n] = el;
	}

	public int getNumberForms()
	{
		// Reports 0 for both a null array and an empty one, so callers need not tell the two
		// apart.
		return (forms!=null) ? forms.length : 0;
	}

	private Asset[] assets;

	public Asset[] getAssets()
	{
		return assets;
	}

	public void setAssets( Asset[] assets)
	{
		this.assets = assets;
	}

	public IAsset[] getIAssets()
	{
		return this.getAssets();
	}

	public Asset[] newAssets(int n)
	{
		assets = new Asset[n];
		return assets;
	}

	/**
	 * Uses the same append-by-copy scheme as addForm, including its quadratic cost over repeated
	 * appends.
	 */
	public void addAsset(Asset el)
	{
		Asset[] newArray;
		if (assets == null)
		{
			newArray = new Asset[1];
		}
		else
		{
			newArray = new Asset[assets.length + 1];
			System.arraycopy(assets, 0, newArray, 0, assets.length);
		}
		assets = newArray;
		assets[assets.length - 1] = el;
	}

	public Asset getAsset(int n)
	{
		return assets[n];
	}

	public IAsset getIAsset(int n)
	{
		return this.getAsset(n);
	}

	/**
	 * Uses the same first-match removal as removeForm; a null array becomes an empty one.
	 */
	public void removeAsset(Asset el)
	{
		java.util.Vector assetsV = new java.util.Vector();
		if (assets != null)
		{
			for (int i = 0; i < assets.length; i ++)
			{
				assetsV.addElement( assets[i] );
			}
		}
		assetsV.remove ( el );
		assets = new Asset[0];
		assets = (Asset[])assetsV.toArray(assets);
	}

	public void setAsset(int n, Asset el)
	{
		assets[n] = el;
	}

	public int getNumberAssets()
	{
		return (assets!=null) ? assets.length : 0;
	}

	private WebSiteNode[] webSiteNodes;

	public WebSiteNode[] getWebSiteNodes()
	{
		return webSiteNodes;
	}

	public void setWebSiteNodes( WebSiteNode[] webSiteNodes)
	{
		this.webSiteNodes = webSiteNodes;
	}

	public IWebSiteNode[] getIWebSiteNodes()
	{
		return this.getWebSiteNodes();
	}

	public WebSiteNode[] newWebSiteNodes(int n)
	{
		webSiteNodes = new WebSiteNode[n];
		return webSiteNodes;
	}

	/**
	 * Uses the same append-by-copy scheme as addForm; any array shared through copyFrom is left
	 * untouched.
	 */
	public void addWebSiteNode(WebSiteNode el)
	{
		WebSiteNode[] newArray;
		if (webSiteNodes == null)
		{
			newArray = new WebSiteNode[1];
		}
		else
		{
			newArray = new WebSiteNode[webSiteNodes.length + 1];
			System.arraycopy(webSiteNodes, 0, newArray, 0, webSiteNodes.length);
		}
		webSiteNodes = newArray;
		webSiteNodes[webSiteNodes.length - 1] = el;
	}

	public WebSiteNode getWebSiteNode(int n)
	{
		return webSiteNodes[n];
	}

	public IWebSiteNode getIWebSiteNode(int n)
	{
		return this.getWebSiteNode(n);
	}

	/**
	 * Uses the same first-match removal as removeForm, comparing child nodes with equals.
	 */
	public void removeWebSiteNode(WebSiteNode el)
	{
		java.util.Vector webSiteNodesV = new java.util.Vector();
		if (webSiteNodes != null)
		{
			for (int i = 0; i < webSiteNodes.length; i ++)
			{
				webSiteNodesV.addElement( webSiteNodes[i] );
			}
		}
		webSiteNodesV.remove ( el );
		webSiteNodes = new WebSiteNode[0];
		webSiteNodes = (WebSiteNode[])webSiteNodesV.toArray(webSiteNodes);
	}

	public void setWebSiteNode(int n, WebSiteNode el)
	{
		webSiteNodes[n] = el;
	}

	public int getNumberWebSiteNodes()
	{
		return (webSiteNodes!=null) ? webSiteNodes.length : 0;
	}

	private WebPlatformConfigurationDefinitionReference webPlatfConfReference;

	public WebPlatformConfigurationDefinitionReference getWebPlatfConfReference()
	{
		return webPlatfConfReference;
	}

	public void setWebPlatfConfReference(WebPlatformConfigurationDefinitionReference webPlatfConfReference)
	{
		this.webPlatfConfReference = webPlatfConfReference;
	}

	public IWebPlatformConfigurationDefinitionReference getIWebPlatfConfReference()
	{
		return this.getWebPlatfConfReference();
	}

}
