/*
 * Adds no state to Procedure. Parsing, copying, serialisation, reference search, equality and
 * hashing all go to the superclass; only the type name "SaveProcedure" and the tag of the created
 * DOM element change.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISaveProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SaveProcedure extends Procedure implements ISaveProcedure {

	public SaveProcedure() {}
	/**
	 * All attribute and child parsing happens in the Procedure constructor.
	 */
	public SaveProcedure(org.w3c.dom.Node inElement, Converter inConverter) {
		super(inElement, inConverter);

	}

	public String getTypeName() {return "SaveProcedure";}


	public void copyFrom(Object inFromModelElement) {
		super.copyFrom(inFromModelElement);
	}

	/**
	 * Builds a fresh instance filled through the superclass copyFrom, so the copy holds exactly
	 * what Procedure copies.
	 */
	public SaveProcedure cloneShallow() {
		SaveProcedure __result = new SaveProcedure();
		__result.copyFrom(this);
		return __result;
	}

	protected void addAttributes(StringBuffer ioResult) {
		super.addAttributes(ioResult);
	}

	protected void addElements(StringBuffer ioResult, boolean localeWritten) {
		// Always passes false to the superclass, whatever localeWritten holds.
		super.addElements(ioResult, false);
	}

	/**
	 * Creates the element with the "SaveProcedure" tag; its contents come entirely from
	 * Procedure's getElementContents.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document inDocument) {
		Element __result = inDocument.createElement("SaveProcedure");
		getElementContents(inDocument, __result);
		return __result;
	}

	protected void getElementContents(org.w3c.dom.Document inDocument, Element ioElement) {
		super.getElementContents(inDocument, ioElement);
	}



	public List<IReference> findReferences(ISearchCriterion inSearchArgument, IAnalyserFactory inAnalyserFactory, String inReferencedByProperty, String inPropertySubtype) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(inSearchArgument, inAnalyserFactory, inReferencedByProperty, inPropertySubtype));
		return _results;
	}


	public boolean equals(Object inObject) {
		return super.equals(inObject);
	}

	public int hashCode() {
		return super.hashCode();
	}

	

}
