package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFailedTestSuiteReport;
import com.norlabex.common.bpd.interfaces.ITestScriptFailures;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A TestSuiteReport that adds at most one TestScriptFailures aggregate. A null one is left out of
 * the DOM output.
 */
public  class FailedTestSuiteReport extends 
TestSuiteReport implements IFailedTestSuiteReport {

	public FailedTestSuiteReport() {
		super();
	}

	/** @link aggregation
		@supplierCardinality 1*/private  TestScriptFailures failures;

	public String getTypeName() {
		return "FailedTestSuiteReport";
	}

	/**
	 * Copy the failures from another FailedTestSuiteReport.
	 */
	public void copyFrom(Object from) {
		super.copyFrom(from);
		// failures is shared with the source, not copied.
		FailedTestSuiteReport other = (FailedTestSuiteReport)from;
		failures = other.failures;
	}

	/**
	 * Create a shallow copy of this object.
	 */
	public FailedTestSuiteReport cloneShallow() {
		FailedTestSuiteReport shallow = new FailedTestSuiteReport();
		shallow.copyFrom(this);
		return shallow;
	}

	/**
	 * Only a child that converts to TestScriptFailures is kept; if there are several, the last one
	 * wins.
	 */
	public FailedTestSuiteReport(Node node, Converter converter) {
		super(node, converter);

		String tag;
		Object object;

		// Process each sub-node in turn
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String nodeName = child.getNodeName();

			// Skip nodes whose names end in "_loc" and text or comment nodes
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// The cache is checked first, so converting the same node again gives the same
				// object.
				object = getConverted(child);

				if (object == null) {
					object = converter.elementToObject(nodeName, child);
					putConverted(child, object);
				}

				if (object == null || !(object instanceof Definition)) {
					tag = "FailedTestSuiteReport$" + nodeName;

					if (object == null) {
						// Fallback lookup under the qualified tag, e.g.
						// "FailedTestSuiteReport$failures". The result is cached even when null.
						object = converter.elementToNestedObject(this, FailedTestSuiteReport.class, tag, child);
						putConverted(child, object);
					}
				}

				if (object instanceof TestScriptFailures) {
					failures = (TestScriptFailures)object;
				}
			}
		}
	}

	/**
	 * Add the attributes to the current element
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Add any sub-elements to the current element. Writes the aggregated
	 * elements after the inherited ones.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addElement(buffer, failures);
	}

	/** get the Element Node for this object. 
	 */ 
	public Node getElementNode(Document doc) {
		Element el=doc.createElement("FailedTestSuiteReport");
		getElementContents(doc,el);
		return el;
	} 

    protected void getElementContents(Document doc,Element el) { 
    	// Inherited contents come first and the failures element is appended last.
    	super.getElementContents(doc,el);
		if (failures!=null)
			el.appendChild(failures.getElementNode(doc));
		} 

	/**
	 * Get all outgoing references to other objects from this object.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, objectType));
		{ 
			// The path becomes location + ".failures", e.g. "r.failures".
			addToResults(criterion,
				factory,
				_results,
				failures,
				(location + "." + "failures"),
				objectType); 
		}
		return _results;
	}

	/**
	 * equals and hashCode defer to the superclass
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}



	public  TestScriptFailures getFailures() {
		return failures;
	} 

	public void setFailures(TestScriptFailures newFailures) {
		failures = newFailures;
	} 

	public ITestScriptFailures getIFailures() {
		return getFailures();
	}


}// End of FailedTestSuiteReport
