/*
 * Holds an object name and an ordered array of FieldDummyData entries, reads them from a DOM
 * element and writes them back to a StringBuffer or a new DOM element. Parsing keeps only the
 * children that convert to FieldDummyData, in document order. Both writers emit the fields in that
 * same array order, and findReferences reports each field under the given location plus ".fields".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDummyData;
import com.norlabex.common.bpd.interfaces.IObjectDummyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ObjectDummyData extends Definition implements IObjectDummyData {

    //==============================================================================================================
    // Member data fields
    //==============================================================================================================

    // attributes
    private String objectName;

    // elements
    private FieldDummyData[] fields;

    //==============================================================================================================
    // Constructors
    //==============================================================================================================

    public ObjectDummyData() {
    }

    /**
     * Reads objectName, which stays null when the attribute is absent, then scans the direct
     * children; fields is non-null once this constructor returns and is empty when no child
     * converts to FieldDummyData.
     */
    public ObjectDummyData(org.w3c.dom.Node elementNode, Converter converter) {

        // attributes
        org.w3c.dom.NamedNodeMap attributes = elementNode.getAttributes();
        org.w3c.dom.Node attributeNode = null;

        // attribute: objectName
        attributeNode = attributes.getNamedItem("objectName");
        if (attributeNode != null) {
            this.objectName = attributeNode.getNodeValue();
        }

        // elements
        Vector fieldsV = new Vector();
        this.fields = new FieldDummyData[0];
        org.w3c.dom.Node nextElementNode = elementNode.getFirstChild();
        while (nextElementNode != null) {
            String name = nextElementNode.getNodeName();
            // Names ending in "_loc" and DOM pseudo-names starting with '#', such as "#text" and
            // "#comment", are passed over.
            if (!name.endsWith("_loc") && name.charAt(0) != '#') {
                // An object that getConverted already holds is reused; otherwise elementToObject
                // runs, and when that yields null the converter is asked for a nested type named
                // "ObjectDummyData$" plus the child name.
                Object nextElement = getConverted(nextElementNode);
                if (nextElement == null) {
                    nextElement = converter.elementToObject(name, nextElementNode);
                    putConverted(nextElementNode, nextElement);
                }
                if (nextElement == null || !(nextElement instanceof Definition)) {
                    name = "ObjectDummyData" + "$" + name;
                    if (nextElement == null) {
                        nextElement = converter.elementToNestedObject(this, ObjectDummyData.class,
                                name, nextElementNode);
                        putConverted(nextElementNode, nextElement);
                    }
                }
                // Non-field results are discarded: children converting to a field, another type
                // and a field, in that order, give a fields array of length 2 holding the first
                // and third.
                if (nextElement instanceof FieldDummyData) {
                    fieldsV.addElement(nextElement);
                }
            }
            nextElementNode = nextElementNode.getNextSibling();
        }
        this.fields = (FieldDummyData[]) fieldsV.toArray(fields);
    }

    //==============================================================================================================
    // Methods
    //==============================================================================================================

    public String getTypeName() {
        return "ObjectDummyData";
    }

    /**
     * Copies only objectName and the fields array reference, so both objects share one array and
     * its elements; an argument that is not an ObjectDummyData throws ClassCastException.
     */
    public void copyFrom(Object fromObject) {
        ObjectDummyData from = (ObjectDummyData) fromObject;
        this.objectName = from.objectName;
        this.fields = from.fields;
    }

    /**
     * Because it goes through copyFrom, the clone shares the fields array with this object.
     */
    public ObjectDummyData cloneShallow() {
        ObjectDummyData toObject = new ObjectDummyData();
        toObject.copyFrom(this);
        return toObject;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);

        // attributes
        addAttribute(stringBuffer, "objectName", this.objectName);
    }

    protected void addElements(StringBuffer stringBuffer, boolean inhibitLocale) {
        super.addElements(stringBuffer, false);

        // elements
        addArrayOfElements(stringBuffer, this.fields);
    }


    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document theDocument) {
        org.w3c.dom.Element dE = theDocument.createElement("ObjectDummyData");
        getElementContents(theDocument, dE);
        return dE;
    }

    /**
     * objectName is written only when non-null; every fields slot must be non-null, since
     * getElementNode is called on each one directly.
     */
    protected void getElementContents(org.w3c.dom.Document theDocument, org.w3c.dom.Element dE) {

        // attributes
        if (objectName != null)
            dE.setAttribute("objectName", objectName + "");

        // elements
        if (fields != null) { // element is an array
            for (int i = 0; i < fields.length; i++) {
                dE.appendChild(fields[i].getElementNode(theDocument));
            }
        }

    }

    /**
     * Each field is reported under the location with ".fields" appended. A null fields array is
     * treated as empty.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String typeName) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, typeName));
        // Superclass matches come first, followed by one addToResults call per field in array
        // order.
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                addToResults(criterion, analyserFactory, _results, fields[i], location + ".fields", typeName);
            }
        }
        return _results;
    }

    //==============================================================================================================
    // Accessor methods
    //==============================================================================================================

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String getObjectName() {
        return this.objectName;
    }

    public void setObjectName(String value) {
        this.objectName = value;
    }

    public FieldDummyData[] getFields() {
        return this.fields;
    }

    public void setFields(FieldDummyData[] newArray) {
        this.fields = newArray;
    }

    public IFieldDummyData[] getIFields() {
        return getFields();
    }

    /**
     * Leaves numElements null slots, which setField must fill before the object is written to DOM;
     * a negative count throws NegativeArraySizeException.
     */
    public FieldDummyData[] newFields(int numElements) {
        this.fields = new FieldDummyData[numElements];
        return this.fields;
    }

    /**
     * Grows by exactly one per call and copies the old entries; starting from a null or empty
     * array, the result has length 1 with element at index 0.
     */
    public void addField(FieldDummyData element) {
        FieldDummyData[] newArray;
        if (this.fields == null) {
            newArray = new FieldDummyData[1];
        } else {
            newArray = new FieldDummyData[this.fields.length + 1];
            System.arraycopy(this.fields, 0, newArray, 0, this.fields.length);
        }
        this.fields = newArray;
        this.fields[this.fields.length - 1] = element;
    }

    public FieldDummyData getField(int index) {
        return this.fields[index];
    }

    public IFieldDummyData getIField(int index) {
        return getField(index);
    }

    /**
     * Only the first field that equals(element) matches is removed; a null array becomes
     * zero-length, and without a match the contents stay the same in a new array.
     */
    public void removeField(FieldDummyData element) {
        Vector v = new Vector();
        if (this.fields != null) {
            for (int i = 0; i < this.fields.length; i++) {
                v.addElement(this.fields[i]);
            }
        }
        v.remove(element);
        this.fields = new FieldDummyData[0];
        this.fields = (FieldDummyData[]) v.toArray(this.fields);
    }

    public void setField(int index, FieldDummyData value) {
        this.fields[index] = value;
    }

    /**
     * Counts a null array as zero fields.
     */
    public int getNumberFields() {
        return this.fields != null ? this.fields.length : 0;
    }

}
