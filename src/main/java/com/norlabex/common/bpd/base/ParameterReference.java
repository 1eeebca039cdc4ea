/*
 * Gives the Reference base type its own ParameterReference element name and a typed view of its
 * target. Parsing, copying, text and DOM output and reference searching all pass straight to
 * Reference; the only added behaviour is getParameter, which casts the referenced object to
 * Parameter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IParameterReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParameterReference
	extends com.norlabex.common.bpd.base.Reference
	implements IParameterReference
{
	public ParameterReference() {
	}

	public ParameterReference(Node elem, Converter converter) {
		super(elem,converter);
	}

	public String getTypeName() {
		return "ParameterReference";
	}

	// Copy method that does not clone the children
	public void copyFrom(Object from) {
		super.copyFrom(from);
	}

	public ParameterReference cloneShallow() {
		ParameterReference copiedObject;
		copiedObject = new ParameterReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer results) {
		super.addAttributes(results);
	}

	protected void addElements(StringBuffer results, boolean localeWritten) {
		// localeWritten is ignored here; the superclass always gets false.
		super.addElements(results, false);
	}

	public Node getElementNode(Document doc) {
		// The element tag matches getTypeName; its contents come entirely from Reference.
		Element node = doc.createElement("ParameterReference");
		getElementContents(doc,node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		super.getElementContents(doc,node);
	}

	/**
	  * Find references to the passed in criteria.
	  * Results are a list of Reference objects.
	  * 
	  * 
	  */
	public List<IReference> findReferences(ISearchCriterion _scrit, IAnalyserFactory _analyserFactory, String _sLocation, String _sObjectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(_scrit, _analyserFactory,_sLocation,_sObjectType));
		return _results;
	}

	/**
	 * Casts whatever getObject returns: a null target yields null and a target that is not a
	 * Parameter throws ClassCastException. Being final, this cast cannot be changed by subclasses.
	 */
	public final Parameter getParameter() {
		return (Parameter)getObject();
	}
	/**
	 * Returns the same object as getParameter, so the same cast rules apply.
	 */
	public IParameter getIParameter() {
		return getParameter();
	}
}
