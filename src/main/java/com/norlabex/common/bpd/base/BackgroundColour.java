/*
 * A colour reference that adds no data of its own to ColourDefinitionReference. Parsing, copying,
 * serialisation, reference search and equality all delegate to the superclass. Only the type name,
 * the DOM element name "BackgroundColour" and the class of shallow clones are specific to this
 * type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackgroundColour;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BackgroundColour extends ColourDefinitionReference implements IBackgroundColour
{
    
    public BackgroundColour()
    {
    }
    
    public BackgroundColour(Node node, Converter converter)
    {
        // All attribute and child parsing happens in the superclass constructor.
        super(node,converter);
    }
    
    public String getTypeName()
    {
        return "BackgroundColour";
    }
    
    public void copyFrom(Object obj)
    {
        super.copyFrom(obj);
    }
    
    /**
     * Creating a BackgroundColour here keeps the clone's class, so the clone still reports
     * "BackgroundColour" as its type and element name.
     */
    public BackgroundColour cloneShallow()
    {
        BackgroundColour copy = new BackgroundColour();
        copy.copyFrom(this);
        return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
    }
    
    protected void addElements(StringBuffer buffer, boolean isLocale)
    {
        // The isLocale argument is ignored, and false is always passed up.
        super.addElements(buffer, false);
    }
    
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("BackgroundColour");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String type)
    {
        // The superclass's results are copied into a new list, so adding to or removing from the
        // returned list leaves the superclass's returned list unchanged.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, path, type));
        return _results;
    }
    
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
}
