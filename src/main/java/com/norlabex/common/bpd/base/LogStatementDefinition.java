/*
 * Statement definition that adds one optional text attribute to StatementDefinition. DOM
 * deserialising, shallow copying and both StringBuffer and DOM output first run the
 * StatementDefinition behaviour, then handle text. Reference search and equality come from
 * StatementDefinition alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LogStatementDefinition
		extends StatementDefinition
		implements
			ILogStatementDefinition {

	private String text;

	public LogStatementDefinition() {
	}

	/**
	 * Deserialising Ctor
	 */
	public LogStatementDefinition(Node n, Converter c) {
		super(n,c);


		NamedNodeMap nnm = n.getAttributes();
		Node att = null;


		// A missing text attribute leaves text null, and null text is later left out of the DOM
		// element.
		att = nnm.getNamedItem("text");
		if (att != null){
			text = att.getNodeValue();
		}

	}

	public String getTypeName() {
		return "LogStatementDefinition";
	}

	public void copyFrom(Object o) {
		// Superclass fields are copied first; the cast then throws ClassCastException for any
		// argument that is not a LogStatementDefinition.
		super.copyFrom(o);

		LogStatementDefinition source = (LogStatementDefinition)o;

		//Shallow copy
		text = source.text;
	}
	public LogStatementDefinition cloneShallow() {

		LogStatementDefinition copiedObject = 
			new LogStatementDefinition();

		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);

		addAttribute(buff, "text", text);
	}

	protected void addElements(StringBuffer buff, boolean addLocale) {

		// The addLocale argument is ignored; the superclass is always called with false.
		super.addElements(buff, false);
	}

	public Node getElementNode(Document doc) {
		Element e = doc.createElement("LogStatementDefinition");
		this.getElementContents(doc, e);
		return e;
	}

	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc, e);

		if (text != null) {
			e.setAttribute("text", text + "");
		}
	}


	/**
	 * Returns only the StatementDefinition references, in a new list; text is not searched.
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

		return _results;

	}

	public boolean equals(Object o) {

		// Delegates to StatementDefinition, so text plays no part in the comparison made here.
		return super.equals(o);
	}

	public int hashCode() {

		return super.hashCode();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
