/*
 * Holds an ordered array of step contexts read from the StepContext children of a DOM node, with
 * no attributes of its own. The array is built once during construction and can then be edited
 * with the add, remove, set and new methods. copyFrom and cloneShallow share the array.
 * getElementContents writes each entry as a child element, and findReferences searches each one
 * under the ".stepContexts" path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScenarioContext;
import com.norlabex.common.bpd.interfaces.IStepContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ScenarioContext extends Definition implements IScenarioContext {

	public ScenarioContext() {}
	public ScenarioContext(org.w3c.dom.Node inElement, Converter inConverter) {

		Vector stepContextsV = new Vector();
		// Seeding with an empty array leaves a node with no StepContext children holding a
		// zero-length array, not null.
		stepContexts = new StepContext[0];
		for (Node child = inElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			String elementName = child.getNodeName();
			if (!(elementName.endsWith("_loc")) && (elementName.charAt(0) != '#')) {
				// The conversion cache is consulted before the converter, and results are stored,
				// so a node converted once is not converted again.
				Object convertedElement = getConverted(child);
				if (convertedElement == null) {
					convertedElement = inConverter.elementToObject(elementName, child);
					putConverted(child, convertedElement);
				}
				// A null or non-Definition result is renamed "ScenarioContext$name", but only a
				// null result is retried as a nested object.
				if ((convertedElement == null) || !(convertedElement instanceof Definition)) {
					elementName = "ScenarioContext$" + elementName;
					if (convertedElement == null) {
						convertedElement = inConverter.elementToNestedObject(this, ScenarioContext.class, elementName, child);
						putConverted(child, convertedElement);
					}
				}

				// Other converted children are dropped, and StepContexts keep their document
				// order.
				if (convertedElement instanceof StepContext) {
					stepContextsV.addElement(convertedElement);
				}
			}
		}
		stepContexts = (StepContext[]) stepContextsV.toArray(stepContexts);

	}

	public String getTypeName() {return "ScenarioContext";}


	public void copyFrom(Object inFromModelElement) {
		ScenarioContext __source = ( ScenarioContext)inFromModelElement;
		// Shares the array with the source. The cast throws ClassCastException if the source is
		// not a ScenarioContext.
		stepContexts = __source.stepContexts;
	}

	public ScenarioContext cloneShallow() {
		ScenarioContext __result = new ScenarioContext();
		__result.copyFrom(this);
		return __result;
	}

	protected void addAttributes(StringBuffer ioResult) {
		super.addAttributes(ioResult);
	}

	protected void addElements(StringBuffer ioResult, boolean localeWritten) {
		super.addElements(ioResult, false);
		addArrayOfElements(ioResult, stepContexts);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document inDocument) {
		Element __result = inDocument.createElement("ScenarioContext");
		getElementContents(inDocument, __result);
		return __result;
	}

	protected void getElementContents(org.w3c.dom.Document inDocument, Element ioElement) {
		// Writes only the step contexts as child elements; a null entry throws
		// NullPointerException.
		if (stepContexts != null) for (int i = 0; i < stepContexts.length; i++) {
			ioElement.appendChild (stepContexts[i].getElementNode(inDocument));
		}
	}



	public List<IReference> findReferences(ISearchCriterion inSearchArgument, IAnalyserFactory inAnalyserFactory, String inReferencedByProperty, String inPropertySubtype) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(inSearchArgument, inAnalyserFactory, inReferencedByProperty, inPropertySubtype));
		for (int i = 0; i < stepContexts.length; i++) {
			addToResults(inSearchArgument, inAnalyserFactory, _results, stepContexts[i], inReferencedByProperty + ".stepContexts", inPropertySubtype);
		}
		return _results;
	}


	public boolean equals(Object inObject) {
		return super.equals(inObject);
	}

	public int hashCode() {
		return super.hashCode();
	}

	
	private StepContext[] stepContexts;
	public StepContext[] getStepContexts() {
		return stepContexts;
	}

	public void setStepContexts(StepContext[] newStepContexts) {
		stepContexts = newStepContexts;
	}

	public IStepContext[] getIStepContexts() {
		return getStepContexts();
	}
	public StepContext[] newStepContexts(int count) {
		stepContexts = new StepContext[count];
		return stepContexts;
	}

	/**
	 * Appends at the end: a length-2 array becomes length 3 with the new context at index 2, and a
	 * null array becomes a length-1 array.
	 */
	public void addStepContext(StepContext newStepContext) {
		StepContext[] old = stepContexts;
		if (old == null) {
			old = new StepContext[1];
		} else {
			StepContext tmp[] = new StepContext[old.length + 1];
			System.arraycopy(old, 0, tmp, 0, old.length);
			old = tmp;
		}
		stepContexts = old;
		stepContexts[stepContexts.length - 1] = newStepContext;
	}

	public StepContext getStepContext(int index) {
		return stepContexts[index];
	}

	public IStepContext getIStepContext(int index) {
		return getStepContext(index);
	}
	/**
	 * Removes only the first entry equal to oldStepContext, and a null array ends up as an empty
	 * array.
	 */
	public void removeStepContext(StepContext oldStepContext) {
		Vector stepContextsV = new Vector();
		if (stepContexts != null) for (int i = 0; i < stepContexts.length; i++) stepContextsV.addElement(stepContexts[i]);
		stepContextsV.remove(oldStepContext);
		stepContexts = new StepContext[0];
		stepContexts = (StepContext[]) stepContextsV.toArray(stepContexts);
	}

	public void setStepContext(int index, StepContext inElement) {
		stepContexts[index] = inElement;
	}
	/**
	 * A null array counts as zero.
	 */
	public int getNumberStepContexts() {
		return (stepContexts != null ? stepContexts.length : 0);
	}
}
