/*
 * Defines a reference whose target must be an ObjectDefinition. All the data and the XML handling
 * come from RecordDefinitionReference. This class fixes the element and type name
 * "ObjectDefinitionReference", accepts only ObjectDefinition instances through canReference, and
 * gives typed access to the referenced definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectDefinition;
import com.norlabex.common.bpd.interfaces.IObjectDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ObjectDefinitionReference extends RecordDefinitionReference
implements IObjectDefinitionReference {
	public ObjectDefinitionReference() {}

	public ObjectDefinitionReference(Node enode, Converter converter) {
		super(enode,converter);
	}

	@Override
	public String getTypeName() {
		return "ObjectDefinitionReference";
	}

	public void copyFrom(Object fromObject) {
		super.copyFrom(fromObject);
	}

	public ObjectDefinitionReference cloneShallow() {
		ObjectDefinitionReference copiedObject = new ObjectDefinitionReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer toString) {
		super.addAttributes(toString);
	}

	@Override
	protected void addElements(StringBuffer buffer,boolean localWritten) {
		super.addElements(buffer,false);
	}

	@Override
	public Node getElementNode(Document doc) {
		Element e = doc.createElement("ObjectDefinitionReference");
		getElementContents(doc,e);
		return e;
	}

	@Override
	protected void getElementContents(Document doc, Element e) {
		super.getElementContents(doc,e);
	}

	// Find references
	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	/**
	 * Casts whatever getObject returns, so a target that is not an ObjectDefinition raises
	 * ClassCastException here.
	 */
	public final ObjectDefinition getObjectDefinition() {
		return (ObjectDefinition) getObject();
	}

	@Override
	public IObjectDefinition getIObjectDefinition() {
		return this.getObjectDefinition();
	}

	/**
	 * Accepts an ObjectDefinition or any subclass of it; null fails the instanceof test and
	 * returns false.
	 */
	@Override
	public boolean canReference(Object object) {
		return (object instanceof ObjectDefinition);
	}

	@Override
	public String getReferenceableType() {
		return "ObjectDefinition";
	}

}
