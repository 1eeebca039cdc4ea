/*
 * Keeps an ordered array of TestScriptReport objects and moves it between XML, the buffer form and
 * reference searches. The Node constructor gathers every TestScriptReport child in document order
 * into a Vector and then turns it into the array, so an element with no reports gives an empty
 * array, not null. Each write path emits one child element per report, in array order.
 * addFailureReport and removeFailureReport replace the array with a new one, while
 * setFailureReport changes an entry in place and newFailureReports swaps in a fresh array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestScriptFailures;
import com.norlabex.common.bpd.interfaces.ITestScriptReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TestScriptFailures extends Definition implements ITestScriptFailures {

 	/**
 	 * Null after the no-argument constructor or setFailureReports(null); the readers below treat
 	 * null as zero reports.
 	 */
 	private TestScriptReport[] failureReports;

	public TestScriptFailures() {
	}

	public TestScriptFailures(Node source, Converter converter) {
		Node childNode;
		String type;
		String typeName;
		Object result;
		Vector failureReportsV = new Vector();
		// Also serves as the typed template for toArray at the end, which returns a new
		// TestScriptReport array sized to the collected count, e.g. 3 reports give length 3.
		failureReports = new TestScriptReport[0];
		for (childNode = source.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			type = childNode.getNodeName();
			if (type.endsWith("_loc") || type.charAt(0) == '#') continue;

			result = getConverted(childNode);
			if (result == null) {
				result = converter.elementToObject(type, childNode);
				putConverted(childNode, result);
			}

			if (result == null || !(result instanceof Definition)) {
				typeName = "TestScriptFailures" + '$' + type;
				if (result == null) {
					result = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.TestScriptFailures.class, typeName, childNode);
					putConverted(childNode, result);
				}
			}

			// Every matching child is kept, in document order, rather than only the last one.
			if (result instanceof TestScriptReport) {
				failureReportsV.addElement(result);
			}
		}
		failureReports = (TestScriptReport[]) failureReportsV.toArray(failureReports);
	}

	public String getTypeName() {
		return "TestScriptFailures";
	}
	public void copyFrom(Object object) {
		TestScriptFailures source = (TestScriptFailures) object;
		// Shares the same array, so setFailureReport on either object is seen by both.
		failureReports = source.failureReports;
	}

	public TestScriptFailures cloneShallow() {
		TestScriptFailures result = new TestScriptFailures();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
		addArrayOfElements(stringBuffer, failureReports);
	}

	public Node getElementNode(Document targetDocument) {
		Element result = targetDocument.createElement("TestScriptFailures");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		int i;
		if(failureReports != null) {
			for( i = 0; i < failureReports.length; i++) {
				result.appendChild(failureReports[i].getElementNode(targetDocument));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		int i;
		// Every report is searched under the same location suffix ".failureReports", without its
		// index.
		if (failureReports != null)
		for (i = 0; i < failureReports.length; i++)
			addToResults(criterion, analyserFactory, _results, failureReports[i], location + ".failureReports", objectType);
		return _results;
	}

	public boolean equals(Object target) {
		return super.equals(target);
	}
	public int hashCode() {
		return super.hashCode();
	}
	public TestScriptReport[] getFailureReports() {
		return failureReports;
	}

	public void setFailureReports(TestScriptReport[] failureReports) {
		this.failureReports = failureReports;
	}
	public ITestScriptReport[] getIFailureReports() {
		return getFailureReports();
	}


	public TestScriptReport[] newFailureReports(int howMany) {
		// The new array holds howMany nulls until each slot is filled with setFailureReport.
		failureReports = new TestScriptReport[howMany];
		return failureReports;
	}

	public void addFailureReport(TestScriptReport item) {
		TestScriptReport[] old = failureReports;
		if (old == null)
			failureReports = new TestScriptReport[1];
		else {
			// Grows by exactly one, e.g. length 2 becomes 3 with the old entries at 0 and 1 and
			// the item at 2; each add copies the whole array.
			failureReports = new TestScriptReport[failureReports.length + 1];
			System.arraycopy(old, 0, failureReports, 0, old.length);
		}
		failureReports[failureReports.length - 1] = item;
	}

	public TestScriptReport getFailureReport(int index) {
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to length - 1.
		return failureReports[index];
	}
	public ITestScriptReport getIFailureReport(int index) {
		return getFailureReport(index);
	}


	public void removeFailureReport(TestScriptReport item) {
		Vector failureReportsV = new Vector();
		if (failureReports != null) for (int i = 0; i < failureReports.length; i++) {
			failureReportsV.addElement(failureReports[i]);
		}
		// Vector.remove drops only the first entry equal to item by equals; with no match the
		// contents stay the same but the array is still rebuilt, and a null starting array becomes
		// empty.
		failureReportsV.remove(item);
		failureReports = new TestScriptReport[0];
		failureReports = (TestScriptReport[]) failureReportsV.toArray(failureReports);
	}

	public void setFailureReport(int index, TestScriptReport item) {
		failureReports[index] = item;
	}

	public int getNumberFailureReports() {
		// A null array counts as zero reports.
		return failureReports != null ? failureReports.length : 0;
	}

}
