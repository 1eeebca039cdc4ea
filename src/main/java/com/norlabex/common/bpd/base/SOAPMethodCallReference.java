/*
 * Specialises NavigationNodeReference for targets that are SOAPMethodCall objects. Parsing,
 * copying and XML output all go to the inherited code, under the element name
 * "SOAPMethodCallReference". What this class adds is the typing of the target: canReference
 * accepts only SOAPMethodCall instances, getReferenceableType names that type, and
 * getSOAPMethodCall casts the object returned by getObject.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISOAPMethodCall;
import com.norlabex.common.bpd.interfaces.ISOAPMethodCallReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPMethodCallReference extends NavigationNodeReference implements ISOAPMethodCallReference
{

    public SOAPMethodCallReference() 
    {
    }
    
    public SOAPMethodCallReference(Node node, Converter converter)
    {
        super(node, converter);
    }

    public String getTypeName()
    {
        return ("SOAPMethodCallReference");
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
    }
    
    public SOAPMethodCallReference cloneShallow() 
    {
        SOAPMethodCallReference copiedObject = new SOAPMethodCallReference(); 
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
        Element elem = doc.createElement("SOAPMethodCallReference");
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
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return  _results;
    }

    public final SOAPMethodCall getSOAPMethodCall() 
    {
        // Casts whatever getObject returns: a null target gives null, and a target of any other
        // type throws ClassCastException.
        return((SOAPMethodCall)getObject());
    }    

    public ISOAPMethodCall getISOAPMethodCall()
    {
        return this.getSOAPMethodCall();
    }

    public boolean canReference(Object object) 
    {
        // Subclasses of SOAPMethodCall also pass; null does not, since instanceof is false for
        // null.
        return (object instanceof SOAPMethodCall);
    }

    public String getReferenceableType()
    {
        // Matches the string that SOAPMethodCall.getTypeName returns.
        return ("SOAPMethodCall");
    }

}
