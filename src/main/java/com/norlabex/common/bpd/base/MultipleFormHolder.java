/*
 * Models a tabbed holder of form references built from a DOM element. The constructor reads the
 * "headingLevel" attribute, then converts each child element and keeps the ones that turn into
 * FormReference objects, in document order, in the tabEntries array. The same two pieces of state
 * are written back out in two ways: as text through addAttributes and addElements, or as a DOM
 * tree through getElementNode and getElementContents. findReferences walks the same state, and the
 * static sets name the scripting methods that are checked before the superclass is asked. Adding
 * or removing an entry swaps in a new array, while setTabEntrie writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormReference;
import com.norlabex.common.bpd.interfaces.IMultipleFormHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class MultipleFormHolder extends FormHolder implements IMultipleFormHolder
{
    private static final String esClassname = "GTMultipleFormHolderControl";

    public MultipleFormHolder()
    {
        super();
    }

    public MultipleFormHolder(Node node, Converter converter)
    {
        super(node, converter);
    // Field initializers run before this body, so headingLevel is already 0 here and stays 0 when
    // the attribute is absent.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    
    attribute = attributes.getNamedItem("headingLevel");
    if (attribute != null) {
      // An unlisted value such as "7" gives -1, which is stored as is; when written out,
      // getStringEnumForHeadingLevel turns it into "0".
      this.headingLevel = convertEnumForHeadingLevel(attribute.getNodeValue());
    }
    
    Vector tabEntriesV = new Vector();
    // Starting from an empty array means an element with no matching children ends with a
    // zero-length array, not null.
    this.tabEntries = new FormReference[0];
    
    // cycle through child nodes
    for (Node childNode = node.getFirstChild();
      childNode != null;
      childNode = childNode.getNextSibling()) {
        String nodeName = childNode.getNodeName();
        // filter out #text, #comment, _loc, etc.
        if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        // A child converted earlier is reused from the cache, so one DOM node maps to one object;
        // a fresh result is cached even when it is null.
        Object nodeObject = getConverted(childNode);
          if (nodeObject == null) {
            nodeObject = converter.elementToObject(nodeName, childNode);
            putConverted(childNode, nodeObject);
          }
      // check if anonymous 
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        // For example "tab" becomes "MultipleFormHolder$tab", and nested conversion with this
        // object as the outer one runs only when nothing was produced yet.
        nodeName = "MultipleFormHolder$" + nodeName;
        if (nodeObject == null) {
        nodeObject = converter.elementToNestedObject(this, MultipleFormHolder.class, nodeName, childNode);
        putConverted(childNode, nodeObject);
        }
      }
      
        // Children that convert to anything other than a FormReference are still converted and
        // cached, but are not kept as tab entries.
        if (nodeObject instanceof FormReference) {
          tabEntriesV.addElement(nodeObject);
        }
      }
    }
    // Because the passed array has length zero, toArray returns a new FormReference array sized to
    // the collected entries.
    this.tabEntries = (FormReference[])tabEntriesV.toArray(this.tabEntries);
    }

    public String getTypeName()
    {
        return "MultipleFormHolder";
    }

    public void copyFrom(Object sourceObj)
    {
        super.copyFrom(sourceObj);
    
        MultipleFormHolder sourceObject = (MultipleFormHolder)sourceObj;
        // The array reference itself is shared, so a later setTabEntrie on either object shows up
        // in both; the cast throws ClassCastException for any other type.
        tabEntries = sourceObject.tabEntries;
        headingLevel = sourceObject.headingLevel;
    
    }

    protected void addAttributes(StringBuffer sb)
    {
        super.addAttributes(sb);
    
        // now add enum values as string values
        addAttribute(sb, "headingLevel", getStringEnumForHeadingLevel(headingLevel)); 
    
    }

    protected void addElements(StringBuffer sb, boolean localeWritten)
    {
        // The superclass always receives false, whatever localeWritten says; tab entries follow
        // the superclass elements.
        super.addElements(sb, false);
    
        addArrayOfElements(sb, tabEntries);
    }

    public Node getElementNode(Document document)
    {
        Element element = document.createElement("MultipleFormHolder");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element)
    {
        super.getElementContents(document, element);
    
        // Tab entry children come after the superclass content, and the heading level attribute is
        // always set, written as "0" when it is out of range.
        if (tabEntries != null) {
            for (int i = 0; i < tabEntries.length; i++) {
                element.appendChild(tabEntries[i].getElementNode(document));
            }
        }
        
        element.setAttribute("headingLevel", getStringEnumForHeadingLevel(headingLevel)); 
    
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType)); 
        // Every entry is searched under the same location suffix with no index, e.g. "root" gives
        // "root.tabEntries" for each; a null array adds nothing.
        if (tabEntries != null)
        for (int i = 0; i < tabEntries.length; i++)
            addToResults(criterion, analyserFactory, _results, tabEntries[i], location + ".tabEntries", objectType); 
        return _results;
    }

    public boolean equals(Object obj)
    {
        // This class adds nothing to equality or hashing; both results come from the superclass.
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * This is null after the no-argument constructor or setTabEntries(null); the DOM constructor
     * always leaves an array here.
     */
    private FormReference[] tabEntries;

    public FormReference[] getTabEntries()
    {
        return tabEntries;
    }
    public void setTabEntries(FormReference[] value)
    {
        tabEntries = value;
    }

    public IFormReference[] getITabEntries()
    {
        return getTabEntries();
    }

    public FormReference[] newTabEntries(int size)
    {
        // The new array holds size null slots, which the caller is expected to fill through
        // setTabEntrie.
        tabEntries = new FormReference[size];
        return tabEntries;
    }

    public void addTabEntrie(FormReference element)
    {
        // Each call copies into an array one longer, e.g. length 2 becomes 3 with element at index
        // 2; a null array becomes length 1.
        FormReference[] newArray;
        if (tabEntries == null) {
        newArray = new FormReference[1];
        }
        else {
            newArray = new FormReference[tabEntries.length + 1];
        System.arraycopy(tabEntries, 0,newArray, 0, tabEntries.length);
        }
        tabEntries = newArray;
        tabEntries[tabEntries.length - 1] = element;
    }
    public FormReference getTabEntrie(int index)
    {
        // There is no bounds check: a bad index throws ArrayIndexOutOfBoundsException and a null
        // array throws NullPointerException.
        return tabEntries[index];
    }
    public IFormReference getITabEntrie(int index)
    {
        return getTabEntrie(index);
    }
    public void removeTabEntrie(FormReference element)
    {
        Vector tabEntriesV = new Vector();
        if (this.tabEntries != null) {
        for (int i = 0; i < this.tabEntries.length; i++) { 
            tabEntriesV.addElement(this.tabEntries[i]);
        }
        }
        // Vector.remove drops only the first entry that equals element; if none matches, the
        // contents stay the same but a new array is still assigned, and a null array becomes an
        // empty one.
        tabEntriesV.remove(element);
        this.tabEntries = new FormReference[0];
        this.tabEntries = (FormReference[])tabEntriesV.toArray(this.tabEntries);
    }
    public void setTabEntrie(int index, FormReference element)
    {
        // The write goes into the current array, which copyFrom may share with another holder.
        this.tabEntries[index] = element;
    }
    public int getNumberTabEntries()
    {
        return (tabEntries != null) ? tabEntries.length :0;
    }

    // scripting methods
    public static String getESClassname()
    {
        return "GTMultipleFormHolderControl";
    }

    /**
     * Nothing is added to this set here, so esHasClassMethod always gets its answer from the
     * superclass.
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

    public static final String esIMsetActiveTabString = "setActiveTab";

    /**
     * Each scripting name is kept beside its String.hashCode; this one is set in its initializer,
     * the rest in the static block below.
     */
    public static final int esIMsetActiveTabHash = esIMsetActiveTabString.hashCode();

    public static final String esIMgetActiveTabString = "getActiveTab";

    public static final int esIMgetActiveTabHash;

    public static final String esIMgetTabCountString = "getTabCount";

    public static final int esIMgetTabCountHash;

    public static final String esIMgetFormAtString = "getFormAt";

    public static final int esIMgetFormAtHash;

    public static final String esIMgetFormIndexString = "getFormIndex";

    public static final int esIMgetFormIndexHash;

    static {
    // Adding the same name three times leaves a single entry because this is a Set, so the set
    // ends up holding five names.
    esInstanceMethodParams.add(esIMsetActiveTabString);
    esInstanceMethodParams.add(esIMsetActiveTabString);
    esInstanceMethodParams.add(esIMsetActiveTabString);
    esIMgetActiveTabHash = esIMgetActiveTabString.hashCode();
    esInstanceMethodParams.add(esIMgetActiveTabString);
    esIMgetTabCountHash = esIMgetTabCountString.hashCode();
    esInstanceMethodParams.add(esIMgetTabCountString);
    esIMgetFormAtHash = esIMgetFormAtString.hashCode();
    esInstanceMethodParams.add(esIMgetFormAtString);
    esIMgetFormIndexHash = esIMgetFormIndexString.hashCode();
    esInstanceMethodParams.add(esIMgetFormIndexString);
    }

    
    /**
     * Holds a HEADINGLEVEL_ value, or -1 after parsing an unlisted attribute value.
     */
    private int headingLevel = 0;
    
    public static final int HEADINGLEVEL_0 = 0;                                                       
    public static final int HEADINGLEVEL_1 = 1;                                                       
    public static final int HEADINGLEVEL_2 = 2;                                                       
    public static final int HEADINGLEVEL_3 = 3;                                                       
    public static final int HEADINGLEVEL_4 = 4;                                                       
    public static final int HEADINGLEVEL_5 = 5;                                                       
    public static final int HEADINGLEVEL_6 = 6;                                                       
    
    public int getHeadingLevel()
    {
        return headingLevel;
    }
    public void setHeadingLevel(int value)
    {
        headingLevel = value;
    }

    /**
     * Array position equals the constant's value, e.g. HEADINGLEVEL_3 is index 3 and reads "3".
     */
    private static final String[] HEADINGLEVEL_ENUMS = 
        {  "0"                                                                         
          ,"1"                                                                         
          ,"2"                                                                         
          ,"3"                                                                         
          ,"4"                                                                         
          ,"5"                                                                         
          ,"6"                                                                         
        };

    public static int convertEnumForHeadingLevel(String enumStr)
    {
        // Matching is exact and case-sensitive: "3" gives 3, " 3" gives -1, and a null enumStr
        // throws NullPointerException.
        for (int i = 0; i < HEADINGLEVEL_ENUMS.length; i++) {
        if (enumStr.equals(HEADINGLEVEL_ENUMS[i])) {
            return i;
            }
        }
        return -1; // not found.
    }
        
    public static String getStringEnumForHeadingLevel(int i)
    {
        // Any out-of-range value, including the -1 from a failed parse, is written as "0", so
        // output is always a listed value.
        if (i < 0 || i >= HEADINGLEVEL_ENUMS.length)
        i = 0;

        return HEADINGLEVEL_ENUMS[i];
    }
}
