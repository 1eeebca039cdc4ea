package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAmbiguousSelectionPrompt;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * 
 * <p>Instance of <b>com.norlabex.common.bpd.interfaces.IAmbiguousSelectionPrompt</b>.</p> 
 *
 */

public class AmbiguousSelectionPrompt extends StandardPrompt implements IAmbiguousSelectionPrompt
{ 

    /**
    * <p>Default Constructor.</p> 
    */
    public AmbiguousSelectionPrompt()
    {
        super();
    }

    /**
     * <p>Konstruktor f√ºr das Erzeugen einer Instanz aus einem DOM Node Objekt.</p>
     * 
     * @param node DOM Objekt mit Daten f√ºr diese Instanz.
     * @param converter <b>com.norlabex.common.bpd.base.Converter</b> Instanz, die f√ºr das Konvertieren des DOM Knoten verwendet wird.
     */
    public AmbiguousSelectionPrompt(Node node, Converter converter)
    {
        // Adds no state of its own; everything read from the node is handled by StandardPrompt.
        super(node, converter);
    }

    public String getTypeName()
    {
        return "AmbiguousSelectionPrompt"; 
    }

    /**
      * copyFrom Funktion fuer "shallow copy"  
    */
    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }

    /**
      * "shallow copy" Funktion 
    */
    public AmbiguousSelectionPrompt cloneShallow()
    {
        // Returns the subclass type, so the copy can be stored in the AmbiguousSelectionPrompt
        // array of AllPrompts.
        AmbiguousSelectionPrompt copiedObject = new AmbiguousSelectionPrompt();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    /**
     * <p>Funktion, die die XML Attribute dieses Elementes hinzuf√ºgt.</p> 
     * 
     * @param buffer StringBuffer das auszugeben ist.
     */
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        // The superclass always receives false, whatever localeWritten the caller passed.
        super.addElements(buffer, false);
    }



    /**
    * <p>Funktion, das einen DOM Knoten f√ºr diese Instanz und alle ihre Unterelemente erzeugt.</p>
    * 
    * @return DOM Knoten f√ºr diese Instanz.
    * 
    */
    public Node getElementNode(Document document)
    {
        // The element name matches getTypeName, and the content is whatever StandardPrompt writes.
        Element element = document.createElement("AmbiguousSelectionPrompt");
        getElementContents(document, element);
        return element;
    }




    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    }

    /**
     * <p>Returns list of references which match the given search criterion.</p>
     * @param criterion the search criterion
     * @param location the location in the overall tree of generated list
     * @param analyserFactory the factory which is used for analyzing search criterion match 
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        // Always returns a new list, so callers may add to the result without touching the list
        // the superclass returned.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

}
