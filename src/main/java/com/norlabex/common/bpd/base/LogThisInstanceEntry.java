/*
 * LogEntry variant that also carries a metricReference string. Deserialising reads the LogEntry
 * name and metric flags first, then the metricReference attribute. Copying, StringBuffer output
 * and DOM output likewise run LogEntry's part first and then add metricReference. Reference search
 * and equality come from LogEntry, so metricReference is neither searched nor compared by them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogThisInstanceEntry;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LogThisInstanceEntry
		extends LogEntry
		implements
			ILogThisInstanceEntry {

	private String metricReference;


	public LogThisInstanceEntry() {
	}

	/**
	 * Deserialising Ctor
	 */
	public LogThisInstanceEntry(Node n, Converter c) {
		super(n,c);


		NamedNodeMap nnm = n.getAttributes();
		Node att = null;


		// An absent attribute leaves metricReference null, and it is then omitted from the DOM
		// output.
		att = nnm.getNamedItem("metricReference");
		if (att != null){
			metricReference = att.getNodeValue();
		}

	}

	public String getTypeName() {
		return "LogThisInstanceEntry";
	}

	public void copyFrom(Object o) {
		// LogEntry's name and flags are copied first; the cast fails with ClassCastException
		// unless the argument is a LogThisInstanceEntry.
		super.copyFrom(o);

		LogThisInstanceEntry source = (LogThisInstanceEntry)o;

		//Shallow copy
		metricReference = source.metricReference;
	}
	/**
	 * The clone shares the source's MetricFlags object, since LogEntry copies it by reference.
	 */
	public LogThisInstanceEntry cloneShallow() {

		LogThisInstanceEntry copiedObject = 
			new LogThisInstanceEntry();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);

		addAttribute(buff, "metricReference", metricReference);
	}

	protected void addElements(StringBuffer buff, boolean addLocale) {

		// The addLocale argument is not passed on; false is always used.
		super.addElements(buff, false);
	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("LogThisInstanceEntry");
		this.getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);

		if (metricReference != null) {
			// Appending "" leaves the string unchanged; the attribute is set after LogEntry has
			// written the name attribute and flags child.
			e.setAttribute("metricReference", metricReference + "");
		}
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

	public String getMetricReference() {
		return metricReference;
	}

	public void setMetricReference(String metricReference) {
		this.metricReference = metricReference;
	}
}
