/*
 * Holds a diagram made of two ordered arrays, object nodes and object relations, plus the
 * sourcePackage and selectedObject strings, and moves it between a DOM element, a StringBuffer
 * form and a new DOM tree. The DOM constructor reads the two attributes and then walks the direct
 * children. It converts each child through the converter, or reuses a prior result from
 * getConverted, and sorts the results into the two arrays by runtime type. getElementContents
 * writes the attributes back and appends every node before every relation. The add, remove and
 * indexed set helpers edit those same arrays, and findReferences reports the superclass matches
 * followed by each node and relation under a location extended by the array name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectDiagram;
import com.norlabex.common.bpd.interfaces.IObjectNode;
import com.norlabex.common.bpd.interfaces.IObjectRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ObjectDiagram extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IObjectDiagram {

    //==============================================================================================================
    // Member data fields
    //==============================================================================================================

    // attributes
    private String sourcePackage;
    /**
     * Both attributes stay null when getNamedItem finds no such attribute, and getElementContents
     * then leaves them out, so an absent attribute reads back as absent.
     */
    private String selectedObject;

    // elements
    private ObjectNode[] objectNodes;
    /**
     * Each array is null after the no-argument constructor and non-null, possibly empty, after the
     * DOM constructor; the count, add, remove, findReferences and DOM-writing code treat null as
     * empty, but the indexed get and set need a non-null array.
     */
    private ObjectRelation[] objectRelations;

    //==============================================================================================================
    // Constructors
    //==============================================================================================================

    public ObjectDiagram() {
    }

    public ObjectDiagram(org.w3c.dom.Node elementNode, Converter converter) {
        super(elementNode, converter);

        // attributes
        org.w3c.dom.NamedNodeMap attributes = elementNode.getAttributes();
        org.w3c.dom.Node attributeNode = null;

        // attribute: sourcePackage
        attributeNode = attributes.getNamedItem("sourcePackage");
        if (attributeNode != null) {
            this.sourcePackage = attributeNode.getNodeValue();
        }

        // attribute: selectedObject
        attributeNode = attributes.getNamedItem("selectedObject");
        if (attributeNode != null) {
            this.selectedObject = attributeNode.getNodeValue();
        }

        // elements
        Vector objectNodesV = new Vector();
        // Starting from zero-length typed arrays lets the toArray calls below return correctly
        // typed arrays, and leaves the fields empty rather than null when no child matches.
        this.objectNodes = new ObjectNode[0];
        Vector objectRelationsV = new Vector();
        this.objectRelations = new ObjectRelation[0];
        org.w3c.dom.Node nextElementNode = elementNode.getFirstChild();
        while (nextElementNode != null) {
            String name = nextElementNode.getNodeName();
            // Children whose names end in "_loc" and DOM pseudo-names starting with '#', such as
            // "#text" for whitespace and "#comment", never reach the converter here.
            if (!name.endsWith("_loc") && name.charAt(0) != '#') {
                // When getConverted already yields an object for this node, neither converter call
                // runs; otherwise the elementToObject result is stored with putConverted.
                Object nextElement = getConverted(nextElementNode);
                if (nextElement == null) {
                    nextElement = converter.elementToObject(name, nextElementNode);
                    putConverted(nextElementNode, nextElement);
                }
                // A non-null result that is not a Definition is kept unchanged, so the renaming
                // matters only after a null result: the converter is then asked for a nested type
                // named like a Java member class, e.g. child "Style" becomes
                // "ObjectDiagram$Style".
                if (nextElement == null || !(nextElement instanceof Definition)) {
                    name = "ObjectDiagram" + "$" + name;
                    if (nextElement == null) {
                        nextElement = converter.elementToNestedObject(this, ObjectDiagram.class,
                                name, nextElementNode);
                        putConverted(nextElementNode, nextElement);
                    }
                }
                // Children that convert to neither ObjectNode nor ObjectRelation, including ones
                // still null, are dropped; interleaved nodes and relations are split apart, but
                // each Vector keeps document order.
                if (nextElement instanceof ObjectNode) {
                    objectNodesV.addElement(nextElement);
                } else if (nextElement instanceof ObjectRelation) {
                    objectRelationsV.addElement(nextElement);
                }
            }
            nextElementNode = nextElementNode.getNextSibling();
        }
        // Example: three node children and no relation children give a three-element ObjectNode
        // array and keep the original zero-length ObjectRelation array.
        this.objectNodes = (ObjectNode[]) objectNodesV.toArray(objectNodes);
        this.objectRelations = (ObjectRelation[]) objectRelationsV.toArray(objectRelations);
    }

    //==============================================================================================================
    // Methods
    //==============================================================================================================

    public String getTypeName() {
        return "ObjectDiagram";
    }

    /**
     * The cast throws ClassCastException for anything but an ObjectDiagram. The arrays are shared
     * by reference, so setObjectNode on either object shows in both, while addObjectNode or
     * removeObjectNode on one replaces only that object's array.
     */
    public void copyFrom(Object fromObject) {
        super.copyFrom(fromObject);
        ObjectDiagram from = (ObjectDiagram) fromObject;
        this.sourcePackage = from.sourcePackage;
        this.selectedObject = from.selectedObject;
        this.objectNodes = from.objectNodes;
        this.objectRelations = from.objectRelations;
    }

    /**
     * Goes through copyFrom, so the clone shares the node and relation arrays and their elements
     * with this diagram.
     */
    public ObjectDiagram cloneShallow() {
        ObjectDiagram toObject = new ObjectDiagram();
        toObject.copyFrom(this);
        return toObject;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);

        // attributes
        addAttribute(stringBuffer, "sourcePackage", this.sourcePackage);
        addAttribute(stringBuffer, "selectedObject", this.selectedObject);
    }

    /**
     * Passes false to the superclass whatever inhibitLocale is, then appends all nodes before all
     * relations, the same order getElementContents uses.
     */
    protected void addElements(StringBuffer stringBuffer, boolean inhibitLocale) {
        super.addElements(stringBuffer, false);

        // elements
        addArrayOfElements(stringBuffer, this.objectNodes);
        addArrayOfElements(stringBuffer, this.objectRelations);
    }


    /**
     * The element name matches getTypeName, and filling goes through getElementContents so that
     * overrides of that method take part.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document theDocument) {
        org.w3c.dom.Element dE = theDocument.createElement("ObjectDiagram");
        getElementContents(theDocument, dE);
        return dE;
    }

    /**
     * Every array slot must be non-null, because getElementNode is called on each element without
     * a check; slots left empty after newObjectNodes would throw NullPointerException here.
     */
    protected void getElementContents(org.w3c.dom.Document theDocument, org.w3c.dom.Element dE) {
        super.getElementContents(theDocument, dE);

        // attributes
        if (sourcePackage != null)
            dE.setAttribute("sourcePackage", sourcePackage + "");
        if (selectedObject != null)
            dE.setAttribute("selectedObject", selectedObject + "");

        // elements
        if (objectNodes != null) { // element is an array
            for (int i = 0; i < objectNodes.length; i++) {
                dE.appendChild(objectNodes[i].getElementNode(theDocument));
            }
        }
        if (objectRelations != null) { // element is an array
            for (int i = 0; i < objectRelations.length; i++) {
                dE.appendChild(objectRelations[i].getElementNode(theDocument));
            }
        }

    }

    /**
     * Child locations extend the given one, e.g. "d" becomes "d.objectNodes" for every node and
     * "d.relations"-style suffixes for the rest. A null array is treated as empty.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String typeName) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, typeName));
        // The null test sits in the loop condition, so a null array skips the loop; nodes are
        // reported under location + ".objectNodes", e.g. "d" gives "d.objectNodes".
        for (int i = 0; objectNodes != null && i < objectNodes.length; i++) {
            addToResults(criterion, analyserFactory, _results, objectNodes[i], location + ".objectNodes", typeName);
        }
        // Relations use the suffix ".objectRelations", so "d" gives "d.objectRelations"; results
        // come back as superclass matches, then nodes, then relations.
        for (int i = 0; objectRelations != null && i < objectRelations.length; i++) {
            addToResults(criterion, analyserFactory, _results, objectRelations[i], location + ".objectRelations", typeName);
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

    public String getSourcePackage() {
        return this.sourcePackage;
    }

    public void setSourcePackage(String value) {
        this.sourcePackage = value;
    }

    public String getSelectedObject() {
        return this.selectedObject;
    }

    public void setSelectedObject(String value) {
        this.selectedObject = value;
    }

    /**
     * Returns the live array rather than a copy, so writes into it change this diagram.
     */
    public ObjectNode[] getObjectNodes() {
        return this.objectNodes;
    }

    public void setObjectNodes(ObjectNode[] newArray) {
        this.objectNodes = newArray;
    }

    /**
     * The result is still an ObjectNode[] at runtime, so storing an IObjectNode of another class
     * into it throws ArrayStoreException.
     */
    public IObjectNode[] getIObjectNodes() {
        return getObjectNodes();
    }

    /**
     * Replaces the array with numElements null slots, which setObjectNode must fill before the
     * diagram is written to DOM; a negative count throws NegativeArraySizeException.
     */
    public ObjectNode[] newObjectNodes(int numElements) {
        this.objectNodes = new ObjectNode[numElements];
        return this.objectNodes;
    }

    /**
     * Allocates an array one longer on every call and copies the old entries, so n additions copy
     * O(n squared) references; a null array counts as empty. Example: with two nodes, the new
     * array has length 3 and element lands at index 2.
     */
    public void addObjectNode(ObjectNode element) {
        ObjectNode[] newArray;
        if (this.objectNodes == null) {
            newArray = new ObjectNode[1];
        } else {
            newArray = new ObjectNode[this.objectNodes.length + 1];
            System.arraycopy(this.objectNodes, 0, newArray, 0, this.objectNodes.length);
        }
        this.objectNodes = newArray;
        this.objectNodes[this.objectNodes.length - 1] = element;
    }

    /**
     * Throws NullPointerException when the array is null and ArrayIndexOutOfBoundsException when
     * index is outside 0 to length minus one.
     */
    public ObjectNode getObjectNode(int index) {
        return this.objectNodes[index];
    }

    public IObjectNode getIObjectNode(int index) {
        return getObjectNode(index);
    }

    /**
     * Vector.remove drops only the first entry that equals(element) matches, so later duplicates
     * stay. With no match the contents are unchanged but the field still gets a new array, and a
     * null array becomes zero-length.
     */
    public void removeObjectNode(ObjectNode element) {
        Vector v = new Vector();
        if (this.objectNodes != null) {
            for (int i = 0; i < this.objectNodes.length; i++) {
                v.addElement(this.objectNodes[i]);
            }
        }
        v.remove(element);
        this.objectNodes = new ObjectNode[0];
        this.objectNodes = (ObjectNode[]) v.toArray(this.objectNodes);
    }

    public void setObjectNode(int index, ObjectNode value) {
        this.objectNodes[index] = value;
    }

    /**
     * Returns 0 for a null array, so loops bounded by this count need no null check of their own.
     */
    public int getNumberObjectNodes() {
        return this.objectNodes != null ? this.objectNodes.length : 0;
    }

    public ObjectRelation[] getObjectRelations() {
        return this.objectRelations;
    }

    public void setObjectRelations(ObjectRelation[] newArray) {
        this.objectRelations = newArray;
    }

    public IObjectRelation[] getIObjectRelations() {
        return getObjectRelations();
    }

    public ObjectRelation[] newObjectRelations(int numElements) {
        this.objectRelations = new ObjectRelation[numElements];
        return this.objectRelations;
    }

    /**
     * Works like addObjectNode: one new array per call, null treated as empty, element appended
     * last.
     */
    public void addObjectRelation(ObjectRelation element) {
        ObjectRelation[] newArray;
        if (this.objectRelations == null) {
            newArray = new ObjectRelation[1];
        } else {
            newArray = new ObjectRelation[this.objectRelations.length + 1];
            System.arraycopy(this.objectRelations, 0, newArray, 0, this.objectRelations.length);
        }
        this.objectRelations = newArray;
        this.objectRelations[this.objectRelations.length - 1] = element;
    }

    public ObjectRelation getObjectRelation(int index) {
        return this.objectRelations[index];
    }

    public IObjectRelation getIObjectRelation(int index) {
        return getObjectRelation(index);
    }

    /**
     * Works like removeObjectNode: only the first equal relation goes, and a null array becomes an
     * empty one.
     */
    public void removeObjectRelation(ObjectRelation element) {
        Vector v = new Vector();
        if (this.objectRelations != null) {
            for (int i = 0; i < this.objectRelations.length; i++) {
                v.addElement(this.objectRelations[i]);
            }
        }
        v.remove(element);
        this.objectRelations = new ObjectRelation[0];
        this.objectRelations = (ObjectRelation[]) v.toArray(this.objectRelations);
    }

    public void setObjectRelation(int index, ObjectRelation value) {
        this.objectRelations[index] = value;
    }

    public int getNumberObjectRelations() {
        return this.objectRelations != null ? this.objectRelations.length : 0;
    }

}
