/*
 * Holds a name and a value string, both taken from attributes of a DOM element and written back as
 * attributes, to a text buffer or to a DOM element. It has no child elements, and findReferences
 * returns only what the superclass finds. cloneShallow creates an empty instance and fills it
 * through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INameValuePair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NameValuePair extends Definition implements INameValuePair
{
    private static final String esClassname = "GTNameValuePair";

    public NameValuePair()
    {
        super();
    }

    public NameValuePair(Node node, Converter converter)
    {
    // Only the "name" and "value" attributes are read, and a missing one leaves its field null;
    // the implicit super() call gets nothing from the node.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    
    attribute = attributes.getNamedItem("name");
    if (attribute != null) {
      this.name = attribute.getNodeValue();
    }
    
    
    attribute = attributes.getNamedItem("value");
    if (attribute != null) {
      this.value = attribute.getNodeValue();
    }
    }

    public String getTypeName()
    {
        return "NameValuePair";
    }

    public void copyFrom(Object sourceObj)
    {
        // Only the two strings are copied and no superclass state is carried over; the cast throws
        // ClassCastException for any other type.
        NameValuePair sourceObject = (NameValuePair)sourceObj;
        name = sourceObject.name;
        value = sourceObject.value;
    
    }

    public NameValuePair cloneShallow()
    {
        // The copy shares the same String instances, which is enough because strings cannot
        // change.
        NameValuePair newObject = new NameValuePair();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    
        addAttribute(sb, "name", name); 
            addAttribute(sb, "value", value); 
    
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
    
            }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("NameValuePair");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        // A null field leaves its attribute off the element, and no superclass content is added
        // here.
        if (name != null) {
        element.setAttribute("name", name + "");
        }
        if (value != null) {
        element.setAttribute("value", value + "");
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType)); 
        return _results;
    }

    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    private String name;

    public String getName()
    {
        return name;
    }
    public void setName(String value)
    {
        name = value;
    }
    /**
     * Scripting field names are stored with their String.hashCode computed once when the class
     * loads.
     */
    public static final String esIFnameString = "name";

    public static final int esIFnameHash = esIFnameString.hashCode();

    private String value;

    public String getValue()
    {
        return value;
    }
    public void setValue(String val)
    {
        value = val;
    }
    public static final String esIFvalueString = "value";

    public static final int esIFvalueHash = esIFvalueString.hashCode();

    // scripting methods
    public static String getESClassname()
    {
        return "GTNameValuePair";
    }

    /**
     * Both sets stay empty here, so both scripting lookups are answered by the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String name)
    {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
        }

    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String name)
    {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

}
