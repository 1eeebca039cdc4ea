/*
 * Holds a tabLocal flag and an ordered array of form component references that gives the tab
 * order. The DOM constructor reads the flag from an attribute and collects the reference children
 * in document order. getElementContents writes both back in the same form, while addAttributes and
 * addElements produce the string form. The array helpers grow, shrink or index the array by
 * replacing it whole, and copyFrom shares the array with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 TabOrder - contains form component references in the order they are accessed when the user presses the TabKey.<br>
 The element's type name is "TabOrder".<br>
 Implemented interfaces are ITabOrder.<br>
 Contained elements are:
 <ul>
 <li>FormComponentReference - sub-element [0..*]
 </ul>
 */
public class TabOrder extends Definition implements
        com.norlabex.common.bpd.interfaces.ITabOrder {
    public TabOrder() {
    }

    public TabOrder(Node elementNode, Converter converter) {
        // elementNode must be an Element, since DOM returns an attribute map only for elements.
        NamedNodeMap attributes = elementNode.getAttributes();
        Node curAttrNode = null;
        curAttrNode = attributes.getNamedItem("tabLocal");
        if (curAttrNode != null) {
            // Boolean.valueOf gives true only for the text true, in any letter case, and false for
            // any other value. A missing attribute leaves the default false.
            tabLocal = Boolean.valueOf(curAttrNode.getNodeValue())
                    .booleanValue();
        }
        Node contentNode;
        Object content;
        Vector tabEntrysV = new Vector();
        // The field starts as an empty typed array, so with no FormComponentReference children it
        // ends empty rather than null.
        tabEntrys = (FormComponentReference[]) tabEntrysV
                .toArray(new FormComponentReference[0]);
        for (contentNode = elementNode.getFirstChild(); contentNode != null; contentNode = contentNode
                .getNextSibling()) {
            String contentName = contentNode.getNodeName();
            if (contentName.endsWith("_loc"))
                continue;
            if (contentName.charAt(0) == '#')
                continue;
            content = getConverted(contentNode);
            if (content == null) {
                content = converter.elementToObject(contentName, contentNode);
                putConverted(contentNode, content);
            }
            // Children that are unconverted or not a Definition get a second try under the nested
            // name TabOrder$<name>.
            if (content == null || !(content instanceof Definition)) {
                contentName = "TabOrder$" + contentName;
                if (content == null) {
                    content = converter.elementToNestedObject(this, TabOrder.class, contentName, contentNode);
                    putConverted(contentNode, content);
                }
            }
            // Only FormComponentReference results are kept, in document order, which becomes the
            // tab order; other children are ignored.
            if (content instanceof FormComponentReference) {
                tabEntrysV.addElement(content);
            }
        }
        tabEntrys = (FormComponentReference[]) tabEntrysV
                .toArray(tabEntrys);
    }

    public String getTypeName() {
        return "TabOrder";
    }

    public void copyFrom(Object fromObject) {
        TabOrder from = (TabOrder) fromObject;
        // The array is shared with the source, so setTabEntry on either object changes both until
        // one of them replaces its array.
        tabLocal = from.tabLocal;
        tabEntrys = from.tabEntrys;
    }

    public TabOrder cloneShallow() {
        TabOrder newObject;
        newObject = new TabOrder();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "tabLocal", tabLocal);
    }

    protected void addElements(StringBuffer sb, boolean multiLang) {
        super.addElements(sb, false);
        addArrayOfElements(sb, tabEntrys);
    }

    public Node getElementNode(Document doc) {
        Element element = doc.createElement("TabOrder");
        getElementContents(doc, element);
        return element;
    }

    protected void getElementContents(Document doc, Element element) {
        // String concatenation writes true or false, which the constructor parses back. Entries
        // follow in array order, and none may be null because getElementNode is called on each.
        element.setAttribute("tabLocal", this.tabLocal + "");

        if (tabEntrys != null) {
            for (int i = 0; i < tabEntrys.length; i++)
                element.appendChild(tabEntrys[i].getElementNode(doc));
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion,
            IAnalyserFactory factory, String _currentLocation,
            final String objectType) {

        List<IReference> _results;
        _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, factory,
                _currentLocation, objectType));
        if (tabEntrys != null) {
            // All entries are reported under the single location suffix .tabEntrys, with no index.
            for (int i = 0; i < tabEntrys.length; i++)
                addToResults(criterion, factory, _results, tabEntrys[i],
                        _currentLocation + ".tabEntrys", objectType);
        }

        return _results;
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private boolean tabLocal;

    public boolean getTabLocal() {
        return tabLocal;
    }

    public void setTabLocal(boolean v) {
        tabLocal = v;
    }

    public final static int TABLOCAL_BIT = 1;

    private FormComponentReference[] tabEntrys;

    public FormComponentReference[] getTabEntrys() {
        return tabEntrys;
    }

    public void setTabEntrys(FormComponentReference[] v) {
        tabEntrys = v;
    }

    public com.norlabex.common.bpd.interfaces.IFormComponentReference[] getITabEntrys() {
        return getTabEntrys();
    }

    public FormComponentReference[] newTabEntrys(int arraySize) {
        tabEntrys = new FormComponentReference[arraySize];
        return tabEntrys;
    }

    /**
     * Copies the entries into an array one slot longer: three entries become a length-4 array with
     * newElem at index 3. A null array becomes length 1.
     */
    public void addTabEntry(FormComponentReference newElem) {
        FormComponentReference[] t;
        if (tabEntrys == null)
            t = new FormComponentReference[1];
        else {
            t = new FormComponentReference[tabEntrys.length + 1];
            System.arraycopy(tabEntrys, 0, t, 0, tabEntrys.length);
        }
        tabEntrys = t;
        tabEntrys[tabEntrys.length - 1] = newElem;
    }

    public FormComponentReference getTabEntry(int index) {
        return tabEntrys[index];
    }

    public com.norlabex.common.bpd.interfaces.IFormComponentReference getITabEntry(int index) {
        return getTabEntry(index);
    }

    /**
     * Drops only the first entry equal to oldElem and rebuilds the array even when nothing
     * matches. A null array ends as an empty one.
     */
    public void removeTabEntry(FormComponentReference oldElem) {
        Vector v = new Vector();
        if (tabEntrys != null) {
            for (int i = 0; i < tabEntrys.length; i++)
                v.addElement(tabEntrys[i]);
        }
        v.remove(oldElem);
        tabEntrys = new FormComponentReference[0];
        tabEntrys = (FormComponentReference[]) v
                .toArray(tabEntrys);
    }

    /**
     * The array must be non-null and the index within its bounds, or the array access throws.
     */
    public void setTabEntry(int index, FormComponentReference newElem) {
        tabEntrys[index] = newElem;
    }

    public int getNumberTabEntrys() {
        return tabEntrys != null ? tabEntrys.length : 0;
    }

} // TabOrder
