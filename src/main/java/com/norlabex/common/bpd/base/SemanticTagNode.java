/*
 * Marks a tag node that adds no state of its own to IconNode. Parsing, copying, XML output,
 * reference search, equality and hashing all delegate to the superclass. Only the type name and
 * the element name written by getElementNode differ.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISemanticTagNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SemanticTagNode extends IconNode implements ISemanticTagNode
{
	public SemanticTagNode()
	{
	}

	public SemanticTagNode(Node p_node, Converter p_converter)
	{
		super(p_node, p_converter);
	}

	public String getTypeName()
	{
		return "SemanticTagNode";
	}

	public void copyFrom(Object p_source)
	{
		super.copyFrom(p_source);
	}

	public SemanticTagNode cloneShallow()
	{
		// The clone starts as a default instance, and copyFrom then overwrites it with whatever
		// IconNode copies from this node.
		SemanticTagNode _clone = new SemanticTagNode();

		_clone.copyFrom(this);

		return _clone;
	}

	protected void addAttributes(StringBuffer p_text)
	{
		super.addAttributes(p_text);

	}

	protected void addElements(StringBuffer p_text, boolean p_localesOK)
	{
		// Always passes false for p_localesOK, ignoring the caller's value.
		super.addElements(p_text, false);
	}

	public Node getElementNode(Document p_document)
	{
		Element _element = p_document.createElement("SemanticTagNode");
		getElementContents(p_document, _element);
		return _element;
	}

	protected void getElementContents(Document p_document, Element p_element)
	{
		super.getElementContents(p_document, p_element);

	}
	public List<IReference> findReferences(ISearchCriterion p_criteria,
			IAnalyserFactory p_factory, String location, String p_type)
	{
		// Returns a fresh list holding the superclass results, so callers may modify it without
		// touching the list the superclass returned.
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(p_criteria, p_factory, location, p_type));

		return _results;
	}

	public boolean equals(Object p_object)
	{
		return super.equals(p_object);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

}
