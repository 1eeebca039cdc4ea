package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.INamedView;
import com.norlabex.common.bpd.interfaces.INamedViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Holds an ordered array of NamedView objects plus a map from each view's name to its array index,
 * which the lookup methods use.
 */
public class NamedViews extends Definition implements INamedViews {
    public NamedViews() {
    }

    /**
     * Builds the collection from an XML node. The name comes from the "name" attribute, and the
     * views come from the child elements in document order.
     */
    public NamedViews(Node xmlNode, Converter converter) {
        NamedNodeMap attributes = xmlNode.getAttributes();
        Node attributeNode = null;
        attributeNode = attributes.getNamedItem("name");
        if (attributeNode != null) {
            name = attributeNode.getNodeValue();
        }
        int _position;
        Vector namedViewsV = new Vector();
        namedViews = new NamedView[0];

        for (Node node = xmlNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            String nodeName = node.getNodeName();
            Object object;
            // Children whose names end in "_loc" are skipped. So are DOM nodes whose names start
            // with '#', such as "#text" and "#comment".
            if ((nodeName.endsWith("_loc")) || (nodeName.charAt(0) == '#')) {
                continue;
            }
            // An object already converted for this node is reused, so a node maps to a single
            // object. Otherwise the converter builds one and it is cached.
            object = getConverted(node);
            if (object == null) {
                object = converter.elementToObject(nodeName, node);
                putConverted(node, object);
            }
            // When no Definition results, the name is qualified as a nested type, e.g. "Foo"
            // becomes "NamedViews$Foo". Only a null result is converted again as a nested object.
            if ((object == null) || (!(object instanceof Definition))) {
                nodeName = "NamedViews$" + nodeName;
                if (object == null) {
                    object = converter.elementToNestedObject(this, NamedViews.class, nodeName, node);
                    putConverted(node, object);
                }
            }
            // Only NamedView children are kept. Each name maps to the index the view receives in
            // the array. If two views share a name, the later one's index replaces the earlier.
            if (object instanceof NamedView) {
                _position = namedViewsV.size();
                namedViewsV.addElement(object);
                namedViewsMap.put(((NamedView) object).getName(), _position);
            }
        }
        // Now copy all the objects in the vector into the namedViews array
        namedViews = (NamedView[]) namedViewsV.toArray(namedViews);
    }

    public String getTypeName() {
        return "NamedViews";
    }

    /**
     * The array and the map are shared with the source object, not copied, so changes made through
     * either object show in both.
     */
    public void copyFrom(Object from) {
        NamedViews f = (NamedViews) from;
        name = f.name;
        namedViews = f.namedViews;
        namedViewsMap = f.namedViewsMap;
    }

    public NamedViews cloneShallow() {
        NamedViews newObject = new NamedViews();
        newObject.copyFrom(this);
        return newObject;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
        addAttribute(sb, "name", name);
    }

    /**
     * The superclass always receives false, whatever the caller passes. The named views are then
     * appended in array order.
     */
    protected void addElements(StringBuffer sb, boolean localeWritten) {
        super.addElements(sb, false);
        addArrayOfElements(sb, namedViews);
    }

    /**
     * Return a Document Element Node for this object
     *
     * @param doc the Document in which this Node will be placed
     * @return The Element Node for this object
     */
    public Node getElementNode(Document doc) {
        Element elementNode = doc.createElement("NamedViews");
        getElementContents(doc, elementNode);
        return elementNode;
    }

    /**
     * Return the elements of this object when serialized as an XML node
     *
     * @param doc
     * @param elementNode the Element Node that will contain these contents
     */
    protected void getElementContents(Document doc, Element elementNode) {
        // A null name is left out. Children are appended in array order, so reading the XML back
        // gives the same indices.
        if (name != null) {
            elementNode.setAttribute("name", name + "");
        }
        if (namedViews != null) {
            for (int i = 0; i < namedViews.length; i++) {
                Node childNode = namedViews[i].getElementNode(doc);
                elementNode.appendChild(childNode);
            }
        }
    }

