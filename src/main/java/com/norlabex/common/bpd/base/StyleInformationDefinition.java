package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyleInformationDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Type definition adding no fields to TypeDefinition; only its type name and XML element name
 * differ. equals and hashCode use the superclass alone.
 */
public class StyleInformationDefinition extends TypeDefinition
            implements IStyleInformationDefinition {

	/**
	 * Default constructor. 
	 */
    public StyleInformationDefinition() {
        super();
    }

	/**
	 * Constructor. <p>
	 * Creates a StyleInformationDefinition instance as initialised from the supplied XML element.
	 * @param node org.w3c.dom.Node
	 */
    public StyleInformationDefinition(Node node, Converter converter) {
        super(node, converter);
    }
    
    /**
     * Return typename as per definition. 
     */
    public String getTypeName()
    {
        return "StyleInformationDefinition";
    }
    
    /**
     * Copy all data from a supplied object into 'this'.
     */
    public void copyFrom(Object object)
    {
    	// There are no fields of its own, so copying is left entirely to TypeDefinition.
    	super.copyFrom(object);
    }
    
    /**
     * Copy 'this' into a new object of the same type.
     */
    public StyleInformationDefinition cloneShallow()
    {
    	// The copy holds whatever TypeDefinition.copyFrom copies.
    	StyleInformationDefinition copiedObject = new StyleInformationDefinition();
    	copiedObject.copyFrom(this);
    	return copiedObject;
    }
    
    /**
     * Add attributes for XML.
     */
    protected void addAttributes (StringBuffer buffer) {
        super.addAttributes(buffer);
    }	    
    
    /**
     * Write elements for XML String.
     * If the parent is responsible for writing the locale, this is indicated using 'localeWritten'
     */
    protected void addElements (StringBuffer buffer, boolean localeWritten) {
        // The superclass always gets false, whatever localeWritten holds.
        super.addElements(buffer, false);
    }
    
    /**
     * Return XML element node.
     */
    public Node getElementNode(Document document) {
        // The element name matches getTypeName.
        Element element = document.createElement("StyleInformationDefinition");
        this.getElementContents(document, element);
        return element;
    }
    
    /**
     * Fill in XML contents of an element.
     */
    protected void getElementContents (Document document, Element element) {
        super.getElementContents(document, element);
    }

    /**
     * Add results of a search to a supplied array of results.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
       	// Returns a new list holding only the superclass results.
       	_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
   		return _results;
    }

    /**
     * Return true if objects are equal to each other.
     */
    public boolean equals (Object o) {
        // NB add fields to this if you think they might change/be different.
  		return super.equals(o);
  	}
  
    /**
     * Return hashcode.
     */
    public int hashCode () {
        // NB All fields * a prime to this if you think they might change.
   		return super.hashCode();
    }
}
