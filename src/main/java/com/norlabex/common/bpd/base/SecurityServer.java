/*
 * Holds the connection settings of a security server: an IP address, a port and a servlet path,
 * all kept as strings. It reads them from and writes them to XML. The node constructor reads each
 * setting from a DOM attribute and keeps the field default when the attribute is absent.
 * getElementNode and addAttributes write the settings back out. cloneShallow builds a default
 * instance and overwrites it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityServer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SecurityServer extends Definition implements ISecurityServer
{
	public SecurityServer()
	{
	}

	public SecurityServer(Node p_node, Converter p_converter)
	{
		NamedNodeMap _attributes = p_node.getAttributes();
		Node _attribute = null;

		// 'ip'
		_attribute = _attributes.getNamedItem("ip");
		if (_attribute != null)
		{
			ip = _attribute.getNodeValue();
		}

		// 'port'
		_attribute = _attributes.getNamedItem("port");
		if (_attribute != null)
		{
			port = _attribute.getNodeValue();
		}

		// 'servletPath'
		_attribute = _attributes.getNamedItem("servletPath");
		if (_attribute != null)
		{
			servletPath = _attribute.getNodeValue();
		}
	}

	public String getTypeName()
	{
		return "SecurityServer";
	}

	public void copyFrom(Object p_source)
	{
		// Throws ClassCastException when p_source is not a SecurityServer; only the three settings
		// are copied.
		SecurityServer _source = (SecurityServer)p_source;

		ip = _source.ip;
		port = _source.port;
		servletPath = _source.servletPath;
	}

	public SecurityServer cloneShallow()
	{
		SecurityServer _clone = new SecurityServer();

		_clone.copyFrom(this);

		return _clone;
	}

	protected void addAttributes(StringBuffer p_text)
	{
		super.addAttributes(p_text);

		addAttribute(p_text, "ip", ip);
		addAttribute(p_text, "port", port);
		addAttribute(p_text, "servletPath", servletPath);
	}

	protected void addElements(StringBuffer p_text, boolean p_localesOK)
	{
		// Passes false for p_localesOK whatever the caller gave.
		super.addElements(p_text, false);
	}

	public Node getElementNode(Document p_document)
	{
		Element _element = p_document.createElement("SecurityServer");
		getElementContents(p_document, _element);
		return _element;
	}

	protected void getElementContents(Document p_document, Element p_element)
	{
		// A setting set to null through its setter is left off the element, so reading that
		// element back restores the field default; for example, setPort(null) comes back as "80".
		if (ip != null)
		{
			p_element.setAttribute("ip", ip + "");
		}
		if (port != null)
		{
			p_element.setAttribute("port", port + "");
		}
		if (servletPath != null)
		{
			p_element.setAttribute("servletPath", servletPath + "");
		}
	}
	public List<IReference> findReferences(ISearchCriterion p_criteria,
			IAnalyserFactory p_factory, String location, String p_type)
	{
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(p_criteria, p_factory, location, p_type));

		return _results;
	}

	/**
	 * Delegates entirely to the superclass; ip, port and servletPath are not compared by this
	 * class's own code.
	 */
	public boolean equals(Object p_object)
	{
		return super.equals(p_object);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private String ip = "127.0.0.1";
	public String getIp()
	{
		return ip;
	}
	public void setIp(String p_ip)
	{
		ip = p_ip;
	}

	private String port = "80";
	public String getPort()
	{
		return port;
	}
	public void setPort(String p_port)
	{
		port = p_port;
	}

	private String servletPath = "/servlets/com.norlabex.security.SecurityServer/";
	public String getServletPath()
	{
		return servletPath;
	}
	public void setServletPath(String p_servletPath)
	{
		servletPath = p_servletPath;
	}

}
