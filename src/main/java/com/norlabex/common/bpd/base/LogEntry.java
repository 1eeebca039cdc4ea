/*
 * Model definition of a named log entry with optional metric flags. It is read from a DOM node
 * through a Converter, copied shallowly into new instances, written back either to a StringBuffer
 * or to a DOM Element, and searched for references. Subclasses chain to these methods and add
 * their own fields after the LogEntry ones.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogEntry;
import com.norlabex.common.bpd.interfaces.IMetricFlags;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LogEntry
		extends Definition
		implements
			ILogEntry {

	private String name;
	private MetricFlags metricFlags;


	public LogEntry() {
	}

	/**
	 * Deserialising Ctor
	 */
	public LogEntry(Node n, Converter c) {
		NamedNodeMap nnm = n.getAttributes();
		Node att = null;


		att = nnm.getNamedItem("name");
		if (att != null){
			name = att.getNodeValue();
		}

		// loop through children nodes

		// assign child nodes
		Object childObject = null;

		Node child = n.getFirstChild();

		while (child != null) {
			String s = child.getNodeName();
			// Skips DOM nodes whose names start with '#', such as text and comment nodes, and
			// locale children whose names end in "_loc".
			if (s.endsWith("_loc") || s.charAt(0) == '#') {
				// white space
			} else {
				// The per-node cache of converted objects is checked first, and a fresh conversion
				// is stored back so later lookups of this node can reuse it.
				childObject = getConverted(child);
				if (childObject == null) {
					childObject  = c.elementToObject(s, child);         
					putConverted(child, childObject);
				}

				//if it isnt a model entity type, convert it as a nested object
				if (!(childObject instanceof Definition) ) {
					s = "LogEntry$" + s;
					if (childObject == null) {
						childObject  = c.elementToNestedObject(this,LogEntry.class, s, child);         
						putConverted(child, childObject);
					}
				}
				
				// Each MetricFlags child overwrites the field, so with several such children the
				// last one is kept; other child objects are not stored.
				if (childObject instanceof MetricFlags) {
					this.metricFlags = (MetricFlags)childObject;
				}
			}
			child = child.getNextSibling();
		}

	}

	public String getTypeName() {
		return "LogEntry";
	}

	public void copyFrom(Object o) {
		// Throws ClassCastException for any argument that is not a LogEntry; afterwards copy and
		// source share one MetricFlags object.
		LogEntry source = (LogEntry)o;

		//Shallow copy
		name = source.name;
		metricFlags = source.metricFlags;
	}

	public LogEntry cloneShallow() {

		LogEntry copiedObject = 
			new LogEntry();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);

		addAttribute(buff, "name", name);
	}

	protected void addElements(StringBuffer buff, boolean addLocale) {

		super.addElements(buff, false);

		addElement(buff, metricFlags);

	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("LogEntry");
		this.getElementContents(doc, e);
		return e;
	}

	/**
	 * Writes only this class's name attribute and metric flags child, each skipped when null.
	 */
	protected void getElementContents(Document doc, Element e) {
		if (name != null) {
			e.setAttribute("name", name + "");
		}

		if (metricFlags != null) e.appendChild(metricFlags.getElementNode(doc));

	}


	/**
	 * Collects the superclass references first, then those in the metric flags under location plus
	 * ".metricFlags", so location "entry" searches "entry.metricFlags".
	 */
	public List<IReference> findReferences (
			ISearchCriterion criterion,
			IAnalyserFactory analyserFactory,
			String location,
			String objectType) {

		//List result to collect references
		List<IReference> _results = new ArrayList<IReference>();

		//Get references from the owning object via standard call

		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));

		//Pass child objects down to their owning components

		//Construct string representing containment location
		addToResults(criterion,analyserFactory,_results,metricFlags,location + ".metricFlags",objectType);


		return _results;

	}

	public boolean equals(Object o) {

		// Delegates to Definition, so name and metric flags are not compared here.
		return super.equals(o);
	}

	public int hashCode() {

		return super.hashCode();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	public MetricFlags getMetricFlags() {
		return metricFlags;
	}

	public void setMetricFlags(MetricFlags metricFlags) {
		this.metricFlags = metricFlags;
	}

	public IMetricFlags getIMetricFlags() {
		return (IMetricFlags)getMetricFlags();
	}
}
