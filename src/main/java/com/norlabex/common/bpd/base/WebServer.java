/*
 * Models a web server as a resource provider with one extra optional string attribute, extraPath.
 * The constructor reads it from the DOM element's attributes, and addAttributes and
 * getElementContents write it back out. copyFrom and cloneShallow carry it across, and reference
 * search adds nothing beyond the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebServer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WebServer extends ResourceProvider implements IWebServer {

	public WebServer() {
	}

	public WebServer(Node element, Converter conv) {
		super(element, conv);
		NamedNodeMap nnm = element.getAttributes();
		Node n = null;
		// A missing attribute leaves extraPath null, while an attribute that is present but empty
		// gives an empty string, so the two cases stay distinct.
		n = nnm.getNamedItem("extraPath");
		if (n != null) {
			extraPath = n.getNodeValue();
		}
	}

	public String getTypeName() {
		return "WebServer";
	}

	public void copyFrom(Object other) {
		super.copyFrom(other);
		// Throws ClassCastException when other is not a WebServer.
		WebServer src = (WebServer) other;
		extraPath = src.extraPath;
	}

	public WebServer cloneShallow() {
		WebServer o = new WebServer();
		o.copyFrom(this);
		return o;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
		addAttribute(buf, "extraPath", extraPath);
	}

	protected void addElements(StringBuffer buf, boolean addLocale) {
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("WebServer");
		getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
		// The attribute is written only when non-null, so a server parsed without extraPath does
		// not gain one on output.
		if (extraPath != null) {
			e.setAttribute("extraPath", this.extraPath + "");
		}
	}

	public List<IReference> findReferences(ISearchCriterion iSC,
			IAnalyserFactory iAF, String parentLocation, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(iSC, iAF, parentLocation,
				objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private String extraPath;

	public String getExtraPath() {
		return extraPath;
	}

	public void setExtraPath(String extraPath) {
		this.extraPath = extraPath;
	}

}
