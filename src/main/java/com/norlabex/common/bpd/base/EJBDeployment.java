/*
 * Describes an EJB deployment with an address string, a home lookup name and an application server
 * reference, and supports reading from a DOM element, writing back as a DOM node or as text,
 * shallow copying and reference search. The constructor copies the two attributes, then converts
 * each child element through a per-node cache, taking the application server from the child whose
 * converted object is an ApplicationServerReference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IApplicationServerReference;
import com.norlabex.common.bpd.interfaces.IEJBDeployment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EJBDeployment extends Definition implements IEJBDeployment {
	private String eJBAddress;	
	public String getEJBAddress() {return this.eJBAddress;}
	public void setEJBAddress(String eJBAddress) {this.eJBAddress = eJBAddress;}
	
	
	private ApplicationServerReference applicationServer;
	public ApplicationServerReference getApplicationServer() {return this.applicationServer;}
	public void setApplicationServer(ApplicationServerReference applicationServer) {this.applicationServer = applicationServer;}
	public IApplicationServerReference getIApplicationServer() {return getApplicationServer();}
	
	
	private String eJBHomeLookupName;	
	public String getEJBHomeLookupName() {return this.eJBHomeLookupName;}
	public void setEJBHomeLookupName(String eJBHomeLookupName) {this.eJBHomeLookupName = eJBHomeLookupName;}
	
	public EJBDeployment() {}
	
	/**
	 * No node-taking superclass constructor is called, so Java runs the superclass's no-argument
	 * constructor and only this class's fields are read from the node.
	 */
	public EJBDeployment(Node node, Converter converter) {
		
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		
		attribute = attributes.getNamedItem("eJBAddress");
		if (attribute != null) {
			this.eJBAddress = attribute.getNodeValue();
		}
		
		attribute = attributes.getNamedItem("eJBHomeLookupName");
		if (attribute != null) {
			this.eJBHomeLookupName = attribute.getNodeValue();
		}
		
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			
			String nodeName = childNode.getNodeName();
				
			if (nodeName.endsWith("_loc")) {
				// ignore nested locales
			} else if (nodeName.charAt(0) == '#') {
				// ignore comments, alternate locale representation
			} else {
			
				// Results are cached per DOM node, so a child that has already been converted is
				// reused rather than converted again.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}

				// When general conversion gives nothing, the element is retried as a nested type
				// under the prefixed name, so Foo becomes "EJBDeployment$Foo".
				if ((nodeObject == null) || (nodeObject instanceof Definition == false)) {
					nodeName = "EJBDeployment$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this, EJBDeployment.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				
				// If several children convert to this type, the last one wins; other converted
				// objects are discarded.
				if (nodeObject instanceof ApplicationServerReference) {
					this.applicationServer = (ApplicationServerReference) nodeObject;
				}
			}
		}
	}
	
	public String getTypeName() {	
		return "EJBDeployment";		
	}
	
	/**
	 * Does not call super.copyFrom, so only these three fields are copied; the same
	 * ApplicationServerReference object ends up shared between the source and the copy, and a
	 * non-EJBDeployment argument throws ClassCastException.
	 */
	public void copyFrom(Object obj) {
	
		EJBDeployment object = (EJBDeployment)obj;
		this.eJBAddress = object.eJBAddress;
		this.applicationServer = object.applicationServer;
		this.eJBHomeLookupName = object.eJBHomeLookupName;
	}
	
	public EJBDeployment cloneShallow() {
		
		EJBDeployment obj = new EJBDeployment();
		obj.copyFrom(this);
		return obj;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		
		addAttribute(buffer,"eJBAddress",this.eJBAddress);
		
		
		addAttribute(buffer,"eJBHomeLookupName",this.eJBHomeLookupName);
	}
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false as localeWritten, whatever the caller passed.
		super.addElements(buffer, false);
		
		addElement(buffer,this.applicationServer);
	}
	
	public Node getElementNode(Document document) {
		Element element = document.createElement("EJBDeployment");
		getElementContents(document,element);		
		return element;
	}
	
	/**
	 * Does not call super.getElementContents, and null fields are left out, so parsing the result
	 * gives the same null fields back.
	 */
	protected void getElementContents(Document document, Element element) {
			
		if (this.eJBAddress != null)
			element.setAttribute("eJBAddress",this.eJBAddress+"");
				
		if (this.applicationServer != null)
			element.appendChild(this.applicationServer.getElementNode(document));
			
		if (this.eJBHomeLookupName != null)
			element.setAttribute("eJBHomeLookupName",this.eJBHomeLookupName+"");
	}
	
	/**
	 * The reference's path is the given path plus ".applicationServer", so "x" becomes
	 * "x.applicationServer".
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory factory, String path, String objectType) {
		List<IReference> results = new ArrayList<IReference>();
		
		results.addAll(super.findReferences(searchCriterion, factory, path, objectType));
		
		addToResults(searchCriterion, factory, results, this.applicationServer, path + ".applicationServer", objectType);

		return results;
	}
	
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	
	public int hashCode() {
		return super.hashCode();
	}
}
