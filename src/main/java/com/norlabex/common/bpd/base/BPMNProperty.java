/*
 * Holds a named, typed property with two flags that mark whether it belongs to an input set and to
 * an output set. The values come from the attributes of an XML node and are written back out.
 * copyFrom and cloneShallow move the four fields between objects. addAttributes appends them to a
 * text buffer after the superclass's attributes, and getElementContents sets them on a DOM
 * element. findReferences joins the superclass's references with those found in the type string,
 * and passes a setter so that a match can rewrite the type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IBPMNProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNProperty extends Definition implements IBPMNProperty
{
    
    public BPMNProperty()
    {
    }
    
    /**
     * Only the node's attributes are read and child elements are not visited. Any attribute that
     * is absent keeps its Java default, so name and type stay null and both flags stay false.
     */
    public BPMNProperty(Node node, Converter converter)
    {
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("name");
        if (attribute != null)
        {
            this.name = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("type");
        if (attribute != null)
        {
            this.type = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("inInputSet");
        if (attribute != null)
        {
            // Boolean.valueOf yields true only for the text "true" in any letter case. For
            // example, "TRUE" sets the flag, while "yes" or "1" leave it false.
            this.inInputSet = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
        attribute = attributes.getNamedItem("inOutputSet");
        if (attribute != null)
        {
            this.inOutputSet = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        }
    }
    
    public String getTypeName()
    {
        return "BPMNProperty";
    }
    
    public void copyFrom(Object obj)
    {
        // Throws ClassCastException when obj is not a BPMNProperty, and copies only the four
        // fields declared in this class.
        BPMNProperty current = (BPMNProperty)obj;
        this.name = current.name;
        this.type = current.type;
        this.inInputSet = current.inInputSet;
        this.inOutputSet = current.inOutputSet;
    }
    
    public BPMNProperty cloneShallow()
    {
        // The copy shares the same name and type String instances; strings are immutable, so the
        // copy and this object cannot change each other through them.
        BPMNProperty copy = new BPMNProperty();
        copy.copyFrom(this);
        return copy;
    }
    
    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "name", this.name);
        addAttribute(buffer, "type", this.type);
        addAttribute(buffer, "inInputSet", this.inInputSet);
        addAttribute(buffer, "inOutputSet", this.inOutputSet);
    }
    
    protected void addElements(StringBuffer buffer, boolean isLocale)
    {
        super.addElements(buffer, false);
    }
    
    public Node getElementNode(Document document)
    {
        Element element = document.createElement("BPMNProperty");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(Document document, Element element)
    {
        // A null name or type is left off the element, but both flags are always written, as
        // "true" or "false".
        if (this.name != null)
        {
            element.setAttribute("name", this.name+"");
        }
        if (this.type != null)
        {
            element.setAttribute("type", this.type+"");
        }
        element.setAttribute("inInputSet", this.inInputSet+"");
        element.setAttribute("inOutputSet", this.inOutputSet+"");
    }
    
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String path, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        //inherited part
        _results.addAll(
        	super.findReferences(criterion, analyserFactory, path, objectType)
        );

        // The criterion inspects the type string using the "TypeString" analyser. The anonymous
        // setter lets a matched reference write a replacement value back through setType.
        _results.addAll(
        	criterion.findReferences(analyserFactory.getAnalyser("TypeString"), this.getType(), new ISetter()
        	{
        		public void set(String newValue)
                {
                	setType(newValue);
                }
            }, path, objectType, "")
        );



        return _results;
    }
    
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    private String name;
    public String getName()
    {
        return this.name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    private String type;
    public String getType()
    {
        return this.type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    private boolean inInputSet;
    public boolean getInInputSet()
    {
        return this.inInputSet;
    }
    
    public void setInInputSet(boolean inInputSet)
    {
        this.inInputSet = inInputSet;
    }
    
    private boolean inOutputSet;
    public boolean getInOutputSet()
    {
        return this.inOutputSet;
    }
    
    public void setInOutputSet(boolean inOutputSet)
    {
        this.inOutputSet = inOutputSet;
    }
}
