package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IConditionParameters;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds an ordered array of FieldDefinition children read from or written to a ConditionParameters
 * XML element. Equality and hashing come only from Definition.
 */
public class ConditionParameters extends Definition implements IConditionParameters {
	/** Holds value of property conditionParameters. */
	private FieldDefinition[] conditionParameters;



	/** 
	 * Creates a new ConditionParameters.
	 */
	public ConditionParameters() {
		super();
	}


	/** 
	 * Creates a new ConditionParameters from an element node.
	 */
	public ConditionParameters(Node node, Converter conv) {
		// Only the no-argument Definition constructor runs here, so Definition reads nothing from
		// the node. Just the FieldDefinition children are collected, in document order.
		Vector conditionParametersV = new Vector();
		// The typed empty seed makes toArray return a FieldDefinition[]. A node with no matching
		// children gives length 0, never null.
		conditionParameters = new FieldDefinition[0];

		for (Node child = node.getFirstChild(); child!=null; child = child.getNextSibling()) {
			String name = child.getNodeName();
			// DOM names of text and comment nodes start with '#', so charAt(0) always has a
			// character to read.
			if (name.endsWith("_loc") || name.charAt(0) == '#') {
				// ignore the locator elements and text or comment nodes
				continue;
			}

			// A child already converted is reused from the cache instead of being converted a
			// second time.
			Object currentObj = getConverted(child);
			if (currentObj == null) {
				currentObj = conv.elementToObject(name, child);
				putConverted(child, currentObj);
			}
		
			// check for an occurrence as a nested element
			if ( currentObj == null || !(currentObj instanceof Definition) ) {
				// A child "param" is retried as "ConditionParameters$param". The new name is used
				// only when the plain conversion gave null.
				name = "ConditionParameters" + '$' + name;	
				
				if (currentObj == null) {
					currentObj = conv.elementToNestedObject(this, ConditionParameters.class, name, child);
					putConverted(child, currentObj);
				}
			}
			// A converted child of any other type is dropped without notice.
			if (currentObj instanceof FieldDefinition) {
					conditionParametersV.addElement(currentObj);
			}


		}

		// deal with array element: conditionParameters 
		conditionParameters = (FieldDefinition[])conditionParametersV.toArray(conditionParameters);

	} // ConditionParameters


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		return "ConditionParameters";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {
		// Inherited Definition fields are not copied, and the array is shared with the source, not
		// duplicated.
		ConditionParameters typedSource = (ConditionParameters) source;

		/* get referenced properties */
		conditionParameters = typedSource.conditionParameters;

	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConditionParameters cloneShallow() {
		// The clone shares the array. setConditionParameter on either one changes both, while add,
		// remove or newConditionParameters replaces the array and ends the sharing.
		ConditionParameters clone = new ConditionParameters();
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

		// add any array elements
		addArrayOfElements(buffer, conditionParameters);

	}

	/**
	 * Returns an XML element node representing the ConditionParameters.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("ConditionParameters");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConditionParameters.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		
		// Add any array elements
		if (conditionParameters != null)
		for (int i=0; i < conditionParameters.length; i++) {
			// A null entry in the array makes this throw NullPointerException. Definition content
			// is not written here.
			element.appendChild(conditionParameters[i].getElementNode(doc));
		}
	} // getElementContents

	/**
	 * Returns the List of objects matching the criterion.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String loc, String objectType) {

		List<IReference> _results= new ArrayList<IReference>();

		/* inherited sub-object and sub-properties */
		_results.addAll(super.findReferences(criterion, analyserFactory, loc, objectType));

		// As in getElementContents, a null array is treated as empty.
		if (conditionParameters != null)
		for (int i = 0; i < conditionParameters.length; i++) {
			// Every element reports the same location suffix, without an index.
			addToResults(criterion, analyserFactory, _results, conditionParameters[i], loc + ".conditionParameters", objectType);
		}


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


	/** Getter for property conditionParameters.
	 * @return Value of property conditionParameters.
	 */
	public FieldDefinition[] getConditionParameters() {
		return this.conditionParameters;
	}

	/** Setter for property conditionParameters.
	 * @param conditionParameters New value of property conditionParameters.
	 */
	public void setConditionParameters(FieldDefinition[] conditionParameters) {
		this.conditionParameters = conditionParameters;
	}

	/** Getter for indexed property IConditionParameters.
	 * @return Value of indexed property IConditionParameters.
	 */
	public IFieldDefinition[] getIConditionParameters() {
		return this.getConditionParameters();
	}

	/** Creates a new indexed property element for IConditionParameters.
	 * @param newSize size of the new indexed property array.
	 */
	public FieldDefinition[] newConditionParameters(int newSize) {
		// Existing elements are discarded and all newSize slots start null. A negative size throws
		// NegativeArraySizeException.
		conditionParameters = new FieldDefinition[newSize];
		return conditionParameters;
	}

	/** Adds a new indexed property element for conditionParameters.
	 */
	public void addConditionParameter(FieldDefinition newElement) {
		int currentSize;
		FieldDefinition[] newArray;
		
		// A null array counts as empty. With three elements, a four-slot array is built, three are
		// copied, and the new one lands at index 3.
		if (conditionParameters == null) {
			currentSize = 0;
			newArray = new FieldDefinition[1];
		} else {
			currentSize = conditionParameters.length;
			newArray = new FieldDefinition[currentSize + 1];
			System.arraycopy(conditionParameters, 0, newArray, 0, currentSize);
		}
		conditionParameters = newArray;

		conditionParameters[currentSize] = newElement;
	}

	/** Getter for an element of the indexed property IConditionParameters.
	 * @param index index of the property.
	 * @return Value of the indexed property.
	 */
	public FieldDefinition getConditionParameter(int index) {
		return conditionParameters[index];
	}

	/** Getter for an element of the indexed property IConditionParameters.
	 * @param index index of the property.
	 * @return Value of the indexed property.
	 */
	public IFieldDefinition getIConditionParameter(int index) {
		return this.getConditionParameter(index);
	}

	/** removes an element for indexed property conditionParameters.
	 */
	public void removeConditionParameter(FieldDefinition elementToGo) {
		// Vector.remove drops only the first element equal to elementToGo. A missing element or a
		// null array still leaves a fresh, possibly empty, array.
		Vector cpV = new Vector();
		if (conditionParameters != null) {
			for (int i = 0; i < conditionParameters.length; i++) {
				cpV.addElement(conditionParameters[i]);
			}
		}
		cpV.remove(elementToGo);
		conditionParameters = new FieldDefinition[0];
		conditionParameters = (FieldDefinition[])(cpV.toArray(conditionParameters));
	}


	/** Sets an element of the indexed property IConditionParameters.
	 * @param index index of the property.
	 * @param newElement new value for the property.
	 */
	public void setConditionParameter(int index, FieldDefinition newElement) {
		// Writes into the current array, which a shallow clone may share. An index outside
		// 0..length-1 throws.
		conditionParameters[index] = newElement;
	}

	/** Getter for number of element in the indexed property IConditionParameters.
	 */
	public int getNumberConditionParameters() {
		// A null array counts as zero.
		return conditionParameters != null ? conditionParameters.length : 0;
	}

} // class ConditionParameters
