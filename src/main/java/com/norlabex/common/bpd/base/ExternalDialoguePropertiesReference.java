package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExternalDialogueProperties;
import com.norlabex.common.bpd.interfaces.IExternalDialoguePropertiesReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definition of reference element for ExternalDialogueProperties
 */
public  class ExternalDialoguePropertiesReference extends ObjectDefinitionReference  implements IExternalDialoguePropertiesReference {

	public ExternalDialoguePropertiesReference() {
		super();
	}

	/**
	 * Nothing reference-specific is read here; all content comes from ObjectDefinitionReference.
	 */
	public ExternalDialoguePropertiesReference(Node node, Converter converter) {
		super(node, converter);
	}

	public String getTypeName() {
		return "ExternalDialoguePropertiesReference";
	}

	/**
	 * Copy the reference from another object.
	 */
	public void copyFrom(Object from) {
		super.copyFrom(from);
	}

	/**
	 * Create a shallow copy of this object.
	 */
	public ExternalDialoguePropertiesReference cloneShallow() {
		ExternalDialoguePropertiesReference shallow = new ExternalDialoguePropertiesReference();
		shallow.copyFrom(this);
		return shallow;
	}

	/**
	 * Add the attributes to the current element
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Add any sub-elements to the current element.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}

	/** get the Element Node for this object. 
	 */ 
	public Node getElementNode(Document doc) {
		Element el=doc.createElement("ExternalDialoguePropertiesReference");
		getElementContents(doc,el);
		return el;
	} 

    protected void getElementContents(Document doc,Element el) { 
    	super.getElementContents(doc,el);
	} 

	/**
	 * Get all outgoing references to other objects from this object.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, location, objectType));
		return _results;
	}

	/**
	 * Get the target (referenced) object from the reference
	 */
	public final ExternalDialogueProperties getExternalDialogueProperties() {
		// The cast throws ClassCastException if the referenced object is not an
		// ExternalDialogueProperties. A null target is returned as null.
		return (ExternalDialogueProperties)getObject();
	}

	public IExternalDialogueProperties getIExternalDialogueProperties() {
		return getExternalDialogueProperties();
	}

	/**
	 * Returns true if the specified definition object can be referenced
	 */
	public boolean canReference(Object definition) {
		// Only ExternalDialogueProperties instances are accepted, including any subclasses.
		return definition instanceof ExternalDialogueProperties;
	}

	/**
	 * Get the type of Definition that can be referenced
	 */
	public String getReferenceableType() {
		// Same string as ExternalDialogueProperties.getTypeName() and its element name; the two
		// are expected to match.
		return "ExternalDialogueProperties";
	}

}// End of ExternalDialoguePropertiesReference
