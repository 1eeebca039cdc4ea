/*
 * Models a DataNode that also holds an ordered array of FieldDefinition parameters. The DOM
 * constructor converts each child element through the Converter and keeps only the FieldDefinition
 * results. addElements and getElementNode write the superclass content first and then the
 * parameters in array order, and findReferences searches them in the same order. Getters and
 * copyFrom hand out the array itself, while add and remove swap in a rebuilt array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IParameterDataNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParameterDataNode
	extends com.norlabex.common.bpd.base.DataNode
	implements IParameterDataNode
{
	/**
	 * Null after the default constructor; the DOM constructor always leaves it non-null, possibly
	 * empty, in document order.
	 */
	private FieldDefinition[] parameters;

	public ParameterDataNode() {
	}

	public ParameterDataNode(Node elem, Converter converter) {
		super(elem,converter);

		// initialise the array
		Vector parametersV = new Vector();
		parameters = new FieldDefinition[0];

		String sNodeName1 = null;
		for (Node n1 = elem.getFirstChild(); n1 != null; n1 = n1.getNextSibling()) {
			sNodeName1 = n1.getNodeName();
			// Skips nodes whose name ends in _loc and nodes whose name starts with '#', such as
			// #text and #comment, so whitespace between elements is never converted.
			if (sNodeName1.endsWith("_loc") || sNodeName1.charAt(0) == '#') continue;
			// Convert the elements (if possible)
			Object o1 = getConverted(n1);
			// A node already converted is reused through getConverted; otherwise the converter
			// builds it by element name and the result, even null, is recorded with putConverted.
			if (o1 == null) {
				o1 = converter.elementToObject(sNodeName1,n1);
				putConverted(n1,o1);
			}
			if (o1 == null ||
				 !(o1 instanceof com.norlabex.common.bpd.base.Definition)) {
				// Only a null result gets a second try, under the type-qualified name, e.g. x
				// becomes ParameterDataNode$x; a non-null object that is not a Definition is kept
				// unchanged.
				if (o1 == null) {
					sNodeName1 = "ParameterDataNode" + '$' + sNodeName1;
					o1 = converter.elementToNestedObject(this,ParameterDataNode.class,sNodeName1,n1);
					putConverted(n1,o1);
				}
			}

			// Store the converted element in the appropriate array/object
			if (o1 != null && o1 instanceof com.norlabex.common.bpd.base.FieldDefinition) {
				// Children that convert to anything other than a FieldDefinition are dropped from
				// this node.
				parametersV.addElement(o1);
			}
		}

		// store the results of the vector in the array
		parameters = (FieldDefinition[])parametersV.toArray(parameters);
	}

	public String getTypeName() {
		return "ParameterDataNode";
	}

	// Copy method that does not clone the children
	public void copyFrom(Object from) {
		super.copyFrom(from);
		ParameterDataNode other = (ParameterDataNode)from;
		// Shares the source's array instance: setParameter on either object changes both, while
		// addParameter or removeParameter on one swaps in a new array and detaches them.
		this.parameters = other.parameters;
	}

	public ParameterDataNode cloneShallow() {
		ParameterDataNode copiedObject;
		copiedObject = new ParameterDataNode();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer results) {
		super.addAttributes(results);
	}

	protected void addElements(StringBuffer results, boolean localeWritten) {
		super.addElements(results,false);
		addArrayOfElements(results,parameters);
	}

	public Node getElementNode(Document doc) {
		Element node = doc.createElement("ParameterDataNode");
		getElementContents(doc,node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		super.getElementContents(doc,node);
		if (parameters != null) {
			for (int i=0; i<parameters.length; i++) {
				node.appendChild(parameters[i].getElementNode(doc));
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
		_results.addAll(super.findReferences(_scrit,_analyserFactory,_sLocation,_sObjectType));
		// parameters is null after the default constructor, in which case the loop
		// is skipped.
		for (int i = 0; parameters != null && i < parameters.length; i++) {
			// Matches are recorded under the location with .parameters appended, e.g. Process
			// becomes Process.parameters.
			addToResults(_scrit, _analyserFactory, _results, parameters[i], _sLocation + ".parameters", _sObjectType);
		}
		return _results;
	}

	public boolean equals(Object otherObject) {
		return super.equals(otherObject);
	}

	public int hashCode() {
		return super.hashCode();
	}


	public com.norlabex.common.bpd.base.FieldDefinition[] getParameters() {
		return parameters;
	}

	public void setParameters(com.norlabex.common.bpd.base.FieldDefinition[] parameters) {
		this.parameters = parameters;
	}
	public IFieldDefinition[] getIParameters() {
		return (IFieldDefinition[])getParameters();
	}


	/**
	 * Replaces the parameters with size null slots to be filled by setParameter; the returned
	 * array is the live field.
	 */
	public com.norlabex.common.bpd.base.FieldDefinition[] newParameters(int size) {
		parameters = new FieldDefinition[size];
		return parameters;
	}

	public void addParameter(FieldDefinition cobj) {
		FieldDefinition[] newArray;
		// Grows by one on each call: a length-2 array becomes length 3 with the old entries at 0
		// and 1 and cobj at 2; from null the result has length 1.
		if (parameters == null) {
			newArray = new FieldDefinition[1];
		} else {
			newArray = new FieldDefinition[parameters.length + 1];
			System.arraycopy(parameters,0,newArray,0,parameters.length);
		}
		parameters = newArray;
		parameters[parameters.length - 1] = cobj;
	}

	public com.norlabex.common.bpd.base.FieldDefinition getParameter(int index) {
		return parameters[index];
	}
	public IFieldDefinition getIParameter(int index) {
		return (IFieldDefinition)getParameter(index);
	}

	public void removeParameter(FieldDefinition cobj) {
		Vector parametersV = new Vector();
		if (parameters != null) {
			for (int i=0; i<parameters.length; i++) {
				parametersV.addElement(parameters[i]);
			}
		}

		// Vector.remove drops only the first element equal to cobj; with no match the contents
		// stay the same, and a null array ends up empty rather than null.
		parametersV.remove(cobj);
		parameters = new FieldDefinition[0];
		// store the results of the vector in the array
		parameters = (FieldDefinition[])parametersV.toArray(parameters);
	}

	public void setParameter(int index, FieldDefinition obj) {
		parameters[index] = obj;
	}

	public int getNumberParameters() {
		return parameters != null ? parameters.length : 0;
	}
}
