/*
 * Holds three arrays of dummy data (lists, objects and fields) on top of what TypeDefinition
 * carries. The node constructor walks the element's children, converts each one through the
 * Converter and sorts the results by runtime type into the three arrays. Output runs through
 * either addElements (string buffer) or getElementContents (DOM). Both write the superclass
 * content first, then all lists, all objects and all fields, in that order. The add and remove
 * methods install a freshly built array instead of resizing in place, so an array obtained from a
 * getter beforehand keeps its old contents.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDummyDataSet;
import com.norlabex.common.bpd.interfaces.IFieldDummyData;
import com.norlabex.common.bpd.interfaces.IListDummyData;
import com.norlabex.common.bpd.interfaces.IObjectDummyData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DummyDataSet extends TypeDefinition implements IDummyDataSet {
    /**
     * The node constructor always leaves these arrays non-null, though possibly empty. The default
     * constructor leaves them null, and the setters accept null, which is why the count getters
     * and getElementContents check for null.
     */
    private ListDummyData[] lists;
    private ObjectDummyData[] objects;
    private FieldDummyData[] fields;

    /**
     * Default constructor
     */
    public DummyDataSet() {
        super();

    }

    /**
     * Constructor from a node
     */
    public DummyDataSet(Node nodeToImport, Converter _converter) {
        super(nodeToImport, _converter);
        // Each Vector gathers children in document order. Each empty array serves only as a type
        // template, so that toArray returns an array of the right element type.
        java.util.Vector listsVector = new java.util.Vector();
        lists = new ListDummyData[0];
        java.util.Vector objectsVector = new java.util.Vector();
        objects = new ObjectDummyData[0];
        java.util.Vector fieldsVector = new java.util.Vector();
        fields = new FieldDummyData[0];
        Node childNode = nodeToImport.getFirstChild();
        while (childNode !=null) {
            String childNodeName = childNode.getNodeName();
            //
            // Ignore the display strings
            //
            if (!childNodeName.endsWith("_loc") && childNodeName.charAt(0) != '#') {
                // A conversion cached for this node is reused, so the same DOM node yields one
                // object. Otherwise the element is converted by its own name and the result is
                // recorded.
                Object child = getConverted(childNode);
                if (child == null) {
                    child = _converter.elementToObject(childNodeName, childNode);
                    putConverted(childNode, child);
                }
                // When the plain conversion gives null or a non-Definition, the name is qualified,
                // so "ListDummyData" becomes "DummyDataSet$ListDummyData". Only a null result
                // triggers the nested conversion; a non-null non-Definition is kept as it is.
                if (child == null || !(child instanceof Definition)) {
                    childNodeName = "DummyDataSet" + "$" + childNodeName;
                    if (child == null) {
                        child = _converter.elementToNestedObject(this, DummyDataSet.class, childNodeName, childNode);
                        putConverted(childNode, child);
                    }
                }
                // A child of any other type is dropped. Ordering is kept within each kind, but how
                // the kinds were interleaved is lost, because output writes each kind as one
                // block.
                if (child instanceof ListDummyData) {
                    listsVector.addElement(child);
                } else if (child instanceof ObjectDummyData) {
                    objectsVector.addElement(child);
                } else if (child instanceof FieldDummyData) {
                    fieldsVector.addElement(child);
                }
            }
            childNode = childNode.getNextSibling();
        }
        // Because the template array is empty, toArray allocates a new array sized to the Vector,
        // which may have length 0.
        lists = (ListDummyData[]) listsVector.toArray(lists);
        objects = (ObjectDummyData[]) objectsVector.toArray(objects);
        fields = (FieldDummyData[]) fieldsVector.toArray(fields);
    }

    /**
     * Method to get the type name.
     */
    public String getTypeName() {
        return "DummyDataSet";
    }

    /**
     * Method to copy from another DummyDataSet.
     * @param sourceObject - the DummyDataSet to copy
     */
    public void copyFrom(Object sourceObject) {
        super.copyFrom(sourceObject);
        DummyDataSet source = ((DummyDataSet)sourceObject);
        // Only the array references are copied, so a clone shares its arrays with the source. A
        // setList on the clone therefore also changes the source's element.
        lists = source.lists;
        objects = source.objects;
        fields = source.fields;
    }

    /**
     * Method to clone this DummyDataSet.
     * @return clone - the cloned DummyDataSet
     */
    public DummyDataSet cloneShallow() {
        DummyDataSet clone = new DummyDataSet();
        clone.copyFrom(this);
        return clone;
    }

    /**
     * Method to add this DummyDataSet's attributes to a string buffer.
     * @param s - the string buffer to add the attributes to
     */
    protected  void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    /**
     * Method to add this DummyDataSet's elements to a string buffer.
     * @param s - the string buffer to add the elements to
     */
    protected  void addElements(StringBuffer s, boolean localeWritten) {
        // The localeWritten flag is ignored and false is always passed up. The three arrays follow
        // the superclass elements, in the same order getElementContents uses.
        super.addElements(s,false);
        addArrayOfElements(s, lists);
        addArrayOfElements(s, objects);
        addArrayOfElements(s, fields);
    }

    /**
     * Method to build an node from this DummyDataSet.
     * @param doc - the document being written to
     * @return element - the built node
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("DummyDataSet");
        getElementContents(doc, element);
        return element;
    }

    /**
     * Method to build the supplied element from this DummyDataSet.
     * @param doc - the document being written to
     * @param element - the element to build from this DummyDataSet
     */
    protected void getElementContents(Document doc, Element element) {
            super.getElementContents(doc, element);
        // The null checks cover a default-constructed instance. A null slot inside an array, for
        // example one left by newLists, would still throw a NullPointerException here.
        if (lists != null) {
            for (int i = 0; i < lists.length; i++) {
                element.appendChild(lists[i].getElementNode(doc));
            }
        }
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                element.appendChild(objects[i].getElementNode(doc));
            }
        }
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                element.appendChild(fields[i].getElementNode(doc));
            }
        }
    }




    /**
     * Finds the references giving a SearchCriterion e.g ExactMatchSearchCriterion.
     */
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory, String currentLocation, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, currentLocation, objectType));
        // The loop bound comes from getNumberLists, so null arrays are searched as empty. Every
        // element of one kind gets the same location suffix with no index, so hits in lists[0] and
        // lists[3] both report location + ".lists".
        for (int i = 0; i< getNumberLists(); i++) {
            addToResults(criterion,analyserFactory,_results,lists[i],currentLocation + ".lists", objectType);
        }
        for (int i = 0; i< getNumberObjects(); i++) {
            addToResults(criterion,analyserFactory,_results,objects[i],currentLocation + ".objects", objectType);
        }
        for (int i = 0; i< getNumberFields(); i++) {
            addToResults(criterion,analyserFactory,_results,fields[i],currentLocation + ".fields", objectType);
        }
        return _results;
    }

    /**
     * Implements equals.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }

    /**
     * Implements hashCode.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Property lists
     */
    public ListDummyData[] getLists() {
        return lists;
    }

    /**
     * Property lists
     */
    public void setLists(ListDummyData[] _lists) {
        lists = _lists;
    }

    /**
     * Property lists
     */
    public IListDummyData[] getILists() {
        return getLists();
    }

    /**
     * Replaces the array with one of the given length whose slots are all null. These must be
     * filled through setList before output, or getElementContents fails.
     */
    public ListDummyData[] newLists(int length) {
        lists = new ListDummyData[length];
        return lists;
    }

    /**
     * Grows the array by exactly one by copying it, for example from length 2 to 3 with the new
     * element at index 2. A null array becomes length 1, so n calls copy O(n²) elements in total.
     */
    public void addList(ListDummyData element) {
        ListDummyData[] newLists;
        if (lists == null) {
            newLists = new ListDummyData[1];
        } else {
            newLists = new ListDummyData[lists.length+1];
            System.arraycopy(lists, 0, newLists, 0, lists.length);
        }
        lists = newLists;
        lists[lists.length-1] = element;
    }

    public ListDummyData getList(int index) {
        return lists[index];
    }

    /**
     * Property lists
     */
    public IListDummyData getIList(int index) {
        return getList(index);
    }

    /**
     * Vector.remove(Object) drops only the first element that equals the argument. If nothing
     * matches, an array with the same contents is still rebuilt. The result is never null, even
     * when lists was null.
     */
    public void removeList(ListDummyData element) {
        java.util.Vector elements = new java.util.Vector();
        if (lists != null) {
            for (int i = 0; i < lists.length; i++) {
                elements.addElement(lists[i]);
            }
        }
        elements.remove(element);
        lists = new ListDummyData[0];
        lists = (ListDummyData[]) elements.toArray(lists);
    }

    /**
     * Writes in place without growing the array, so an index outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException, as it does in getList.
     */
    public void setList(int index, ListDummyData element) {
        lists[index] = element;
    }

    /**
     * Treats a null array as zero entries, so loops such as the one in findReferences work on a
     * default-constructed instance.
     */
    public int getNumberLists() {
        return lists == null ? 0 : lists.length;
    }

    /**
     * Property objects
     */
    public ObjectDummyData[] getObjects() {
        return objects;
    }

    /**
     * Property objects
     */
    public void setObjects(ObjectDummyData[] _objects) {
        objects = _objects;
    }

    /**
     * Property objects
     */
    public IObjectDummyData[] getIObjects() {
        return getObjects();
    }

    public ObjectDummyData[] newObjects(int length) {
        objects = new ObjectDummyData[length];
        return objects;
    }

    /**
     * Follows the same grow-by-one copy as addList, with a null array becoming length 1.
     */
    public void addObject(ObjectDummyData element) {
        ObjectDummyData[] newObjects;
        if (objects == null) {
            newObjects = new ObjectDummyData[1];
        } else {
            newObjects = new ObjectDummyData[objects.length+1];
            System.arraycopy(objects, 0, newObjects, 0, objects.length);
        }
        objects = newObjects;
        objects[objects.length-1] = element;
    }

    public ObjectDummyData getObject(int index) {
        return objects[index];
    }

    /**
     * Property objects
     */
    public IObjectDummyData getIObject(int index) {
        return getObject(index);
    }

    /**
     * Follows the same Vector rebuild as removeList: only the first equal element is removed, and
     * the result is never null.
     */
    public void removeObject(ObjectDummyData element) {
        java.util.Vector elements = new java.util.Vector();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                elements.addElement(objects[i]);
            }
        }
        elements.remove(element);
        objects = new ObjectDummyData[0];
        objects = (ObjectDummyData[]) elements.toArray(objects);
    }

    public void setObject(int index, ObjectDummyData element) {
        objects[index] = element;
    }

    public int getNumberObjects() {
        return objects == null ? 0 : objects.length;
    }

    /**
     * Property fields
     */
    public FieldDummyData[] getFields() {
        return fields;
    }

    /**
     * Property fields
     */
    public void setFields(FieldDummyData[] _fields) {
        fields = _fields;
    }

    /**
     * Property fields
     */
    public IFieldDummyData[] getIFields() {
        return getFields();
    }

    public FieldDummyData[] newFields(int length) {
        fields = new FieldDummyData[length];
        return fields;
    }

    /**
     * Follows the same grow-by-one copy as addList, with a null array becoming length 1.
     */
    public void addField(FieldDummyData element) {
        FieldDummyData[] newFields;
        if (fields == null) {
            newFields = new FieldDummyData[1];
        } else {
            newFields = new FieldDummyData[fields.length+1];
            System.arraycopy(fields, 0, newFields, 0, fields.length);
        }
        fields = newFields;
        fields[fields.length-1] = element;
    }

    public FieldDummyData getField(int index) {
        return fields[index];
    }

    /**
     * Property fields
     */
    public IFieldDummyData getIField(int index) {
        return getField(index);
    }

    /**
     * Follows the same Vector rebuild as removeList: only the first equal element is removed, and
     * the result is never null.
     */
    public void removeField(FieldDummyData element) {
        java.util.Vector elements = new java.util.Vector();
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                elements.addElement(fields[i]);
            }
        }
        elements.remove(element);
        fields = new FieldDummyData[0];
        fields = (FieldDummyData[]) elements.toArray(fields);
    }

    public void setField(int index, FieldDummyData element) {
        fields[index] = element;
    }

    public int getNumberFields() {
        return fields == null ? 0 : fields.length;
    }


}
