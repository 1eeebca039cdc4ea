package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyleDefinition;
import com.norlabex.common.bpd.interfaces.IStyleDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference to a StyleDefinition. It keeps no fields of its own; copying, XML output and search
 * all come from Reference.
 */
public class StyleDefinitionReference extends Reference
        implements IStyleDefinitionReference {

    /**
     * Default constructor. 
     */
    public StyleDefinitionReference() {
        super();
    }

    /**
     * Constructor. <p>
     * Creates a StyleDefinitionReference instance as initialised from the supplied XML element.
     * @param node org.w3c.dom.Node
     */
    public StyleDefinitionReference(Node node, Converter converter) {
        super(node, converter);
    }
    
    /**
     * Return typename as per definition. 
     */
    public String getTypeName()
    {
        return "StyleDefinitionReference";
    }

    /**
     * Copy all data from a supplied object into 'this'.
     */
    public void copyFrom(Object object)
    {
    	super.copyFrom(object);
    }
    
    /**
     * Copy 'this' into a new object of the same type.
     */
    public StyleDefinitionReference cloneShallow()
    {
    	StyleDefinitionReference copiedObject = new StyleDefinitionReference();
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
        Element element = document.createElement("StyleDefinitionReference");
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
    
    ///////////////////////////////
    // Local (getters and setters) 
    ///////////////////////////////
    public final StyleDefinition getStyleDefinition() {return (StyleDefinition)getObject();}
    /**
     * getStyleDefinition throws ClassCastException if the referenced object is not a
     * StyleDefinition. It is final, so subclasses cannot change the lookup.
     */
    public IStyleDefinition getIStyleDefinition() {return (IStyleDefinition)getStyleDefinition();}
    
}
