/*
 * Models a Definition that holds an ordered array of FieldDefinition children in the field
 * parameterss. The DOM constructor converts child elements through the Converter and keeps only
 * FieldDefinition results; addElements and getElementNode write them out in array order, and
 * findReferences searches them after the superclass. Getters and copyFrom hand out the array
 * itself, while add and remove swap in a rebuilt array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IParameterList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParameterList
	extends com.norlabex.common.bpd.base.Definition
	implements IParameterList
{
	/**
	 * Null after the default constructor; the DOM constructor leaves it non-null, possibly empty,
	 * in document order.
	 */
	private FieldDefinition[] parameterss;

	public ParameterList() {
	}

	public ParameterList(Node elem, Converter converter) {

		// initialise the array
		Vector parameterssV = new Vector();
		parameterss = new FieldDefinition[0];

		String sNodeName1 = null;
		for (Node n1 = elem.getFirstChild(); n1 != null; n1 = n1.getNextSibling()) {
			sNodeName1 = n1.getNodeName();
			// Ignores nodes ending in _loc and DOM nodes starting with '#', such as #text, so
			// whitespace between elements is never converted.
			if (sNodeName1.endsWith("_loc") || sNodeName1.charAt(0) == '#') continue;
			// Convert the elements (if possible)
			Object o1 = getConverted(n1);
			// Reuses a cached conversion from getConverted when present; otherwise converts by
			// element name and caches the result, null included.
			if (o1 == null) {
				o1 = converter.elementToObject(sNodeName1,n1);
				putConverted(n1,o1);
			}
			if (o1 == null ||
				 !(o1 instanceof com.norlabex.common.bpd.base.Definition)) {
				// A null result is retried under the qualified name, e.g. x becomes
				// ParameterList$x.
				if (o1 == null) {
					sNodeName1 = "ParameterList" + '$' + sNodeName1;
					o1 = converter.elementToNestedObject(this,ParameterList.class,sNodeName1,n1);
					putConverted(n1,o1);
				}
			}

			// Store the converted element in the appropriate array/object
			if (o1 != null && o1 instanceof com.norlabex.common.bpd.base.FieldDefinition) {
				// Only FieldDefinition results are kept; any other converted child is discarded.
				parameterssV.addElement(o1);
			}
		}

		// store the results of the vector in the array
		parameterss = (FieldDefinition[])parameterssV.toArray(parameterss);
	}

	public String getTypeName() {
		return "ParameterList";
	}

	// Copy method that does not clone the children
	public void copyFrom(Object from) {
		ParameterList other = (ParameterList)from;
		// Copies the array reference, not its entries, so an indexed setParameters on either copy
		// is seen by both.
		this.parameterss = other.parameterss;
	}

	public ParameterList cloneShallow() {
		ParameterList copiedObject;
		copiedObject = new ParameterList();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer results) {
		super.addAttributes(results);
	}

	protected void addElements(StringBuffer results, boolean localeWritten) {
		super.addElements(results, false);
		addArrayOfElements(results, parameterss);
	}

	public Node getElementNode(Document doc) {
		Element node = doc.createElement("ParameterList");
		getElementContents(doc,node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		if (parameterss != null) {
			for (int i=0; i<parameterss.length; i++) {
				node.appendChild(parameterss[i].getElementNode(doc));
			}
		}
	}

	/**
	  * Find references to the passed in criteria.
	  * Results are a list of Reference objects.
	  * 
	  * 
	  */
	public List<IReference> findReferences(ISearchCriterion _scrit, IAnalyserFactory _analyserFactory, String _sLocation, String _sObjectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(_scrit, _analyserFactory,_sLocation,_sObjectType));
		for (int i = 0; i < parameterss.length; i++) {
			// Matches are filed under the location plus .parameterss, e.g. Process becomes
			// Process.parameterss.
			addToResults(_scrit, _analyserFactory, _results, parameterss[i], _sLocation + ".parameterss", _sObjectType);
		}
		return _results;
	}

	public boolean equals(Object otherObject) {
		return super.equals(otherObject);
	}

	public int hashCode() {
		return super.hashCode();
	}


	public com.norlabex.common.bpd.base.FieldDefinition[] getParameterss() {
		return parameterss;
	}

	public void setParameterss(com.norlabex.common.bpd.base.FieldDefinition[] parameterss) {
		this.parameterss = parameterss;
	}
	public IFieldDefinition[] getIParameterss() {
		return (IFieldDefinition[])getParameterss();
	}


	public com.norlabex.common.bpd.base.FieldDefinition[] newParameterss(int size) {
		parameterss = new FieldDefinition[size];
		return parameterss;
	}

	public void addParameters(FieldDefinition cobj) {
		FieldDefinition[] newArray;
		// Each call copies into an array one longer: length 2 becomes 3 with cobj at index 2, and
		// null becomes length 1.
		if (parameterss == null) {
			newArray = new FieldDefinition[1];
		} else {
			newArray = new FieldDefinition[parameterss.length + 1];
			System.arraycopy(parameterss,0,newArray,0,parameterss.length);
		}
		parameterss = newArray;
		parameterss[parameterss.length - 1] = cobj;
	}

	/**
	 * The indexed accessors are named getParameters and setParameters, while the whole-array ones
	 * are getParameterss and setParameterss.
	 */
	public com.norlabex.common.bpd.base.FieldDefinition getParameters(int index) {
		return parameterss[index];
	}
	public IFieldDefinition getIParameters(int index) {
		return (IFieldDefinition)getParameters(index);
	}

	public void removeParameters(FieldDefinition cobj) {
		Vector parameterssV = new Vector();
		if (parameterss != null) {
			for (int i=0; i<parameterss.length; i++) {
				parameterssV.addElement(parameterss[i]);
			}
		}

		// Removes only the first entry equal to cobj; a null array becomes an empty one rather
		// than staying null.
		parameterssV.remove(cobj);
		parameterss = new FieldDefinition[0];
		// store the results of the vector in the array
		parameterss = (FieldDefinition[])parameterssV.toArray(parameterss);
	}

	public void setParameters(int index, FieldDefinition obj) {
		parameterss[index] = obj;
	}

	public int getNumberParameterss() {
		// A null array counts as zero.
		return parameterss != null ? parameterss.length : 0;
	}
}
