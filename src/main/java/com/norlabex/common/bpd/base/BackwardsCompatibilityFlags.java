/*
 * Carries a single flag, throwStoredProcedureExceptions, which defaults to true. It is read from
 * an XML attribute, copied between objects, and written out both as buffer text and as a DOM
 * attribute. Reference search adds nothing beyond what the superclass finds.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBackwardsCompatibilityFlags;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BackwardsCompatibilityFlags extends Definition implements IBackwardsCompatibilityFlags
{
    
    public BackwardsCompatibilityFlags()
    {
    }
    
    /**
     * The field initializer sets the flag to true before this body runs, even though it is
     * declared further down. So a node without the attribute yields true, and one with the
     * attribute overwrites it.
     */
    public BackwardsCompatibilityFlags(Node node, Converter converter)
    {
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("throwStoredProcedureExceptions");
        if (attribute != null)
        {
            // For example, "True" keeps the flag true, while "false", "no" or an empty value all
            // make it false.
            this.throwStoredProcedureExceptions = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
    }
    
    public String getTypeName()
    {
        return "BackwardsCompatibilityFlags";
    }
    
    public void copyFrom(Object obj)
    {
        // Throws ClassCastException for any other type, and copies only the flag.
        BackwardsCompatibilityFlags current = (BackwardsCompatibilityFlags)obj;
        this.throwStoredProcedureExceptions = current.throwStoredProcedureExceptions;
    }
    
    public BackwardsCompatibilityFlags cloneShallow()
    {
        BackwardsCompatibilityFlags copy = new BackwardsCompatibilityFlags();
        copy.copyFrom(this);
        return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "throwStoredProcedureExceptions", this.throwStoredProcedureExceptions);
    }
    
    protected void addElements(StringBuffer buffer, boolean isLocale)
    {
        super.addElements(buffer, false);
    }
    
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("BackwardsCompatibilityFlags");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
        // The flag is always written, so an element built from a default object carries "true".
        element.setAttribute("throwStoredProcedureExceptions", this.throwStoredProcedureExceptions+"");
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // No field of this class is searched, so the result is exactly the superclass's references
        // in a new list.
        _results.addAll(super.findReferences(criterion, analyserFactory, path, objectType));
        return _results;
    }
    
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    /**
     * Defaults to true, and the no-argument constructor keeps that value.
     */
    private boolean throwStoredProcedureExceptions = true;
    public boolean getThrowStoredProcedureExceptions()
    {
        return this.throwStoredProcedureExceptions;
    }
    
    public void setThrowStoredProcedureExceptions(boolean throwStoredProcedureExceptions)
    {
        this.throwStoredProcedureExceptions = throwStoredProcedureExceptions;
    }
}
