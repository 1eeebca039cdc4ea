/*
 * Abstract base for a handler that ties an eventSource string to an optional Condition and to an
 * EventDefinitionReference for the event type. The XML constructor reads eventSource from an
 * attribute and converts each element child. It keeps a converted child as condition or eventType
 * according to its runtime class. Both output paths write the condition before the eventType.
 * findReferences searches both children under location paths ending in ".condition" and
 * ".eventType". parsedSource exists only in memory: copyFrom copies it, but nothing writes it to
 * XML.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICondition;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class EventHandler extends Referenceable implements IEventHandler {

	public EventHandler() {
		super();
	}

	public EventHandler(Node element, Converter converter) {
		super(element, converter);

		NamedNodeMap attrMap = element.getAttributes();
		Node nattr = null;

		nattr = attrMap.getNamedItem("eventSource");
		if (nattr != null) {
			this.eventSource = nattr.getNodeValue();
		}

		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeType = child.getNodeName();

			// Skips locale children and DOM nodes whose names start with '#', such as #text and
			// #comment, so whitespace between elements is never converted.
			if (!nodeType.endsWith("_loc") && !(nodeType.charAt(0) == '#')) {
				// Conversion is tried through getConverted first, then converter.elementToObject,
				// and a new result is recorded with putConverted.
				Object newChild = getConverted(child);

				if (newChild == null) {
					newChild = converter.elementToObject(nodeType, child);
					putConverted(child, newChild);
				}

				// A result that is null or not a Definition gets the name prefixed with
				// "EventHandler$". Only a null result is then converted again as a nested object
				// of this class.
				if (newChild == null || !(newChild instanceof Definition)) {
					nodeType = "EventHandler$" + nodeType;

					if (newChild == null) {
						newChild = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.EventHandler.class, nodeType, child);
						putConverted(child, newChild);
					}
				}

				// Children of any other type are dropped. If several conditions or references
				// appear, the last one read wins.
				if (newChild instanceof Condition) {
					this.condition = (Condition) newChild;
				} else if (newChild instanceof EventDefinitionReference) {
					this.eventType = (EventDefinitionReference) newChild;
				}

			}

		}

	}

	public String getTypeName() {
		return "EventHandler";
	}

	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		com.norlabex.common.bpd.base.EventHandler source = (com.norlabex.common.bpd.base.EventHandler) _source;

		// A shallow copy: the condition, eventType and parsedSource objects are shared with the
		// source, not duplicated.
		this.condition = source.condition;
		this.eventType = source.eventType;
		this.eventSource = source.eventSource;
		this.parsedSource = source.parsedSource;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);

		addAttribute(buffer, "eventSource", this.eventSource);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);

		// The condition comes before eventType here and in getElementContents, and either may be
		// null when unset.
		addElement(buffer, this.condition);
		addElement(buffer, this.eventType);
	}

	public Node getElementNode(Document doc) {
		Element result = doc.createElement("EventHandler");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);

		if (this.condition != null) {
			result.appendChild(this.condition.getElementNode(doc));
		}
		if (this.eventType != null) {
			result.appendChild(this.eventType.getElementNode(doc));
		}

		if (this.eventSource != null) {
			result.setAttribute("eventSource", this.eventSource + "");
		}

	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		// Each child search gets its own path; for example, location "handler" gives
		// "handler.condition" and "handler.eventType".
		addToResults(criterion, analyserFactory, _results, this.condition, location + ".condition", objectType);
		addToResults(criterion, analyserFactory, _results, this.eventType, location + ".eventType", objectType);
		return _results;
	}

	public boolean equals(Object object) {
		return super.equals(object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private Condition condition = null;

	public Condition getCondition() {
		return this.condition;
	}

	public void setCondition(Condition newVar) {
		condition = newVar;
	}

	public ICondition getICondition() {
		return this.getCondition();
	}

	private EventDefinitionReference eventType = null;

	public EventDefinitionReference getEventType() {
		return this.eventType;
	}

	public void setEventType(EventDefinitionReference newVar) {
		eventType = newVar;
	}

	public IEventDefinitionReference getIEventType() {
		return this.getEventType();
	}

	private String eventSource = null;

	public String getEventSource() {
		return this.eventSource;
	}

	public void setEventSource(String newVar) {
		eventSource = newVar;
	}

	/**
	 * Held only in memory: set through setParsedSource, copied by copyFrom, and never read from or
	 * written to XML.
	 */
	private Object parsedSource;

	public Object getParsedSource() {
		return this.parsedSource;
	}

	public void setParsedSource(Object newVar) {
		parsedSource = newVar;
	}
}
