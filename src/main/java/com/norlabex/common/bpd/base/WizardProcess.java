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
 * A Form Process type for building multiple screen forms; it adds nothing to
 * its superclass.
 */
@SuppressWarnings("all")
public class WizardProcess extends com.norlabex.common.bpd.base.FormProcess implements com.norlabex.common.bpd.interfaces.IWizardProcess {


	/** default constructor */

	public WizardProcess () {
	}

	/** constructor populating this object from an XML node
	 * @param node The node from which to populate the fields of this object
	 * @param converter The converter to which reference this object
	 */
	public WizardProcess (Node node, com.norlabex.common.bpd.base.Converter converter) {
		// All node reading happens in FormProcess; this class reads nothing further.
		super(node, converter);
	}
	
	


    public String getTypeName() {

        return "WizardProcess";

    }

    /**
     * copy function - used for cloning
     */
    public void copyFrom(Object sourceObject0) {
    	// WizardProcess has no fields of its own, so only the superclass part is copied.
    	super.copyFrom(sourceObject0);

    }

    /**
     * normal shallow clone function
     */
    public WizardProcess cloneShallow() {
    	// Creating a WizardProcess rather than a FormProcess keeps the runtime type of the clone.
    	WizardProcess copiedObject = new WizardProcess();
    	copiedObject.copyFrom(this);
    	return copiedObject;
    }


	/**
	 * method to write all simple attributes of this object to a stream
	 */
	protected void addAttributes(StringBuffer buffer) {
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
		// The tag name matches getTypeName, so the element names the concrete type.
		element = document.createElement("WizardProcess");
		getElementContents(document, element);
		return element;
	}


	/**
     * Add stuff to an Element for the given document
     * @param document the Document to which to add my element
     * @param element the Element to which to add contents
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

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

   		// The superclass results are copied into a new list, so changing the returned list leaves
   		// the superclass list untouched.
   		_results.addAll(super.findReferences(criterion,  analyserFactory,  location,  objectType)); 
     	return _results;
	}

    public boolean equals(Object o) {
        // Equality and the hash code come from the superclass alone.
        return super.equals(o);

    }

    public int hashCode() {
        return super.hashCode();
    }


} // end of WizardProcess
