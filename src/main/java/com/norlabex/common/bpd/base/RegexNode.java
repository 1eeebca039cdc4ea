/*
 * Extends IconNode with one optional regex string. Import, copying, XML string output and DOM
 * export each handle the superclass's data first and then add regex. Equality, hashing and
 * reference search are left to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRegexNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An IconNode which matches a given Regular expression at its point in the DPG.
 * 
 */
public class RegexNode extends IconNode implements IRegexNode
{

    // Import
    public RegexNode()
    {

    }
    
    /**
     * The superclass reads its own attributes first. If no regex attribute is present, regex stays
     * null.
     */
    public RegexNode(Node iNode, Converter iConveter)
    {
        super(iNode, iConveter);
        NamedNodeMap _nnm = iNode.getAttributes();
        Node _tempDoc = null;

        _tempDoc = _nnm.getNamedItem("regex");
        if (_tempDoc != null)
            regex = _tempDoc.getNodeValue();
    }

    
    /**
     * @see com.norlabex.common.bpd.base.Definition#getTypeName()
     */
    public String getTypeName()
    {
        return "RegexNode";
    }
    

    /**
     * The cast fails with ClassCastException unless the source is a RegexNode.
     */
    public void copyFrom(Object iObject)
    {
        super.copyFrom(iObject);
        RegexNode copiedObject = (RegexNode)iObject;

        regex = copiedObject.regex;
    }

    /**
     * Fills a new empty node through copyFrom, so the clone shares field references with this node
     * rather than copies of them.
     */
    public RegexNode cloneShallow()
    {
        RegexNode copiedObject = new RegexNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    //--------------------------------------------------------------------------
    // Property: ("regex", String)
    private String regex;

    protected void addAttributes(StringBuffer iSB)
    {
        super.addAttributes(iSB);
        addAttribute(iSB, "regex", regex);
    }

    protected void addElements(StringBuffer iSB, boolean iLocalisedWritten)
    {
        // Always passes false to the superclass, whatever value the caller gave.
        super.addElements(iSB, false);
    }

    public Node getElementNode(Document iDocument)
    {
        // Create a new Element under the argument Element
        Element _n = iDocument.createElement("RegexNode");

        getElementContents(iDocument, _n);

        return _n;
    }

    protected void getElementContents(Document iDocument, Element iElement)
    {
        super.getElementContents(iDocument, iElement);

        // A null regex writes no attribute, so reading the element back also leaves regex null.
        if (regex != null)
        {
            iElement.setAttribute("regex", regex + "");
        }
    }

    
    //----------------------------------------------------------------------------
    public List<IReference> findReferences(ISearchCriterion iCriterion, IAnalyserFactory iFactory, String iLocation, String iObjectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // Only the superclass's references are returned; the regex text is not searched.
        _results.addAll(super.findReferences(iCriterion, iFactory, iLocation, iObjectType));
        
        return _results;
    }
 

    public boolean equals(Object iObject)
    {
        // Regex takes no part in equality or hashing, so two nodes that differ only in regex
        // compare as IconNode compares them.
        return super.equals(iObject);
    }

    public int hashCode()
    {
        return super.hashCode();    
    }
    
    //----------------------------------------------------------------------------

    /**
     * @see com.norlabex.common.bpd.interfaces.IRegexNode#getRegex()
     */
    public String getRegex()
    {
        return regex;
    }

    /**
     * Set the regex associated with this RegexNode
     * 
     * @param iRegex
     *            the regex associated with this RegexNode
     */
    public void setRegex(String iRegex)
    {
        // Changes only the in-memory value; it is written out on the next export.
        regex = iRegex;
    }

}
