package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionalExpression;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Carries no state. The node constructor reads nothing from the node and does not call the
 * Definition node constructor, so every instance serializes to an empty ConditionalExpression
 * element.
 */
public class ConditionalExpression extends Definition implements IConditionalExpression {



	/** 
	 * Creates a new ConditionalExpression.
	 */
	public ConditionalExpression() {
		super();
	}


	/** 
	 * Creates a new ConditionalExpression from an element node.
	 */
	public ConditionalExpression(Node node, Converter conv) {



	} // ConditionalExpression


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		return "ConditionalExpression";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {


	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConditionalExpression cloneShallow() {
		// copyFrom copies nothing, so the clone matches a newly constructed instance.
		ConditionalExpression clone = new ConditionalExpression();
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
	 * Returns an XML element node representing the ConditionalExpression.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		// getElementContents writes nothing and does not call Definition's version, so this
		// element never has attributes or children.
		Element result = doc.createElement("ConditionalExpression");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConditionalExpression.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		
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
		return super.equals(obj);
	}

	/**
	 * Returns a hash code value for the object.
	 */
	public int hashCode() {
		return super.hashCode();
	}



} // class ConditionalExpression
