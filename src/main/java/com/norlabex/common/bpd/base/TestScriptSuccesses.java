/*
 * Holds an ordered array of TestScriptReport children and moves it between a DOM element, a text
 * buffer, a DOM node and reference searches. The element constructor walks the child nodes once.
 * It converts each one through the Converter and a per-node cache inherited from Definition, and
 * keeps only the TestScriptReport results in document order. The add, remove and set methods edit
 * that array, which copyFrom and cloneShallow share by reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestScriptReport;
import com.norlabex.common.bpd.interfaces.ITestScriptSuccesses;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TestScriptSuccesses extends Definition implements ITestScriptSuccesses {

	public TestScriptSuccesses() {
		super();
	}

	public TestScriptSuccesses(Node element, Converter converter) {
		Vector successReportsV = new Vector();
		// Gives toArray below a typed target, so with no matching children the field ends up as an
		// empty array rather than null.
		successReports = new TestScriptReport[0];
		// Go through all subelements
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// Ignore tags for localised elements
			if (childName.endsWith("_loc"))
				continue;
			// Ignore text and other '#' nodes
			if (childName.charAt(0) == '#')
				continue;
			// A node converted earlier is taken from the cache, so the same child gives back the
			// same object instead of being converted again.
			Object childObj = getConverted(child);
			if (childObj == null) {
				// Process the child and store the objects so they are
				// picked up later
				//
				childObj = converter.elementToObject(childName, child);
				putConverted(child, childObj);
			}
			// If not converted to a definition, fall back to the
			// nested-object conversion.
			//
			if (childObj == null || !(childObj instanceof Definition)) {

				// The prefix is applied to every non-definition result, but the nested conversion
				// runs only when the plain conversion returned null. A non-null non-definition
				// object is kept unchanged and is dropped below unless it is a TestScriptReport.
				childName = "TestScriptSuccesses$" + childName;
				if (childObj == null) {
					childObj = converter.elementToNestedObject(this, TestScriptSuccesses.class, childName, child);
					putConverted(child, childObj);
				}

			}
			//
			// Record objects against correct elements in this part structure
			//
			if (childObj instanceof TestScriptReport)
				successReportsV.addElement(childObj);
		}
		// Example: children "#text", a report, "Label_loc" and a second report give a two-entry
		// array in document order, provided both reports convert to TestScriptReport.
		successReports = (TestScriptReport[]) successReportsV.toArray(successReports);

	}

	public String getTypeName() {
		return "TestScriptSuccesses";
	}

	public void copyFrom(Object object) {
		TestScriptSuccesses other = (TestScriptSuccesses) object;
		// Source and copy share one array, so setSuccessReport on either is seen by both, while
		// add and remove install a new array on one side only.
		successReports = other.successReports;

	}

	public TestScriptSuccesses cloneShallow() {
		TestScriptSuccesses part = new TestScriptSuccesses();
		part.copyFrom(this);
		return part;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);

	}

	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, false);
		addArrayOfElements(buff, successReports);

	}

	public Node getElementNode(Document doc) {
		Element element = doc.createElement("TestScriptSuccesses");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element) {
		if (successReports != null) {
			for (int i = 0; i < successReports.length; i++) {
				element.appendChild(successReports[i].getElementNode(doc));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion cr, IAnalyserFactory factory, java.lang.String from, java.lang.String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(cr, factory, from, objectType));
		if (successReports != null) {
			for (int i = 0; i < successReports.length; i++) {
				// Every entry is searched under the same path, with no index: from
				// "suite.successes" each match is reported under "suite.successes.successReports".
				addToResults(cr, factory, _results, successReports[i], from + ".successReports", objectType);
			}
		}
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private TestScriptReport[] successReports;

	public TestScriptReport[] getSuccessReports() {
		return successReports;
	}

	public void setSuccessReports(TestScriptReport[] value) {
		this.successReports = value;
	}

	public ITestScriptReport[] getISuccessReports() {
		return getSuccessReports();
	}

	public TestScriptReport[] newSuccessReports(int ammount) {
		// Replaces the array with one of ammount null slots and returns it for filling in place; a
		// negative size throws NegativeArraySizeException.
		successReports = new TestScriptReport[ammount];
		return successReports;
	}

	public void addSuccessReport(TestScriptReport value) {
		TestScriptReport[] copy;

		// A null array counts as empty. Each call copies everything into an array one longer, so
		// two entries become three with value at index 2.
		if (successReports == null) {
			copy = new TestScriptReport[1];
		} else {
			copy = new TestScriptReport[successReports.length + 1];
			System.arraycopy(successReports, 0, copy, 0, successReports.length);
		}
		successReports = copy;
		successReports[successReports.length - 1] = value;
	}

	public TestScriptReport getSuccessReport(int i) {
		return successReports[i];
	}

	public ITestScriptReport getISuccessReport(int i) {
		return getSuccessReport(i);
	}

	public void removeSuccessReport(TestScriptReport value) {

		Vector result = new Vector();
		if (successReports != null) {
			for (int i = 0; i < successReports.length; i++) {
				result.addElement(successReports[i]);
			}
		}

		// Vector.remove drops only the first entry equal to value under the inherited equals, so
		// [a, b, a] minus a gives [b, a]; an absent value changes nothing.
		result.remove(value);
		successReports = new TestScriptReport[0];
		successReports = (TestScriptReport[]) result.toArray(successReports);
	}

	public void setSuccessReport(int i, TestScriptReport value) {
		successReports[i] = value;
	}

	public int getNumberSuccessReports() {
		return (successReports != null) ? successReports.length : 0;
	}
}
