/*
 * A Task subtype that adds no data of its own. Every constructor and write path defers to Task.
 * The overrides only fix the type name "TerminateWorkflowTask", the XML element name and the
 * return type of cloneShallow. Because this class stores nothing extra, copyFrom, equals, hashCode
 * and findReferences give exactly what Task gives.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITerminateWorkflowTask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TerminateWorkflowTask extends Task implements ITerminateWorkflowTask {

	public TerminateWorkflowTask() {
	}

	public TerminateWorkflowTask(Node source, Converter converter) {
		// Task reads every attribute and child element of the source node.
		super(source, converter);
	}

	public String getTypeName() {
		return "TerminateWorkflowTask";
	}
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	public TerminateWorkflowTask cloneShallow() {
		TerminateWorkflowTask result = new TerminateWorkflowTask();
		// The class has no fields of its own, so what Task.copyFrom copies is the whole state of
		// the clone.
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
	}

	/**
	 * The localeWritten flag is not forwarded; Task always receives false.
	 */
	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
	}

	public Node getElementNode(Document targetDocument) {
		// Only the element name differs from Task; the contents come from Task.getElementContents.
		Element result = targetDocument.createElement("TerminateWorkflowTask");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		super.getElementContents(targetDocument, result);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object target) {
		return super.equals(target);
	}
	public int hashCode() {
		return super.hashCode();
	}


}
