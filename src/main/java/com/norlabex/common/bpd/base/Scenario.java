/*
 * Models a scenario as an ordered array of steps, plus an iteration count and a standard elapsed
 * time. It is built from a DOM node and written back to a text buffer or to DOM elements.
 * Referenceable parses the shared attributes first; then the constructor reads its two integer
 * attributes and collects every Step child, in document order, into stepss. The add, remove, set
 * and new methods replace or edit that array, and findReferences walks it under the ".stepss"
 * property path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScenario;
import com.norlabex.common.bpd.interfaces.IStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Scenario extends Referenceable implements IScenario {

	public Scenario() {}
	public Scenario(org.w3c.dom.Node inElement, Converter inConverter) {
		// Referenceable parses its own attributes and children from the same node before this
		// class reads the rest.
		super(inElement, inConverter);
		org.w3c.dom.NamedNodeMap __attributes = inElement.getAttributes();
		Node __attribute = null;

		__attribute = __attributes.getNamedItem("iterations");
		if (__attribute != null) {
			// A non-numeric value throws NumberFormatException. A missing attribute keeps the
			// default of 1 iteration or 0 elapsed time.
			iterations = (Integer.parseInt(__attribute.getNodeValue()));
		}

		__attribute = __attributes.getNamedItem("standardElapsedTime");
		if (__attribute != null) {
			standardElapsedTime = (Integer.parseInt(__attribute.getNodeValue()));
		}

		Vector stepssV = new Vector();
		// Starting from an empty array means a scenario with no Step children ends with a
		// zero-length array rather than null.
		stepss = new Step[0];
		for (Node child = inElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			String elementName = child.getNodeName();
			if (!(elementName.endsWith("_loc")) && (elementName.charAt(0) != '#')) {
				Object convertedElement = getConverted(child);
				if (convertedElement == null) {
					convertedElement = inConverter.elementToObject(elementName, child);
					putConverted(child, convertedElement);

				}
				if ((convertedElement == null) || !(convertedElement instanceof Definition)) {
					elementName = "Scenario$" + elementName;
					if (convertedElement == null) {
						convertedElement = inConverter.elementToNestedObject(this, Scenario.class, elementName, child);
						putConverted(child, convertedElement);
					}
				}

				// Children that convert to anything other than a Step are ignored, so stepss keeps
				// the document order of the Step children alone.
				if (convertedElement instanceof Step) {
					stepssV.addElement(convertedElement);
				}
			}
		}
		// toArray returns a new Step array sized to the vector; for example, three Step children
		// give a length-3 array.
		stepss = (Step[]) stepssV.toArray(stepss);

	}

	public String getTypeName() {return "Scenario";}


	public void copyFrom(Object inFromModelElement) {
		super.copyFrom(inFromModelElement);
		Scenario __source = ( Scenario)inFromModelElement;
		// The steps array is shared, not copied, so setSteps on the copy also changes the source.
		stepss = __source.stepss;
		iterations = __source.iterations;
		standardElapsedTime = __source.standardElapsedTime;
	}

	public Scenario cloneShallow() {
		Scenario __result = new Scenario();
		__result.copyFrom(this);
		return __result;
	}

	protected void addAttributes(StringBuffer ioResult) {
		super.addAttributes(ioResult);
		addAttribute(ioResult, "iterations", iterations);
		addAttribute(ioResult, "standardElapsedTime", standardElapsedTime);
	}

	protected void addElements(StringBuffer ioResult, boolean localeWritten) {
		// Always passes false to the superclass, whatever localeWritten holds.
		super.addElements(ioResult, false);
		addArrayOfElements(ioResult, stepss);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document inDocument) {
		Element __result = inDocument.createElement("Scenario");
		getElementContents(inDocument, __result);
		return __result;
	}

	protected void getElementContents(org.w3c.dom.Document inDocument, Element ioElement) {
		super.getElementContents(inDocument, ioElement);
		// Steps are appended as child elements in array order. A null array writes no children,
		// while a null entry throws NullPointerException.
		if (stepss != null) for (int i = 0; i < stepss.length; i++) {
			ioElement.appendChild (stepss[i].getElementNode(inDocument));
		}
		ioElement.setAttribute("iterations", iterations + "");
		ioElement.setAttribute("standardElapsedTime", standardElapsedTime + "");

	}



	public List<IReference> findReferences(ISearchCriterion inSearchArgument, IAnalyserFactory inAnalyserFactory, String inReferencedByProperty, String inPropertySubtype) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(inSearchArgument, inAnalyserFactory, inReferencedByProperty, inPropertySubtype));
		for (int i = 0; i < stepss.length; i++) {
			addToResults(inSearchArgument, inAnalyserFactory, _results, stepss[i], inReferencedByProperty + ".stepss", inPropertySubtype);
		}
		return _results;
	}


	public boolean equals(Object inObject) {
		return super.equals(inObject);
	}

	public int hashCode() {
		return super.hashCode();
	}

	
	private Step[] stepss;
	public Step[] getStepss() {
		return stepss;
	}

	public void setStepss(Step[] newStepss) {
		stepss = newStepss;
	}

	public IStep[] getIStepss() {
		return getStepss();
	}
	/**
	 * Discards the current steps and installs an array of count null slots, to be filled with
	 * setSteps.
	 */
	public Step[] newStepss(int count) {
		stepss = new Step[count];
		return stepss;
	}

	/**
	 * Grows the array by one and puts the new step last. With two steps, it copies them into a
	 * length-3 array and stores the new one at index 2; with no array yet, it creates a length-1
	 * array.
	 */
	public void addSteps(Step newSteps) {
		Step[] old = stepss;
		if (old == null) {
			old = new Step[1];
		} else {
			Step tmp[] = new Step[old.length + 1];
			System.arraycopy(old, 0, tmp, 0, old.length);
			old = tmp;
		}
		stepss = old;
		stepss[stepss.length - 1] = newSteps;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for any index outside 0 to getNumberStepss() minus
	 * one.
	 */
	public Step getSteps(int index) {
		return stepss[index];
	}

	public IStep getISteps(int index) {
		return getSteps(index);
	}
	/**
	 * Removes only the first entry that equals oldSteps. If none matches, the array is rebuilt
	 * with the same contents, and a null array becomes an empty one.
	 */
	public void removeSteps(Step oldSteps) {
		Vector stepssV = new Vector();
		if (stepss != null) for (int i = 0; i < stepss.length; i++) stepssV.addElement(stepss[i]);
		stepssV.remove(oldSteps);
		stepss = new Step[0];
		stepss = (Step[]) stepssV.toArray(stepss);
	}

	public void setSteps(int index, Step inElement) {
		stepss[index] = inElement;
	}
	/**
	 * A null array counts as zero steps.
	 */
	public int getNumberStepss() {
		return (stepss != null ? stepss.length : 0);
	}
	private int iterations = 1; ;
	private int standardElapsedTime;
	public int getIterations() {
		return iterations;
	}

	public void setIterations(int newIterations) {
		iterations = newIterations;
	}

	public int getStandardElapsedTime() {
		return standardElapsedTime;
	}

	public void setStandardElapsedTime(int newStandardElapsedTime) {
		standardElapsedTime = newStandardElapsedTime;
	}


}
