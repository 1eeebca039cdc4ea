/*
 * A procedure kind that adds no state of its own to Procedure. Every method delegates to the
 * parent, so XML reading, copying, both serialisation paths, reference search, equality and
 * hashing behave as for Procedure; only the type name and the XML tag "SetterProcedure" differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISetterProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetterProcedure extends Procedure implements ISetterProcedure {
	public SetterProcedure() {
	}

	public SetterProcedure(Node xml, Converter converter) {
		super(xml, converter);
	}

	@Override
	public String getTypeName() {
		return "SetterProcedure";
	}

	public void copyFrom(Object source) {
		super.copyFrom(source);
	}

	/**
	 * Creates an empty instance and copies the parent's state into it, so the result keeps the
	 * concrete type and its name.
	 */
	public SetterProcedure cloneShallow() {
		SetterProcedure _result = new SetterProcedure();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		super.addElements(toWriteTo, false);
	}

	/**
	 * The element tag matches getTypeName; the parent supplies the attributes and children.
	 */
	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("SetterProcedure");
		getElementContents(doc, _result);
		return _result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		// Returns the parent's matches in a new list; no entries are added here.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}
}
