/*
 * Refers to a scenario through the Reference base class. Parsing, copying, serialisation and
 * reference search all go to Reference; this class fixes only the type name and the
 * "ScenarioReference" element tag, and it gives typed access to the target.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScenario;
import com.norlabex.common.bpd.interfaces.IScenarioReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ScenarioReference extends Reference implements IScenarioReference {

	public ScenarioReference() {}
	public ScenarioReference(org.w3c.dom.Node inElement, Converter inConverter) {
		super(inElement, inConverter);

	}

	public String getTypeName() {return "ScenarioReference";}


	public void copyFrom(Object inFromModelElement) {
		super.copyFrom(inFromModelElement);
	}

	/**
	 * The clone gets whatever Reference.copyFrom copies.
	 */
	public ScenarioReference cloneShallow() {
		ScenarioReference __result = new ScenarioReference();
		__result.copyFrom(this);
		return __result;
	}

	protected void addAttributes(StringBuffer ioResult) {
		super.addAttributes(ioResult);
	}

	protected void addElements(StringBuffer ioResult, boolean localeWritten) {
		super.addElements(ioResult, false);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document inDocument) {
		Element __result = inDocument.createElement("ScenarioReference");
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


	/**
	 * Casts whatever getObject returns. A target that is not a Scenario throws ClassCastException,
	 * and a null target comes back as null.
	 */
	public final Scenario getScenario() {
		return (Scenario) getObject();
	}

	/**
	 * Returns the same object as getScenario, typed as the interface.
	 */
	public IScenario getIScenario() {
		return getScenario();
	}

}
