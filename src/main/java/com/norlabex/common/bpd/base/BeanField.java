/*
 * A field definition that also records a fullClass string. Parsing, copying and serialisation
 * handle the superclass's state first and then the optional fullClass attribute. Shallow clones
 * stay BeanField objects, and the DOM element is named "BeanField". Reference search returns only
 * what the superclass finds, so fullClass is not examined.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBeanField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BeanField extends FieldDefinition implements IBeanField
{
    
    public BeanField()
    {
    }
    
    public BeanField(Node node, Converter converter)
    {
        // The superclass reads the node before fullClass is looked up. A missing fullClass
        // attribute leaves the field null.
        super(node,converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("fullClass");
        if (attribute != null)
        {
            this.fullClass = attribute.getNodeValue();
        }
    }
    
    public String getTypeName()
    {
        return "BeanField";
    }
    
    public void copyFrom(Object obj)
    {
        super.copyFrom(obj);
        // Runs after super.copyFrom on the same object, and the cast throws ClassCastException for
        // anything but a BeanField.
        BeanField current = (BeanField)obj;
        this.fullClass = current.fullClass;
    }
    
    public BeanField cloneShallow()
    {
        BeanField copy = new BeanField();
        copy.copyFrom(this);
        return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        // fullClass comes after the inherited attributes in the text.
        addAttribute(buffer, "fullClass", this.fullClass);
    }
    
    protected void addElements(StringBuffer buffer, boolean isLocale)
    {
        super.addElements(buffer, false);
    }
    
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("BeanField");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
        // A null fullClass adds no attribute to the element.
        if (this.fullClass != null)
        {
            element.setAttribute("fullClass", this.fullClass+"");
        }
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        // fullClass is not searched, so only references from the superclass come back, in a new
        // list.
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
     * Null unless it was set from a node attribute, by copyFrom or by setFullClass.
     */
    private String fullClass;
    public String getFullClass()
    {
        return this.fullClass;
    }
    
    public void setFullClass(String fullClass)
    {
        this.fullClass = fullClass;
    }
}
