package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConstantDataNode;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds one optional JavascriptFunction child to what DataNode reads and writes.
 */
public class ConstantDataNode extends DataNode implements IConstantDataNode {



	/** 
	 * Creates a new ConstantDataNode.
	 */
	public ConstantDataNode() {
		super();
	}


	/** 
	 * Creates a new ConstantDataNode from an element node.
	 */
	public ConstantDataNode(Node node, Converter conv) {
		// DataNode processes the node first; the loop below scans the same children again.
		super(node, conv);

		// The function field's initializer runs only after super(node, conv) returns. Any
		// setFunction call made during the superclass constructor is reset to null, so only this
		// loop sets the field.
		for (Node child = node.getFirstChild(); child!=null; child = child.getNextSibling()) {
			String name = child.getNodeName();
			if (name.endsWith("_loc") || name.charAt(0) == '#') {
				// ignore the locator elements and text or comment nodes
				continue;
			}

			// Children already converted are taken from the cache rather than converted twice.
			Object currentObj = getConverted(child);
			if (currentObj == null) {
				currentObj = conv.elementToObject(name, child);
				putConverted(child, currentObj);
			}
		
			// check for an occurrence as a nested element
			if ( currentObj == null || !(currentObj instanceof Definition) ) {
				name = "ConstantDataNode" + '$' + name;	
				
				if (currentObj == null) {
					currentObj = conv.elementToNestedObject(this, ConstantDataNode.class, name, child);
					putConverted(child, currentObj);
				}
			}
			if (currentObj instanceof JavascriptFunction) {
				// When several JavascriptFunction children exist, the last one wins.
				function = (JavascriptFunction) currentObj;
			}


		}


	} // ConstantDataNode


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		return "ConstantDataNode";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {
		super.copyFrom(source);
		// The function object is shared with the source, not duplicated.
		ConstantDataNode typedSource = (ConstantDataNode) source;

		/* get referenced properties */
		function = typedSource.function;

	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConstantDataNode cloneShallow() {
		ConstantDataNode clone = new ConstantDataNode();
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
		super.addElements(buffer, false);

		// add any referenced elements
		addElement(buffer, function);

	}

	/**
	 * Returns an XML element node representing the ConstantDataNode.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("ConstantDataNode");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConstantDataNode.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		// The function element is appended after all superclass content, and only when it is not
		// null.
		super.getElementContents(doc, element);
		
		// save contained reference types
		if (function != null)
			element.appendChild(function.getElementNode(doc));

	} // getElementContents

	/**
	 * Returns the List of objects matching the criterion.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String loc, String objectType) {

		List<IReference> _results= new ArrayList<IReference>();

		/* inherited sub-object and sub-properties */
		_results.addAll(super.findReferences(criterion, analyserFactory, loc, objectType));

		/* sub-object: function */
		addToResults(criterion, analyserFactory, _results, function, loc + ".function", objectType);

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


	/** Holds value of property function. */
	private JavascriptFunction function = null;

	/** Getter for property function.
	 * @return Value of property function.
	 */
	public JavascriptFunction getFunction() {
		return this.function;
	}

	/** Setter for property function.
	 * @param function New value of property function.
	 */
	public void setFunction(JavascriptFunction function) {
		this.function = function;
	}

	/** Getter for property function.
	 * @return Value of property function.
	 */
	public IJavascriptFunction getIFunction() {
		return this.getFunction();
	}


} // class ConstantDataNode