    /**
     * Overrides the findReferences method in Definition.
     */
    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String location, String objectType) {
        // Each child is searched under the location with ".namedViews" appended, e.g. "root"
        // becomes "root.namedViews".
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, factory, location, objectType));
        if (namedViews != null) {
            for(int i = 0; i < namedViews.length; i++)
            {
                addToResults(criteria, factory, _results, namedViews[i], location+ ".namedViews",objectType);
            }
        }

        return _results;
    }

   

    /**
     * Equality and hashing come from the superclass only. The name and the views here play no
     * part.
     */
    public boolean equals(Object anObject) {
        return super.equals(anObject);
    }

    public int hashCode() {
        return super.hashCode();
    }



    private String name = null;
    private NamedView[] namedViews;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }


    // Maps each named view's name to its index in namedViews
    Map namedViewsMap = new HashMap();


    public NamedView[] getNamedViews() {
        return namedViews;
    }

    public void setNamedViews(NamedView[] namedViews) {
        this.namedViews = namedViews;
    }

    public INamedView[] getINamedViews() {
        return getNamedViews();
    }


    /**
     * Replaces the array with one of the given size whose slots are all null. The name map is left
     * as it is.
     */
    public NamedView[] newNamedViews(int size) {
        namedViews = new NamedView[size];
        return namedViews;
    }

    /**
     * Grows the array by one on each call, copying the old elements. The new item's index is the
     * old length, e.g. with 3 views it lands at index 3 and its name maps to 3.
     */
    public void addNamedView(NamedView item) {
        NamedView[] _newarray;
        if (namedViews == null) {
            _newarray = new NamedView[1];
        } else {
            _newarray = new NamedView[namedViews.length + 1];
            System.arraycopy(namedViews, 0, _newarray, 0, namedViews.length);
        }
        namedViews = _newarray;
        namedViews[namedViews.length - 1] = item;

        // Update local copy of map that provides index based on name
        int _position = namedViews.length - 1;
        namedViewsMap.put(item.getName(), _position);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside the array.
     */
    public NamedView getNamedView(int index) {
        return namedViews[index];
    }

    /*
    *
    * This method removes the specified item from the collection by creating a new collection without the specified object
    * This requires several steps
    *
    */
    @SuppressWarnings("unchecked")
    public void removeNamedView(NamedView item) {
        // Vector.remove drops only the first element equal to the item. If the item is absent, the
        // array is rebuilt with the same contents.
        Vector namedViewsV = new Vector();

        // Populate a vector with the old contents of the array (or none)
        if (namedViews != null) {
            for (int i = 0; i < namedViews.length; i++) {
                namedViewsV.addElement(namedViews[i]);
            }
        }
        // Remove the specified object
        namedViewsV.remove(item);

        // Create a new array and populate it with accepted items
        namedViews = new NamedView[0];
        // Passing a zero-length array makes toArray return a new array of exactly the remaining
        // size.
        namedViews = (NamedView[]) namedViewsV.toArray(namedViews);

        // Rebuild local copy of map that provides index based on name, since the remaining items may have moved
        Map newMap = new HashMap();
        for (int i = 0; i < namedViews.length; i++) {
            if (namedViews[i] != null) {
                newMap.put(namedViews[i].getName(), i);
            }
        }
        namedViewsMap = newMap;
    }

    public void setNamedView(int index, NamedView op) {
        namedViews[index] = op;
    }

    /**
     * A null array counts as zero views.
     */
    public int getNumberNamedViews() {
        return (namedViews != null ? namedViews.length : 0);
    }

    /*
            * This method will return index of the array element with the requested name (or -1 if there is no object with that name)
            */
    public int getNamedViewIndexByName(String askedName) {
        // Returns -1 when the name has no entry. A null name is a valid key in a HashMap.
        Integer l_index = (Integer) namedViewsMap.get(askedName);
        if (l_index != null) {
            int i = l_index.intValue();
            return (i);
        }

        // OK, it wasn't in there so it isn't in there.
        return -1;
    }

    /*
    * This method will return the array element with the requested name (or null if there is no object with that name)
    *
    */
    public NamedView lookupNamedViewByName(String askedName) {
        // Returns the view at the index the map holds for this name, or null when there is no
        // entry.
        Integer l_index = (Integer) namedViewsMap.get(askedName);
        if (l_index != null) {
            int i = l_index.intValue();
            return (getNamedView(i));
        }

        // OK, it wasn't in there so it isn't in there.
        return null;

    }

    public INamedView lookupINamedViewByName(String askedName) {
        return lookupNamedViewByName(askedName);
    }

    public INamedView getINamedView(int index) {
        return getNamedView(index);
    }

}
