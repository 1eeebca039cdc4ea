/*
 * Marks a test suite report as successful. It adds no state, and every method either defers to
 * TestSuiteReport or gives this type's own name, so the type itself carries the meaning and the
 * XML element is named "SuccessfulTestSuiteReport".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISuccessfulTestSuiteReport;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SuccessfulTestSuiteReport extends TestSuiteReport
	implements ISuccessfulTestSuiteReport
{
	public SuccessfulTestSuiteReport(){}
	public SuccessfulTestSuiteReport(Node elementNode, Converter converter)
	{
		super(elementNode, converter);
	}
	public String getTypeName()
	{
		return "SuccessfulTestSuiteReport";
	}
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
	}
	/**
	 * Builds a new instance and copies the inherited report state into it through copyFrom.
	 */
	public SuccessfulTestSuiteReport cloneShallow()
	{
		SuccessfulTestSuiteReport returnVal = new SuccessfulTestSuiteReport();
		returnVal.copyFrom(this);
		return returnVal;
	}
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
	}
	/**
	 * Passes false to the superclass whatever addToLocale is.
	 */
	protected void addElements(StringBuffer buffer, boolean addToLocale)
	{
		super.addElements(buffer, false);
	}
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("SuccessfulTestSuiteReport");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
	}
	public List<IReference> findReferences(ISearchCriterion finder, IAnalyserFactory analysers, String path, String objectType)
	{
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(finder, analysers, path, objectType));
		return results;
	}
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}
}
