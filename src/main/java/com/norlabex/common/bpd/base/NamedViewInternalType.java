/*
 * Holds one enumerated autoType, read from an "autoType" attribute and written back as its name.
 * CREATE, SEARCH, UPDATE and READONLY map to 0 through 3 by their position in AUTOTYPE_ENUMS, and
 * the two static converters move between name and number. There are no child elements, and
 * findReferences returns only what the superclass finds.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INamedViewInternalType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NamedViewInternalType extends Definition implements INamedViewInternalType
{
    public NamedViewInternalType()
    {
        super();
    }

    public NamedViewInternalType(Node node, Converter converter)
    {
    // Only "autoType" is read and the node is not passed to the superclass; without the attribute
    // the value stays 0, which is CREATE.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    
    attribute = attributes.getNamedItem("autoType");
    if (attribute != null) {
      // An unlisted name such as "DELETE" stores -1, which is later written back as "CREATE".
      this.autoType = convertEnumForAutoType(attribute.getNodeValue());
    }
    }

    public String getTypeName()
    {
        return "NamedViewInternalType";
    }

    public void copyFrom(Object sourceObj)
    {
        // Only autoType is copied; the cast throws ClassCastException for any other type.
        NamedViewInternalType sourceObject = (NamedViewInternalType)sourceObj;
        autoType = sourceObject.autoType;
    
    }

    public NamedViewInternalType cloneShallow()
    {
        NamedViewInternalType newObject = new NamedViewInternalType();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    
        // now add enum values as string values
        addAttribute(sb, "autoType", getStringEnumForAutoType(autoType)); 
    
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        super.addElements(sb, false);
    
            }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("NamedViewInternalType");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        // Only this attribute is set, with no superclass content, and an out-of-range value is
        // written as "CREATE".
        element.setAttribute("autoType", getStringEnumForAutoType(autoType)); 
    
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

    /**
     * Holds an AUTOTYPE_ constant, or -1 after parsing an unlisted name.
     */
    private int autoType = 0;
    
    public static final int AUTOTYPE_CREATE = 0;                                                      
    public static final int AUTOTYPE_SEARCH = 1;                                                      
    public static final int AUTOTYPE_UPDATE = 2;                                                      
    public static final int AUTOTYPE_READONLY = 3;                                                    
    
    public int getAutoType()
    {
        return autoType;
    }
    public void setAutoType(int value)
    {
        autoType = value;
    }

    /**
     * Positions match the constants, e.g. AUTOTYPE_UPDATE is 2 and index 2 reads "UPDATE".
     */
    private static final String[] AUTOTYPE_ENUMS = 
        {  "CREATE"                                                                    
          ,"SEARCH"                                                                    
          ,"UPDATE"                                                                    
          ,"READONLY"                                                                  
        };

    public static int convertEnumForAutoType(String enumStr)
    {
        // Matching is case-sensitive: "UPDATE" gives 2, "update" gives -1, and a null enumStr
        // throws NullPointerException.
        for (int i = 0; i < AUTOTYPE_ENUMS.length; i++) {
        if (enumStr.equals(AUTOTYPE_ENUMS[i])) {
            return i;
            }
        }
        return -1; // not found.
    }
        
    public static String getStringEnumForAutoType(int i)
    {
        // Values outside 0 to 3, including -1, fall back to index 0, so the result is always one
        // of the four names.
        if (i < 0 || i >= AUTOTYPE_ENUMS.length)
        i = 0;

        return AUTOTYPE_ENUMS[i];
    }
}
