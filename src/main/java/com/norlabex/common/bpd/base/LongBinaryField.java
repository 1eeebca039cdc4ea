package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILongBinaryField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A FieldDefinition with no fields of its own, stored as "LongBinaryField". Parsing, copying and
 * searching all come from the parent.
 */
public class LongBinaryField extends FieldDefinition implements ILongBinaryField {
	public LongBinaryField() {
	}

	public String getTypeName() {
		return "LongBinaryField";
	}

	/**
 	 * Constructor to create a java object from a XML element.
 	 * @param node XML node
	 * @param converter Delegate to the converter so it can do recursive processing
	 */
	public LongBinaryField(org.w3c.dom.Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Return a copy of the java object as an element node for an XML document
	 * @param doc the xml document
	 * @return Node the element node
	 */
	public org.w3c.dom.Node getElementNode(Document doc) {
		// The tag written here matches getTypeName. Change both together.
		Element e = doc.createElement("LongBinaryField");
		getElementContents(doc, e);
		return e;
	}

	public boolean equals(Object o) {
		// Equality and hash are the parent's, because this class adds no state.
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	protected void getElementContents(Document doc, Element e) {

		super.getElementContents(doc, e);

	}


	public LongBinaryField cloneShallow() {
		LongBinaryField copiedObject = new LongBinaryField();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Copy method for use with cloneShallow/cloneChanged type methods
	 * @param obj
	 */
	public void copyFrom(Object obj) {
		// There is nothing to copy beyond the parent's fields.
		super.copyFrom(obj);
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false to the parent, whatever localeWritten is.
		super.addElements(buffer, false);
	}
	
	/**
	 * Finds the references to the given search criterion within the object.
	 * @param criterion
	 * @param _location
	 * @param _type
	 * @return List
	 */
	public List<IReference> findReferences(
	    ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String _type) {

		List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, _location, _type));
        return _results;
	}	

}
