package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBeanProcedureParameter;
import com.norlabex.common.bpd.interfaces.IConstructorMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds an ordered array of BeanProcedureParameter children. Equality and hashing come only from
 * Definition.
 */
public class ConstructorMapping extends Definition implements IConstructorMapping {
	/** Holds value of property paramss. */
	private BeanProcedureParameter[] paramss;



	/** 
	 * Creates a new ConstructorMapping.
	 */
	public ConstructorMapping() {
		super();
	}


	/** 
	 * Creates a new ConstructorMapping from an element node.
	 */
	public ConstructorMapping(Node node, Converter conv) {
		// Definition's node constructor is not called, so only BeanProcedureParameter children are
		// taken from the node, in document order.
		Vector paramssV = new Vector();
		// The typed empty seed makes toArray yield a BeanProcedureParameter[]. When no child
		// matches, the result is an empty array, never null.
		paramss = new BeanProcedureParameter[0];

		for (Node child = node.getFirstChild(); child!=null; child = child.getNextSibling()) {
			String name = child.getNodeName();
			// Text and comment nodes have names starting with '#'. Names ending "_loc" are skipped
			// as locators.
			if (name.endsWith("_loc") || name.charAt(0) == '#') {
				// ignore the locator elements and text or comment nodes
				continue;
			}

			// A child already converted is reused from the cache instead of being converted again.
			Object currentObj = getConverted(child);
			if (currentObj == null) {
				currentObj = conv.elementToObject(name, child);
				putConverted(child, currentObj);
			}
		
			// check for an occurrence as a nested element
			if ( currentObj == null || !(currentObj instanceof Definition) ) {
				// A child "arg" becomes "ConstructorMapping$arg". That name is used only when the
				// plain conversion gave null.
				name = "ConstructorMapping" + '$' + name;	
				
				if (currentObj == null) {
					currentObj = conv.elementToNestedObject(this, ConstructorMapping.class, name, child);
					putConverted(child, currentObj);
				}
			}
			// Converted children of other types are ignored.
			if (currentObj instanceof BeanProcedureParameter) {
					paramssV.addElement(currentObj);
			}


		}

		// deal with array element: paramss 
		paramss = (BeanProcedureParameter[])paramssV.toArray(paramss);

	} // ConstructorMapping


	/**
	 * Type name for serialization purposes in polymorphic situations.
	 */
	public String getTypeName() {
		return "ConstructorMapping";
	}

	/**
	 * Copies the fields of the given definition into this instance.
	 */
	public void copyFrom (Object source) {
		// Definition fields are left untouched, and the array reference is shared with the source.
		ConstructorMapping typedSource = (ConstructorMapping) source;

		/* get referenced properties */
		paramss = typedSource.paramss;

	} // copyFrom

	/** 
	 * Returns a clone of this instance.
	 */
	public ConstructorMapping cloneShallow() {
		// Clone and original share paramss until addParams, removeParams or newParamss replaces
		// it. setParams on either one changes both.
		ConstructorMapping clone = new ConstructorMapping();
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

		// add any array elements
		addArrayOfElements(buffer, paramss);

	}

	/**
	 * Returns an XML element node representing the ConstructorMapping.
	 * This is part of the full XML which reads or writes objects.
	 */
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("ConstructorMapping");

		getElementContents(doc, result);

		return result;
	} // getElementNode

	/**
	 * Adds XML to an element representing the ConstructorMapping.
	 * This is part of the full read or write cycle.
	 */
	protected void getElementContents(Document doc, Element element) {
		
		// Add any array elements
		if (paramss != null)
		for (int i=0; i < paramss.length; i++) {
			// Definition content is not written. A null entry throws NullPointerException.
			element.appendChild(paramss[i].getElementNode(doc));
		}
	} // getElementContents

	/**
	 * Returns the List of objects matching the criterion.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String loc, String objectType) {

		List<IReference> _results= new ArrayList<IReference>();

		/* inherited sub-object and sub-properties */
		_results.addAll(super.findReferences(criterion, analyserFactory, loc, objectType));

		// A null paramss adds nothing. Every match carries the same ".paramss" suffix, without
		// an index.
		if (paramss != null)
		for (int i = 0; i < paramss.length; i++) {
			addToResults(criterion, analyserFactory, _results, paramss[i], loc + ".paramss", objectType);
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


	/** Getter for property paramss.
	 * @return Value of property paramss.
	 */
	public BeanProcedureParameter[] getParamss() {
		return this.paramss;
	}

	/** Setter for property paramss.
	 * @param paramss New value of property paramss.
	 */
	public void setParamss(BeanProcedureParameter[] paramss) {
		this.paramss = paramss;
	}

	/** Getter for indexed property IParamss.
	 * @return Value of indexed property IParamss.
	 */
	public IBeanProcedureParameter[] getIParamss() {
		return this.getParamss();
	}

	/** Creates a new indexed property element for IParamss.
	 * @param newSize size of the new indexed property array.
	 */
	public BeanProcedureParameter[] newParamss(int newSize) {
		// Old contents are dropped and every slot starts null. A negative size throws
		// NegativeArraySizeException.
		paramss = new BeanProcedureParameter[newSize];
		return paramss;
	}

	/** Adds a new indexed property element for paramss.
	 */
	public void addParams(BeanProcedureParameter newElement) {
		int currentSize;
		BeanProcedureParameter[] newArray;
		
		// A null array counts as empty. With two elements, a three-slot array is built, both are
		// copied, and the new one is set at index 2.
		if (paramss == null) {
			currentSize = 0;
			newArray = new BeanProcedureParameter[1];
		} else {
			currentSize = paramss.length;
			newArray = new BeanProcedureParameter[currentSize + 1];
			System.arraycopy(paramss, 0, newArray, 0, currentSize);
		}
		paramss = newArray;

		paramss[currentSize] = newElement;
	}

	/** Getter for an element of the indexed property IParamss.
	 * @param index index of the property.
	 * @return Value of the indexed property.
	 */
	public BeanProcedureParameter getParams(int index) {
		return paramss[index];
	}

	/** Getter for an element of the indexed property IParamss.
	 * @param index index of the property.
	 * @return Value of the indexed property.
	 */
	public IBeanProcedureParameter getIParams(int index) {
		return this.getParams(index);
	}

	/** removes an element for indexed property paramss.
	 */
	public void removeParams(BeanProcedureParameter elementToGo) {
		// Only the first element equal to elementToGo is removed. The result is always a fresh
		// non-null array, even when nothing matched.
		Vector cpV = new Vector();
		if (paramss != null) {
			for (int i = 0; i < paramss.length; i++) {
				cpV.addElement(paramss[i]);
			}
		}
		cpV.remove(elementToGo);
		paramss = new BeanProcedureParameter[0];
		paramss = (BeanProcedureParameter[])(cpV.toArray(paramss));
	}


	/** Sets an element of the indexed property IParamss.
	 * @param index index of the property.
	 * @param newElement new value for the property.
	 */
	public void setParams(int index, BeanProcedureParameter newElement) {
		// An index outside 0..length-1 throws, and the write is seen by any clone sharing the
		// array.
		paramss[index] = newElement;
	}

	/** Getter for number of element in the indexed property IParamss.
	 */
	public int getNumberParamss() {
		// A null array counts as zero.
		return paramss != null ? paramss.length : 0;
	}

} // class ConstructorMapping
