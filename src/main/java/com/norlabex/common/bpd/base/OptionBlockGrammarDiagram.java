/*
 * Model element for an option block's grammar diagram that adds no state of its own; every
 * override hands the work to GrammarDiagram and only supplies its own type name and XML element
 * name. cloneShallow builds an empty instance and fills it through copyFrom, and getElementNode
 * creates an "OptionBlockGrammarDiagram" element that getElementContents then fills.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOptionBlockGrammarDiagram;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OptionBlockGrammarDiagram
	extends
		GrammarDiagram
	implements
		IOptionBlockGrammarDiagram {

	/**
	 * No-argument constructor that cloneShallow uses before copyFrom fills the new object.
	 */
	public OptionBlockGrammarDiagram() {
		super();

	}

	/**
	 * All reading of the DOM node is left to GrammarDiagram, since this class has no fields of its
	 * own.
	 */
	public OptionBlockGrammarDiagram(Node node, Converter converter) {
		super(node, converter);
	}

	@Override
	public String getTypeName() {
		return "OptionBlockGrammarDiagram";
	}

	@Override
	public void copyFrom(Object object) {

		super.copyFrom(object);

	}

	@Override
	public OptionBlockGrammarDiagram cloneShallow() {
		OptionBlockGrammarDiagram copiedObject = new OptionBlockGrammarDiagram();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer toBuffer) {
		super.addAttributes(toBuffer);

	}

	@Override
	protected void addElements(StringBuffer toBuffer, boolean localeWritten) {
		// The localeWritten flag is not forwarded; the superclass is always called with false.
		super.addElements(toBuffer, false);

	}

	@Override
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("OptionBlockGrammarDiagram");
		getElementContents(doc, result);
		return result;

	}

	@Override
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);

	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory aFactory, String path,
			String parentConceptualType) {
		// A new list is returned holding the superclass references, so callers can change it
		// without touching any list the superclass keeps.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, aFactory, path,
				parentConceptualType));

		return _results;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hashing follow GrammarDiagram, which is consistent because this class adds
		// no fields.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
