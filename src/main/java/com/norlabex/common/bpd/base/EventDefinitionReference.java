/*
 * Models a reference to an event definition that also carries a logicalUrl string. The XML
 * constructor reads logicalUrl from an attribute, and addAttributes and getElementContents write
 * it back; the DOM path skips it when it is null. findReferences searches the parent's data first
 * and then logicalUrl, passing a setter so that a match can rewrite the field. getEventDefinition
 * casts the referenced object, and canReference accepts only EventDefinition instances.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IEventDefinition;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class EventDefinitionReference extends ObjectDefinitionReference implements IEventDefinitionReference {

	public EventDefinitionReference() {
		super();
	}

	public EventDefinitionReference(Node element, Converter converter) {
		super(element, converter);

		NamedNodeMap attrMap = element.getAttributes();
		Node nattr = null;

		nattr = attrMap.getNamedItem("logicalUrl");
		if (nattr != null) {
			// Stays null when the attribute is absent.
			this.logicalUrl = nattr.getNodeValue();
		}

	}

	public String getTypeName() {
		return "EventDefinitionReference";
	}

	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		com.norlabex.common.bpd.base.EventDefinitionReference source = (com.norlabex.common.bpd.base.EventDefinitionReference) _source;

		this.logicalUrl = source.logicalUrl;
	}

	public com.norlabex.common.bpd.base.EventDefinitionReference cloneShallow() {
		com.norlabex.common.bpd.base.EventDefinitionReference result = new com.norlabex.common.bpd.base.EventDefinitionReference();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);

		addAttribute(buffer, "logicalUrl", this.logicalUrl);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);

	}

	public Node getElementNode(Document doc) {
		Element result = doc.createElement("EventDefinitionReference");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);

		// A null value leaves the attribute off, so reading the element back gives null again
		// rather than an empty string.
		if (this.logicalUrl != null) {
			result.setAttribute("logicalUrl", this.logicalUrl + "");
		}

	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// The value is checked with the analyser the factory returns for the name TypeString. The
		// anonymous ISetter writes through setLogicalUrl on this instance, so the criterion can
		// replace the URL in place.
		_results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TypeString"), this.getLogicalUrl(), new ISetter() {
			public void set(String newValue) {
				setLogicalUrl(newValue);
			}
		}, location, objectType, ""));

		return _results;
	}

	public final EventDefinition getEventDefinition() {
		// Throws ClassCastException if the referenced object is not an EventDefinition;
		// canReference reports which objects fit this cast.
		return (EventDefinition) this.getObject();
	}

	public IEventDefinition getIEventDefinition() {
		return this.getEventDefinition();
	}

	/**
	 * instanceof is false for null, so null is never accepted.
	 */
	public boolean canReference(Object object) {
		if (object instanceof EventDefinition)
			return true;
		else
			return false;
	}

	public String getReferenceableType() {
		return "EventDefinition";
	}

	private String logicalUrl = null;

	public String getLogicalUrl() {
		return this.logicalUrl;
	}

	public void setLogicalUrl(String newVar) {
		logicalUrl = newVar;
	}
}
