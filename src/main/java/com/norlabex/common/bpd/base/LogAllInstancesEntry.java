/*
 * Log entry variant that adds no state of its own: deserialising, copying, XML output and
 * reference search all run through LogEntry. It therefore carries only a name and optional metric
 * flags, and differs from a plain LogEntry only in the type name it reports and the element tag it
 * writes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogAllInstancesEntry;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LogAllInstancesEntry
		extends LogEntry
		implements
			ILogAllInstancesEntry {

	public LogAllInstancesEntry() {
	}


	/**
	 * Deserialising Ctor
	 */
	public LogAllInstancesEntry(Node n, Converter c) {
		super(n, c);
	}

	public String getTypeName() {
		return "LogAllInstancesEntry";
	}

	public void copyFrom(Object o) {
		super.copyFrom(o);
	}

	/**
	 * Builds an empty instance and lets copyFrom fill it, so the clone shares the source's
	 * MetricFlags object rather than holding a copy of it.
	 */
	public LogAllInstancesEntry cloneShallow() {

		LogAllInstancesEntry copiedObject = 
			new LogAllInstancesEntry();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
	}

	/**
	 * The addLocale argument is ignored; LogEntry is always called with false.
	 */
	protected void addElements(StringBuffer buff, boolean addLocale) {

		super.addElements(buff, false);
	}

	public Node getElementNode(Document doc) {
		// Only the tag differs from LogEntry's; the name attribute and metric flags child come
		// from LogEntry.getElementContents.
		Element e = doc.createElement("LogAllInstancesEntry");
		this.getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);
	}

	public List<IReference> findReferences (
			ISearchCriterion criterion,
			IAnalyserFactory analyserFactory,
			String location,
			String objectType) {

		//List result to collect references
		List<IReference> _results = new ArrayList<IReference>();

		//Get references from the owning object via standard call

		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));

		return _results;

	}

	public boolean equals(Object o) {

		return super.equals(o);
	}

	public int hashCode() {

		return super.hashCode();
	}
}
