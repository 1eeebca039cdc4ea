/*
 * Maps a repository connection definition to and from XML, holding a server URL, user name and
 * password as plain string properties. An instance is built from a DOM node's attributes, or empty
 * and filled through the setters. It is written out either as attribute text in a string buffer
 * through addAttributes or as a DOM element through getElementNode. Attributes that are absent or
 * null stay null and are left out on output.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRepositoryConnection;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Implementation class. Implements all basic XML marshalling.
 */
public class RepositoryConnection
	extends Definition
	implements IRepositoryConnection
{

	/**
	 * Constructs a new, empty instance of RepositoryConnection.
	 */
	public RepositoryConnection()
	{
	}

	/**
	 * Constructs a new instance of RepositoryConnection from its XML
	 * representation.
	 */
	public RepositoryConnection(Node node, Converter converter)
	{
		// Each of the three attributes is optional; when a named attribute is missing, its field
		// keeps its default of null.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		if ((attribute = attributes.getNamedItem("serverURL")) != null)
		{
			serverURL = attribute.getNodeValue();
		}

		if ((attribute = attributes.getNamedItem("username")) != null)
		{
			username = attribute.getNodeValue();
		}

		if ((attribute = attributes.getNamedItem("password")) != null)
		{
			password = attribute.getNodeValue();
		}

	}

	public String getTypeName()
	{
		return "RepositoryConnection";
	}

	public void copyFrom(Object object)
	{
		// The argument must be a RepositoryConnection, or the cast throws ClassCastException. Only
		// the three string fields are copied here.
		RepositoryConnection sourceObject = (RepositoryConnection) object;
		serverURL = sourceObject.serverURL;
		username = sourceObject.username;
		password = sourceObject.password;
	}

	public RepositoryConnection cloneShallow()
	{
		// The copy is shallow, but the fields are immutable strings, so the copy and the original
		// share no mutable state.
		RepositoryConnection copiedObject = new RepositoryConnection();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "serverURL", serverURL);
		addAttribute(buffer, "username", username);
		addAttribute(buffer, "password", password);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		// There are no child elements of its own, so only the superclass elements are written.
		super.addElements(buffer, false);

	}

	public Node getElementNode(Document document)
	{
		Element element = document.createElement("RepositoryConnection");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element)
	{
		// Null fields produce no attribute, so reading the element back through the node
		// constructor leaves those fields null again.
		if (serverURL != null)
		{
			element.setAttribute("serverURL", serverURL + "");
		}
		if (username != null)
		{
			element.setAttribute("username", username + "");
		}
		if (password != null)
		{
			element.setAttribute("password", password + "");
		}

	}

	public List<IReference> findReferences(ISearchCriterion criterion,
		IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory,
			location, objectType));
		return _results;
	}

	public boolean equals(Object o)
	{
		// Equality and hashing come wholly from the superclass, so two instances that differ only
		// in server URL, user name or password are not told apart here.
		return super.equals(o);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/*
	 * Methods for the serverURL property
	 */

	private String serverURL;

	public String getServerURL()
	{
		return serverURL;
	}

	public void setServerURL(String serverURL)
	{
		this.serverURL = serverURL;
	}

	/*
	 * Methods for the username property
	 */

	private String username;

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	/*
	 * Methods for the password property
	 */

	private String password;

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
}
