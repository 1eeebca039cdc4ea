package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionResultNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds no state of its own. Parsing, copying, XML output and references all come from
 * ConditionNode; only the type name and element tag differ.
 */
public class ConditionResultNode extends ConditionNode implements IConditionResultNode {



	/** 
	 * Creates a new ConditionResultNode.
	 */
	public ConditionResultNode() {
		super();
	}


	/** 
	 * Creates a new ConditionResultNode from an element node.
	 */
	public ConditionResultNode(Node node, Converter conv) {
		super(node, conv);



	} // ConditionResultNode


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		// This is the same text as the tag written by getElementNode, so change both together.
		return "ConditionResultNode";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {
		super.copyFrom(source);


	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConditionResultNode cloneShallow() {
		// Copies only what ConditionNode.copyFrom copies, so any sub-objects stay shared with the
		// original.
		ConditionResultNode clone = new ConditionResultNode();
		clone.copyFrom(this);
		return clone;
	} // cloneShallow


	/**
	 * Adds readable attributes to a StringBuffer.
	 * This is part of the read-only version of XML.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);



	}


	/**
	 * Adds elements that are readable to a StringBuffer.
	 * This is part of the read-only version of XML.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// localeWritten is always passed on as false.
		super.addElements(buffer, false);

	}

	/**
	 * Returns an XML element node representing the ConditionResultNode.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("ConditionResultNode");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConditionResultNode.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		super.getElementContents(doc, element);
		
	} // getElementContents

	/**
	 * Returns the List of objects matching the criterion.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String loc, String objectType) {

		List<IReference> _results= new ArrayList<IReference>();

		/* inherited sub-object and sub-properties */
		_results.addAll(super.findReferences(criterion, analyserFactory, loc, objectType));


		return _results;
	}

	/**
	 * Returns true if the object equals this one.
	 */
	public boolean equals(Object obj) {
		// Equality and hash code come only from ConditionNode.
		return super.equals(obj);
	}

	/**
	 * Returns a hash code value for the object.
	 */
	public int hashCode() {
		return super.hashCode();
	}



} // class ConditionResultNode
