/*
 * A reference whose target, fetched through the inherited getObject, is cast to FieldDefinition.
 * It also carries an integer index. Parsing, text and DOM output, and reference search all go to
 * Reference unchanged. The index is kept only in memory and carried over by copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FieldDefinitionReference extends Reference implements IFieldDefinitionReference {
	
	/**
	 * Defaults to 0; it is neither read from nor written to XML here.
	 */
	private int index;

	public FieldDefinitionReference() {
	}
	public FieldDefinitionReference(Node domNode, Converter theConverter) {  
		super(domNode, theConverter);
	}
	@Override
	public String getTypeName() {
		return "FieldDefinitionReference";
	}
	
	public void copyFrom(Object object) {
		super.copyFrom(object);
		FieldDefinitionReference definition = (FieldDefinitionReference) object;
		index = definition.index;
	} 
	
	public FieldDefinitionReference cloneShallow()  
	{
		FieldDefinitionReference copiedObject = new FieldDefinitionReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	protected void addAttributes(StringBuffer stringbuffer) {
		super.addAttributes(stringbuffer);
	}
	protected void addElements(StringBuffer stringbuffer, boolean localeWritten) {
		// Passes false, so the superclass handles any locale output itself.
		super.addElements(stringbuffer, false);
	}
    public Node getElementNode(Document document)  {
    	Element me = document.createElement("FieldDefinitionReference");
		getElementContents(document, me);
		return me;
	}	
    protected void getElementContents(Document document, Element me) {
		super.getElementContents(document, me);
    }
    /**
     * Returns a fresh list of the superclass results, so a caller may modify it.
     */
    public List<IReference> findReferences(ISearchCriterion search, IAnalyserFactory factory, String context, String referenceType) {
    	List<IReference> _results = new ArrayList<>();

		_results.addAll(super.findReferences(search, factory, context, referenceType));
    	
		return _results;
	}
	
	public final FieldDefinition getFieldDefinition() {
		// A null from getObject passes through the cast as null. A target of another type throws
		// ClassCastException.
		return (FieldDefinition) getObject();
	}
	public IFieldDefinition getIFieldDefinition() {
		return getFieldDefinition();
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int newValue) {
		index = newValue;
	}
}
