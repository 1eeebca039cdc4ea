package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The WhereExpression object wraps the text (or definition) of a where
 * expression.
 */
@SuppressWarnings("all")
public class WhereExpression extends com.norlabex.common.bpd.base.Definition implements com.norlabex.common.bpd.interfaces.IWhereExpression {


	/** default constructor */

	public WhereExpression () {
	}

	/** constructor taking an XML node; the node is not read here
	 * @param node The node for this object
	 * @param converter The converter to which reference this object
	 */
	public WhereExpression (Node node, com.norlabex.common.bpd.base.Converter converter) {
	}
	
	


    public String getTypeName() {

        return "WhereExpression";

    }

    /**
     * copy function - copies nothing
     */
    public void copyFrom(Object sourceObject0) {

    }

    /**
     * normal shallow clone function
     */
    public WhereExpression cloneShallow() {
    	// copyFrom copies nothing, so the clone holds none of this object's state, superclass
    	// fields included.
    	WhereExpression copiedObject = new WhereExpression();
    	copiedObject.copyFrom(this);
    	return copiedObject;
    }


	/**
	 * method to write all simple attributes of this object to a stream
	 */
	protected void addAttributes(StringBuffer buffer) {
		// This buffer form goes through the superclass, while the Element form below adds nothing,
		// so the two outputs can differ.
		super.addAttributes(buffer);

	}

	/**
	 * method to write all object relationships of this object to a stream
	 */
	protected void addElements(StringBuffer buffer, boolean skippedLocale) {
		super.addElements(buffer, false);

	}

    /** Return a populated Element for the given document
     * @param document the Document to which to add my element
     * @return an Element which represents this object
     */
	public Node getElementNode(Document document) {

		Element element;
		// getElementContents adds nothing and does not call the superclass, so the result is an
		// empty WhereExpression element with no attributes or children.
		element = document.createElement("WhereExpression");
		getElementContents(document, element);
		return element;
	}


	/**
     * Adds nothing to the Element
     * @param document the Document to which to add my element
     * @param element the Element to which to add contents
     */
    protected void getElementContents(Document document, Element element) {

    }

    /**
     * Responsible for generating all references in the object tree
     * @param criterion the search criterion - used to populate the resulting references
     * @param analyserFactory the reference analyser - encapsulates the matching and returning resulting references
     * @param location the current location in the object tree
     * @param objectType the object type passed on to the search
     */

	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {

		List<IReference> _results = new ArrayList<IReference>();

   		// WhereExpression adds no references of its own; the superclass results are copied into a
   		// new list.
   		_results.addAll(super.findReferences(criterion,  analyserFactory,  location,  objectType)); 
     	return _results;
	}

    public boolean equals(Object o) {
        // Equality and the hash code are decided by the superclass alone.
        return super.equals(o);

    }

    public int hashCode() {
        return super.hashCode();
    }


} // end of WhereExpression
