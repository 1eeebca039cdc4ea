/*
 * Abstract base for event definitions that stores nothing beyond the implementation
 * ObjectDefinition it extends; every override forwards to the superclass. It fixes the DOM element
 * name and type name "EventDefinition" and the ECMAScript class name. It also publishes three
 * script property names. Each name has a paired Hash constant equal to String.hashCode of that
 * name, computed once when the class initialises.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class EventDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IEventDefinition, com.norlabex.common.bpd.implementation.IEventDefinition {

	private static final String esClassname = "GTEvent";

	public EventDefinition() {
		super();
	}

	public EventDefinition(Node element, Converter converter) {
		super(element, converter);
	}

	public String getTypeName() {
		return "EventDefinition";
	}

	public void copyFrom(Object _source) {
		super.copyFrom(_source);
	}

	/**
	 * This class is abstract, so the clone is a
	 * com.norlabex.common.bpd.implementation.EventDefinition filled through copyFrom. It is not
	 * necessarily the receiver's own class.
	 */
	public com.norlabex.common.bpd.implementation.EventDefinition cloneShallow() {
		com.norlabex.common.bpd.implementation.EventDefinition result = new com.norlabex.common.bpd.implementation.EventDefinition();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * localeWritten is dropped, and false is passed up regardless.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document doc) {
		Element result = doc.createElement("EventDefinition");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
	}

	/**
	 * Adds no searches of its own. Copying into a new ArrayList gives the caller a list separate
	 * from the one the superclass returned.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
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
		return "GTEvent";
	}

	/**
	 * Left empty, so class-method lookup is decided entirely by the superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String name) {
		return (esClassMethodParams.contains(name)) || super.esHasClassMethod(name);
	}

	/**
	 * Also empty, so instance-method lookup depends only on the superclass.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String name) {
		return (esInstanceMethodParams.contains(name)) || super.esHasInstanceMethod(name);
	}

	/**
	 * The pattern of a name plus its hash repeats below for process and targetSessionID.
	 */
	public static final String esIFsourceString = "source";
	/**
	 * String.hashCode is defined by the Java language specification, so this value is the same on
	 * every run and every JVM.
	 */
	public static final int esIFsourceHash = esIFsourceString.hashCode();
	public static final String esIFprocessString = "process";
	public static final int esIFprocessHash = esIFprocessString.hashCode();
	public static final String esIFtargetSessionIDString = "targetSessionID";
	public static final int esIFtargetSessionIDHash = esIFtargetSessionIDString.hashCode();
}
