package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRecordDefinition;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference whose target must be a RecordDefinition. It adds no state of its own, so copying,
 * XML output and reference search all come from the superclass.
 */
public class RecordDefinitionReference extends TypeDefinitionReference implements IRecordDefinitionReference {

	public RecordDefinitionReference() {
	}

	/**
	*  The constructor. It constructs the object, for the supplied node, and use the
	*  converter for sub elements.
	* @param     crit  This is the node the this object is to be constructed from.
	* @param     converter  Used to convert objects which exist below this object.
	*/
	public RecordDefinitionReference(Node crit, Converter converter) {
		super(crit, converter);
	}

	public String getTypeName() {
		return "RecordDefinitionReference";
	}

	public void copyFrom(Object obj) {
		super.copyFrom(obj);
	}

	public RecordDefinitionReference cloneShallow() {
		RecordDefinitionReference cloneObj = new RecordDefinitionReference();
		cloneObj.copyFrom(this);
		return cloneObj;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		super.addElements(buf, false);
	}

	public Node getElementNode(Document doc) {
		Element nd = doc.createElement("RecordDefinitionReference");
		getElementContents(doc, nd);
		return nd;
	}

	protected void getElementContents(Document doc, Element nd) {
		super.getElementContents(doc, nd);
	}

	public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(crit, factory, location, objectType));
		return _results;
	}

	/**
	 * The cast throws ClassCastException if the referenced object is of another type. A null
	 * target is returned as null.
	 */
	public final RecordDefinition getRecordDefinition() {
		return (RecordDefinition) getObject();
	}
// added for interface
	public IRecordDefinition getIRecordDefinition() {
		return getRecordDefinition();
	}

	/**
	 * Any object that is not a RecordDefinition is refused, and so is null.
	 */
	public boolean canReference(Object obj) {
		return (obj instanceof RecordDefinition);
	}

	public String getReferenceableType() {
		return "RecordDefinition";
	}
}
