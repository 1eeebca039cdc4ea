/*
 * A reference to a ServiceObject, built on the generic process-definition reference. Reading,
 * copying, serialising and reference search all fall through to the parent; this class supplies
 * the XML tag "ServiceObjectReference", the type name and the accepted target type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IServiceObject;
import com.norlabex.common.bpd.interfaces.IServiceObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServiceObjectReference extends ProcessDefinitionReference implements IServiceObjectReference {
	public ServiceObjectReference() {
	}

	public ServiceObjectReference(Node xml, Converter converter) {
		super(xml, converter);
	}

	@Override
	public String getTypeName() {
		return "ServiceObjectReference";
	}

	public void copyFrom(Object source) {
		super.copyFrom(source);
	}

	public ServiceObjectReference cloneShallow() {
		ServiceObjectReference _result = new ServiceObjectReference();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		super.addElements(toWriteTo, false);
	}

	/**
	 * Builds the element under the tag "ServiceObjectReference" and lets the parent fill in its
	 * attributes and children.
	 */
	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("ServiceObjectReference");
		getElementContents(doc, _result);
		return _result;
	}

	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		// The parent's results are copied into a new list, and no entries of this class's own are
		// added.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		return _results;
	}

	/**
	 * The cast expects the target to be a ServiceObject, the only type this class's canReference
	 * accepts; final so subclasses cannot change the lookup.
	 */
	public final ServiceObject getServiceObject() {
		return (ServiceObject) getObject();
	}

	public IServiceObject getIServiceObject() {
		return getServiceObject();
	}

	public boolean canReference(Object obj) {
		return obj instanceof ServiceObject;
	}

	/**
	 * Names the accepted target type as text, matching the class that canReference tests for.
	 */
	public String getReferenceableType() {
		return "ServiceObject";
	}
}
