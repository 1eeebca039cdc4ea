package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameterAssignment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
  * Accessor class for the ParameterAssignment element in the schema.
  * 
  * The API below can be used to access and manipulate all aspects of the
  * ParameterAssignment element.
  * 
  * 
  */
public class ParameterAssignment
	extends com.norlabex.common.bpd.base.JavascriptFunction
	implements IParameterAssignment
{
	public ParameterAssignment() {
	}

	/**
	  * Constructor that uses a DOM to build up the ParameterAssignment.
	  * 
	  * 
	  */
	public ParameterAssignment(Node elem, Converter converter) {
		super(elem,converter);
	}

	public String getTypeName() {
		return "ParameterAssignment";
	}

	// Copy method that does not clone the children
	public void copyFrom(Object from) {
		super.copyFrom(from);
	}

	public ParameterAssignment cloneShallow() {
		ParameterAssignment copiedObject;
		copiedObject = new ParameterAssignment();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer results) {
		super.addAttributes(results);
	}

	protected void addElements(StringBuffer results, boolean localeWritten) {
		// The localeWritten flag is ignored here; the superclass always gets false, so output is the
		// same either way.
		super.addElements(results,false);
	}

	public Node getElementNode(Document doc) {
		// The element is named after the type, and all of its content comes from the superclass.
		Element node = doc.createElement("ParameterAssignment");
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
		// A fresh list is returned that holds only what the superclass finds, because this type
		// adds no references of its own.
		_results.addAll(super.findReferences(_scrit,_analyserFactory,_sLocation,_sObjectType));
		return _results;
	}

	/**
	 * Equality and hash code come from the superclass alone, which fits a type that declares no
	 * fields.
	 */
	public boolean equals(Object otherObject) {
		return super.equals(otherObject);
	}

	public int hashCode() {
		return super.hashCode();
	}


}
