/*
 * Carries two string attributes, plainText and speakFreelyXML, on top of the inherited
 * TypeDefinition state, and converts them to and from XML. The node constructor lets
 * TypeDefinition read its part of the element before reading the two attributes.
 * getElementContents writes the inherited contents first and then each non-null attribute.
 * copyFrom and cloneShallow copy both strings after the inherited fields, and findReferences adds
 * nothing beyond the inherited search.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISLMTrainingData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SLMTrainingData extends TypeDefinition implements ISLMTrainingData
{
    private String plainText;
    private String speakFreelyXML;

    public SLMTrainingData() 
    {
    }
    
    public SLMTrainingData(Node node, Converter converter)
    {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // An absent attribute leaves its field null.
        attribute = attributes.getNamedItem("plainText");
        if (attribute != null) plainText = attribute.getNodeValue();
        attribute = attributes.getNamedItem("speakFreelyXML");
        if (attribute != null) speakFreelyXML = attribute.getNodeValue();
    }

    public String getTypeName()
    {
        return ("SLMTrainingData");
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
        SLMTrainingData sourceObject = (SLMTrainingData)object;
        this.plainText = sourceObject.plainText;
        this.speakFreelyXML = sourceObject.speakFreelyXML;
    }
    
    public SLMTrainingData cloneShallow() 
    {
        // Returns a fresh object filled by copyFrom; because String values are immutable, sharing
        // them needs no copy.
        SLMTrainingData copiedObject = new SLMTrainingData(); 
        copiedObject.copyFrom(this);
        return(copiedObject);
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);  
        addAttribute(sb, "plainText", plainText);
        addAttribute(sb, "speakFreelyXML", speakFreelyXML);
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // Adds no child elements of its own, and passes false for localeWritten whatever the
        // caller gave.
        super.addElements(sb, false);  
    }

    public Node getElementNode(Document doc) 
    {
        Element elem = doc.createElement("SLMTrainingData");
        getElementContents(doc, elem);
        return elem;
    }

    protected void getElementContents(Document doc, Element elem) 
    {
        super.getElementContents(doc, elem);
        // Null fields are left out rather than written, so reading the element back leaves them
        // null again.
        if (this.plainText != null)
        {
            elem.setAttribute("plainText", this.plainText + "");
        }
        if (this.speakFreelyXML != null)
        {
            elem.setAttribute("speakFreelyXML", this.speakFreelyXML + "");
        }
    }   

    public List<IReference> findReferences
    (ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) 
    {
        List<IReference> _results = new ArrayList<IReference>();
        // Neither string is searched; the result is the inherited references in a new list.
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

    public String getPlainText()
    {
        return (this.plainText);
    }

    public void setPlainText(String plainText) 
    {
        this.plainText = plainText;
    }

    public String getSpeakFreelyXML()
    {
        return (this.speakFreelyXML);
    }

    public void setSpeakFreelyXML(String speakFreelyXML) 
    {
        this.speakFreelyXML = speakFreelyXML;
    }
}
