/*
 * Marks a Target as the IncludeTarget element: it adds no state, inherits parsing, copying,
 * equality and reference search from Target, and differs only in its type name and the tag it
 * writes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIncludeTarget;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class IncludeTarget extends Target implements IIncludeTarget {

	
	public IncludeTarget() {
		super();
	}
	public IncludeTarget(Node element, Converter converter) {
		super(element,converter);
	}
	public String getTypeName() { return("IncludeTarget"); }
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}
	/**
	 * The clone gets only what Target.copyFrom copies, because this class has no fields of its
	 * own.
	 */
	public IncludeTarget cloneShallow() {
		IncludeTarget clone = new IncludeTarget();
		clone.copyFrom(this);
		return(clone);
	}
	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
	}
	protected void addElements(StringBuffer buff,boolean useLocale) {
		// Always passes false to Target, ignoring useLocale.
		super.addElements(buff,false);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// Only the tag name is set here; attributes and children come from Target's
		// getElementContents.
		org.w3c.dom.Element node = doc.createElement("IncludeTarget");
		getElementContents(doc,node);
		return(node);
	}
	protected void getElementContents(org.w3c.dom.Document doc,org.w3c.dom.Element node) {
		super.getElementContents(doc,node);
	}
	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory analyserfactory, String sLocation, String referenceType) { 
		List<IReference> _results = new ArrayList<IReference>();
		// Copies Target's results into a new list, so callers can change it without touching the
		// superclass's list.
		_results.addAll(super.findReferences(criterion, analyserfactory, sLocation, referenceType));
		return(_results);
	}
	public  boolean equals(Object obj) {
		return(super.equals(obj));
	}
    public int hashCode() { 
    	return(super.hashCode());
    }
}
