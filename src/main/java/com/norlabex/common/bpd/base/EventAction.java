/*
 * Models an event action as an event-definition reference that stores no state of its own. Each
 * override forwards to EventDefinitionReference, so parsing, copying, XML output and reference
 * search all come from that parent, including its logicalUrl attribute. This class changes only
 * the DOM element name and the type name, both "EventAction". Its ECMAScript method lookups fall
 * back to the parent because its own name sets start empty.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EventAction extends EventDefinitionReference implements IEventAction {

	private static final String esClassname = "GTEventAction";

	public EventAction() {
		super();
	}

	public EventAction(Node element, Converter converter) {
		super(element, converter);
	}

	public String getTypeName() {
		return "EventAction";
	}

	public void copyFrom(Object _source) {
		super.copyFrom(_source);
	}

	/**
	 * Builds a new instance and fills it through copyFrom, so the copy is an EventAction rather
	 * than the parent type that the parent's cloneShallow would create.
	 */
	public com.norlabex.common.bpd.base.EventAction cloneShallow() {
		com.norlabex.common.bpd.base.EventAction result = new com.norlabex.common.bpd.base.EventAction();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * The incoming localeWritten flag is ignored and false is always passed up.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document doc) {
		Element result = doc.createElement("EventAction");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
	}

	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, analyserFactory,
				location, objectType));
		return _results;
	}

	public boolean equals(Object object) {
		return super.equals(object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns the ECMAScript class name.
	 */
	
	public static String getESClassname() {
		return "GTEventAction";
	}

	/**
	 * Nothing in this class adds to this set, so esHasClassMethod is answered by the superclass
	 * alone.
	 */
	private static final Set esClassMethodParams = new HashSet();

	
	public boolean esHasClassMethod(String name) {
		return (esClassMethodParams.contains(name)) || super.esHasClassMethod(name);
	}

	/**
	 * Likewise empty, so instance-method lookup also falls through to the superclass.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	
	public boolean esHasInstanceMethod(String name) {
		return (esInstanceMethodParams.contains(name)) || super.esHasInstanceMethod(name);
	}

}
