/*
 * Models a BaseDoWorkActivity that carries two ordered child arrays, Parameter objects in params
 * and Result objects in results. The DOM constructor converts each child element once through the
 * Converter and sorts the outcome into one array or the other. Serialisation through addElements
 * and getElementNode writes superclass content, then every param, then every result, and
 * findReferences walks the same three sources in that order. Both arrays follow the same access
 * pattern: getters and copyFrom share the instance, while add and remove swap in a rebuilt array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IParameter;
import com.norlabex.common.bpd.interfaces.IParameterisedActivity;
import com.norlabex.common.bpd.interfaces.IResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ParameterisedActivity
	extends com.norlabex.common.bpd.base.BaseDoWorkActivity
	implements IParameterisedActivity
{
	/**
	 * Both arrays are null after the default constructor; the DOM constructor leaves each
	 * non-null, possibly empty, in document order.
	 */
	private Parameter[] params;
	private Result[] results;

	public ParameterisedActivity() {
	}

	public ParameterisedActivity(Node elem, Converter converter) {
		super(elem,converter);

		// initialise the array
		Vector paramsV = new Vector();
		params = new Parameter[0];

		// initialise the array
		Vector resultsV = new Vector();
		results = new Result[0];

		String sNodeName1 = null;
		for (Node n1 = elem.getFirstChild(); n1 != null; n1 = n1.getNextSibling()) {
			sNodeName1 = n1.getNodeName();
			// Nodes ending in _loc and DOM nodes starting with '#', such as #text, are skipped
			// before conversion.
			if (sNodeName1.endsWith("_loc") || sNodeName1.charAt(0) == '#') continue;
			// Convert the elements (if possible)
			Object o1 = getConverted(n1);
			// A cached conversion from getConverted is reused; otherwise the converter builds one
			// by element name and the result, null included, is cached.
			if (o1 == null) {
				o1 = converter.elementToObject(sNodeName1,n1);
				putConverted(n1,o1);
			}
			if (o1 == null ||
				 !(o1 instanceof com.norlabex.common.bpd.base.Definition)) {
				// Only a null result is retried under the qualified name, e.g. x becomes
				// ParameterisedActivity$x.
				if (o1 == null) {
					sNodeName1 = "ParameterisedActivity" + '$' + sNodeName1;
					o1 = converter.elementToNestedObject(this,ParameterisedActivity.class,sNodeName1,n1);
					putConverted(n1,o1);
				}
			}

			// Store the converted element in the appropriate array/object
			if (o1 != null && o1 instanceof com.norlabex.common.bpd.base.Parameter) {
				// The Parameter test runs first, so an object of both types lands only in params;
				// anything that is neither is discarded.
				paramsV.addElement(o1);
			}
			else if (o1 != null && o1 instanceof com.norlabex.common.bpd.base.Result) {
				resultsV.addElement(o1);
			}
		}

		// store the results of the vector in the array
		params = (Parameter[])paramsV.toArray(params);

		// store the results of the vector in the array
		results = (Result[])resultsV.toArray(results);
	}

	public String getTypeName() {
		return "ParameterisedActivity";
	}

	// Copy method that does not clone the children
	public void copyFrom(Object from) {
		super.copyFrom(from);
		// Both arrays are shared with the source, so an indexed setParam or setResult on either
		// object is visible in both until one of them adds or removes.
		ParameterisedActivity other = (ParameterisedActivity)from;
		this.params = other.params;
		this.results = other.results;
	}

	public ParameterisedActivity cloneShallow() {
		ParameterisedActivity copiedObject;
		copiedObject = new ParameterisedActivity();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer results) {
		super.addAttributes(results);
	}

	protected void addElements(StringBuffer results, boolean localeWritten) {
		super.addElements(results, false);
		addArrayOfElements(results, params);
		// The parameter named results shadows the field, so this.results is needed to reach the
		// Result array rather than the StringBuffer.
		addArrayOfElements(results, this.results);
	}

	public Node getElementNode(Document doc) {
		Element node = doc.createElement("ParameterisedActivity");
		getElementContents(doc,node);
		return node;
	}

	protected void getElementContents(Document doc, Element node) {
		super.getElementContents(doc,node);
		// Params are appended before results, matching the order addElements writes.
		if (params != null) {
			for (int i=0; i<params.length; i++) {
				node.appendChild(params[i].getElementNode(doc));
			}
		}
		if (results != null) {
			for (int i=0; i<results.length; i++) {
				node.appendChild(results[i].getElementNode(doc));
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
		for (int i = 0; i < params.length; i++) {
			// Matches are filed under the location plus .params or .results, e.g. Task becomes
			// Task.params and Task.results.
			addToResults(_scrit, _analyserFactory, _results, params[i], _sLocation + ".params", _sObjectType);
		}
		for (int i = 0; i < results.length; i++) {
			addToResults(_scrit, _analyserFactory, _results, results[i], _sLocation + ".results", _sObjectType);
		}
		return _results;
	}

	public boolean equals(Object otherObject) {
		return super.equals(otherObject);
	}

	public int hashCode() {
		return super.hashCode();
	}


	public com.norlabex.common.bpd.base.Parameter[] getParams() {
		return params;
	}

	public void setParams(com.norlabex.common.bpd.base.Parameter[] params) {
		this.params = params;
	}
	public IParameter[] getIParams() {
		return (IParameter[])getParams();
	}


	public com.norlabex.common.bpd.base.Parameter[] newParams(int size) {
		params = new Parameter[size];
		return params;
	}

	public void addParam(Parameter cobj) {
		Parameter[] newArray;
		// Copies into an array one longer: length 2 becomes 3 with cobj at index 2; null becomes
		// length 1.
		if (params == null) {
			newArray = new Parameter[1];
		} else {
			newArray = new Parameter[params.length + 1];
			System.arraycopy(params,0,newArray,0,params.length);
		}
		params = newArray;
		params[params.length - 1] = cobj;
	}

	public com.norlabex.common.bpd.base.Parameter getParam(int index) {
		return params[index];
	}
	public IParameter getIParam(int index) {
		return (IParameter)getParam(index);
	}

	public void removeParam(Parameter cobj) {
		Vector paramsV = new Vector();
		if (params != null) {
			for (int i=0; i<params.length; i++) {
				paramsV.addElement(params[i]);
			}
		}

		// Removes only the first entry equal to cobj; a null array becomes an empty one.
		paramsV.remove(cobj);
		params = new Parameter[0];
		// store the results of the vector in the array
		params = (Parameter[])paramsV.toArray(params);
	}

	/**
	 * Never grows the array: an index at or past the current length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setParam(int index, Parameter obj) {
		params[index] = obj;
	}

	public int getNumberParams() {
		return params != null ? params.length : 0;
	}

	public com.norlabex.common.bpd.base.Result[] getResults() {
		return results;
	}

	public void setResults(com.norlabex.common.bpd.base.Result[] results) {
		this.results = results;
	}
	public IResult[] getIResults() {
		return (IResult[])getResults();
	}


	public com.norlabex.common.bpd.base.Result[] newResults(int size) {
		results = new Result[size];
		return results;
	}

	public void addResult(Result cobj) {
		Result[] newArray;
		// Same growth as addParam: each call allocates one extra slot and puts cobj last.
		if (results == null) {
			newArray = new Result[1];
		} else {
			newArray = new Result[results.length + 1];
			System.arraycopy(results,0,newArray,0,results.length);
		}
		results = newArray;
		results[results.length - 1] = cobj;
	}

	public com.norlabex.common.bpd.base.Result getResult(int index) {
		return results[index];
	}
	public IResult getIResult(int index) {
		return (IResult)getResult(index);
	}

	public void removeResult(Result cobj) {
		Vector resultsV = new Vector();
		if (results != null) {
			for (int i=0; i<results.length; i++) {
				resultsV.addElement(results[i]);
			}
		}

		// Drops only the first equal entry; with no match the contents are unchanged but the array
		// is still replaced.
		resultsV.remove(cobj);
		results = new Result[0];
		// store the results of the vector in the array
		results = (Result[])resultsV.toArray(results);
	}

	public void setResult(int index, Result obj) {
		results[index] = obj;
	}

	public int getNumberResults() {
		// A null array counts as zero results.
		return results != null ? results.length : 0;
	}
}
