/*
 * Gives an ExecutableFunctionNode the type name and element name "SOAPMethodCall". Parsing,
 * copying, output, search and equality are all left to the inherited code: each override only
 * calls its super version or builds a fresh instance.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISOAPMethodCall;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPMethodCall extends ExecutableFunctionNode implements ISOAPMethodCall
{

    public SOAPMethodCall() 
    {
    }
    
    public SOAPMethodCall(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return ("SOAPMethodCall");
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }
    
    public SOAPMethodCall cloneShallow() 
    {
        // Creates a new empty instance and fills it with copyFrom, which here is just the
        // inherited copy.
        SOAPMethodCall copiedObject = new SOAPMethodCall(); 
        copiedObject.copyFrom(this);
        return(copiedObject);
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);  
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);  
    }

    public Node getElementNode(Document doc) 
    {
        // The element tag matches getTypeName; the inherited getElementContents fills in the
        // attributes and children.
        Element elem = doc.createElement("SOAPMethodCall");
        getElementContents(doc, elem);
        return elem;
    }

    protected void getElementContents(Document doc, Element elem) 
    {
        super.getElementContents(doc, elem);
    }   

    public List<IReference> findReferences
    (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) 
    {
        List<IReference> _results = new ArrayList<IReference>();
        // Returns a new list holding the inherited results, so adding to or removing from it
        // leaves any list the superclass returned unchanged.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return  _results;
    }

    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

}
