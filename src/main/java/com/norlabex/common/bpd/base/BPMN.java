package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMN;
import com.norlabex.common.bpd.interfaces.IBPMNMetaData;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A Definition holding two ordered lists of nested elements, BPMNMetaData and
 * BPMNMetaDataTransition. It has no attributes of its own.
 */
public class BPMN extends Definition implements IBPMN {

    public BPMN() {
        super();
    }

    /**
     * Only the implicit no-argument Definition constructor runs. No attributes are read here, only
     * child elements.
     */
    public BPMN(Node element, Converter context) {
        // Element attribute
        Vector bpmnDatasV = new Vector();
        // Both arrays start empty rather than null, so neither is null after parsing. The empty
        // arrays also give toArray their element types.
        bpmnDatas = new BPMNMetaData[0];

        // Element attribute
        Vector bpmnMetaDataTransitionsV = new Vector();
        bpmnMetaDataTransitions = new BPMNMetaDataTransition[0];

        // Nested elements
        Node child;
        for(child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            // Skips tags ending in "_loc" and DOM pseudo-names such as "#text", so whitespace and
            // comments never become entries.
            if ((!name.endsWith("_loc")) && (name.charAt(0) != '#')) {

                Object obj = getConverted(child);
                if (obj == null) {
                    obj = context.elementToObject(name, child);
                    putConverted(child, obj);
                }
                if ((obj != null) && (obj instanceof Definition)) {
                    // Already a definition; no nested conversion needed
                } else {
                    // A tag that does not convert to a Definition is retried as a nested type
                    // named "BPMN$" plus the tag. This lookup runs only when the plain conversion
                    // returned null.
                    name = "BPMN" + "$" + name;
                    if (obj == null) {
                        obj = context.elementToNestedObject(this, BPMN.class, name, child);
                        putConverted(child, obj);
                    }
                }

                // The object will be null if this tagname does not have a corresponding Java class
                if ((obj != null)&& (obj instanceof BPMNMetaData)) {

                } else if ((obj != null)&& (obj instanceof BPMNMetaDataTransition)) {

                } else {    // "Not one of my expected elements"
                    // Children that convert to neither expected type, or to nothing, are dropped
                    // without error.
                    continue;
                }

                // Element attribute
                if (obj instanceof BPMNMetaData) {
                    // Each list keeps document order, but the interleaving of the two kinds is
                    // lost. When saved, all BPMNMetaData come before all transitions.
                    bpmnDatasV.addElement(obj);
                }
                else if (obj instanceof BPMNMetaDataTransition) {
                    bpmnMetaDataTransitionsV.addElement(obj);
                }

            }
        }

        // Element attribute
        bpmnDatas = (BPMNMetaData[])bpmnDatasV.toArray(bpmnDatas);

        // Element attribute
        bpmnMetaDataTransitions = (BPMNMetaDataTransition[])bpmnMetaDataTransitionsV.toArray(bpmnMetaDataTransitions);
    }

    public String getTypeName() {
        return "BPMN";
    }

    /**
     * Copies all properties of the supplied object into this object.
     */
    public void copyFrom(Object source) {
        // There is no super.copyFrom call. Both arrays are shared, not copied, so element changes
        // through either object show in both.
        BPMN sourceObject = (BPMN)source;

        this.bpmnDatas = sourceObject.bpmnDatas;

        this.bpmnMetaDataTransitions = sourceObject.bpmnMetaDataTransitions;

    }

    /**
     * Creates and returns a copy of this object.
     */
    public BPMN cloneShallow() {
        // The copy shares both arrays with this object.
        BPMN newObject = new BPMN();
        newObject.copyFrom(this);
        return(newObject);
    }

    /**
     * Adds save strings for all XML attributes.
     */
    protected void addAttributes(StringBuffer str) {
        super.addAttributes(str);
    }

    /**
     * Adds save strings for all nested elements.
     */
    protected void addElements(StringBuffer str, boolean isForLocaleFile) {
        super.addElements(str, false);
        // Written in a fixed order: metadata first, then transitions.
        addArrayOfElements(str, bpmnDatas);
        addArrayOfElements(str, bpmnMetaDataTransitions);
    }

    /**
     * Returns an XML element node which corresponds to this node.
     */
    public Node getElementNode(Document doc) {
        Element result = doc.createElement("BPMN");
        getElementContents(doc, result);
        return result;
    }

    /**
     * Adds contents of this node to an XML element node.
     */
    protected void getElementContents(Document doc, Element result) {
        // Nested elements
        if (bpmnDatas != null) {
            // Only nested elements are added here; no attributes are set on result.
            for(int i = 0; i < bpmnDatas.length; i++) {
                result.appendChild(bpmnDatas[i].getElementNode(doc));
            }
        }

        // Nested elements
        if (bpmnMetaDataTransitions != null) {
            for(int i = 0; i < bpmnMetaDataTransitions.length; i++) {
                result.appendChild(bpmnMetaDataTransitions[i].getElementNode(doc));
            }
        }

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String searchType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, searchType));
        // Expects both arrays to be non-null.
        for (int i = 0; i < bpmnDatas.length; i++) {
            addToResults(criterion, analyserFactory, _results, bpmnDatas[i], (location + ".bpmnDatas"), searchType);
        }

        for (int i = 0; i < bpmnMetaDataTransitions.length; i++) {
            addToResults(criterion, analyserFactory, _results, bpmnMetaDataTransitions[i], (location + ".bpmnMetaDataTransitions"), searchType);
        }

        return _results;
    }

    public boolean equals(Object other) {
        // Equality and hash come from Definition alone; neither array takes part.
        return super.equals(other);
    }

    public int hashCode() {
        return super.hashCode();
    }


    /**
     * Declaration of the field bpmnDatas.
     */
    private BPMNMetaData bpmnDatas[];

    /**
     * Access method for the bpmnDatas property.
     *
     * @return the current value of the bpmnDatas property
     */
    public BPMNMetaData[] getBpmnDatas() {
        return bpmnDatas;
    }

    /**
     * Sets the value of the bpmnDatas property.
     *
     * @param aBpmnDatas the new value of the bpmnDatas property
     */
    public void setBpmnDatas(BPMNMetaData[] aBpmnDatas) {
        bpmnDatas = aBpmnDatas;
    }

    /**
     * Returns the same array as getBpmnDatas, typed as the interface.
     */
    public IBPMNMetaData[] getIBpmnDatas() {
        return getBpmnDatas();
    }

    /**
     * Creates the array of BpmnData elements.
     */
    public BPMNMetaData[] newBpmnDatas(int size) {
        // Discards the current entries. The new array holds size nulls until it is filled.
        bpmnDatas = new BPMNMetaData[size];
        return bpmnDatas;
    }

    /**
     * Adds the specified item to the bpmnDatas array.
     */
    public void addBpmnData(BPMNMetaData surrogate) {
        // Every call grows the array by one with a full copy. A null array is treated as empty.
        BPMNMetaData newArray[];
        if (bpmnDatas == null) {
            newArray = new BPMNMetaData[1];
        } else {
            newArray = new BPMNMetaData[bpmnDatas.length + 1];
            System.arraycopy(bpmnDatas, 0, newArray, 0, bpmnDatas.length);
        }
        bpmnDatas = newArray;
        bpmnDatas[bpmnDatas.length-1] = surrogate;
    }

    /**
     * Gets the item at the specified index from the bpmnDatas array.
     */
    public BPMNMetaData getBpmnData(int index) {
        return bpmnDatas[index];
    }

    public IBPMNMetaData getIBpmnData(int index) {
        return getBpmnData(index);
    }

    /**
     * Removes the specified item from the bpmnDatas array.
     */
    public void removeBpmnData(BPMNMetaData surrogate) {
        // Removes only the first entry equal to surrogate. If none matches, the contents are
        // unchanged but a new array replaces the old one. A null array comes out empty.
        Vector v = new Vector();
        if (bpmnDatas != null) {
            for(int i = 0; i < bpmnDatas.length; i++) {
                v.addElement(bpmnDatas[i]);
            }
        }
        v.remove(surrogate);
        bpmnDatas = new BPMNMetaData[0];
        bpmnDatas = (BPMNMetaData[])v.toArray(bpmnDatas);
    }

    /**
     * Replaces the item at the specified index from the bpmnDatas array.
     */
    public void setBpmnData(int index, BPMNMetaData bpmnData) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        bpmnDatas[index] = bpmnData;
    }

    /**
     * Returns the number of entries for the bpmnDatas array.
     */
    public int getNumberBpmnDatas() {
        // A null array counts as zero entries.
        return(bpmnDatas != null ? bpmnDatas.length : 0);
    }

    /**
     * Declaration of the field bpmnMetaDataTransitions.
     */
    private BPMNMetaDataTransition bpmnMetaDataTransitions[];

    /**
     * Access method for the bpmnMetaDataTransitions property.
     *
     * @return the current value of the bpmnMetaDataTransitions property
     */
    public BPMNMetaDataTransition[] getBpmnMetaDataTransitions() {
        return bpmnMetaDataTransitions;
    }

    /**
     * Sets the value of the bpmnMetaDataTransitions property.
     *
     * @param aBpmnMetaDataTransitions the new value of the bpmnMetaDataTransitions property
     */
    public void setBpmnMetaDataTransitions(BPMNMetaDataTransition[] aBpmnMetaDataTransitions) {
        bpmnMetaDataTransitions = aBpmnMetaDataTransitions;
    }

    public IBPMNMetaDataTransition[] getIBpmnMetaDataTransitions() {
        return getBpmnMetaDataTransitions();
    }

    /**
     * Creates the array of BpmnMetaDataTransition elements.
     */
    public BPMNMetaDataTransition[] newBpmnMetaDataTransitions(int size) {
        bpmnMetaDataTransitions = new BPMNMetaDataTransition[size];
        return bpmnMetaDataTransitions;
    }

    /**
     * Adds the specified item to the bpmnMetaDataTransitions array.
     */
    public void addBpmnMetaDataTransition(BPMNMetaDataTransition surrogate) {
        // Every call grows the array by one with a full copy. A null array is treated as empty.
        BPMNMetaDataTransition newArray[];
        if (bpmnMetaDataTransitions == null) {
            newArray = new BPMNMetaDataTransition[1];
        } else {
            newArray = new BPMNMetaDataTransition[bpmnMetaDataTransitions.length + 1];
            System.arraycopy(bpmnMetaDataTransitions, 0, newArray, 0, bpmnMetaDataTransitions.length);
        }
        bpmnMetaDataTransitions = newArray;
        bpmnMetaDataTransitions[bpmnMetaDataTransitions.length-1] = surrogate;
    }

    /**
     * Gets the item at the specified index from the bpmnMetaDataTransitions array.
     */
    public BPMNMetaDataTransition getBpmnMetaDataTransition(int index) {
        return bpmnMetaDataTransitions[index];
    }

    public IBPMNMetaDataTransition getIBpmnMetaDataTransition(int index) {
        return getBpmnMetaDataTransition(index);
    }

    /**
     * Removes the specified item from the bpmnMetaDataTransitions array.
     */
    public void removeBpmnMetaDataTransition(BPMNMetaDataTransition surrogate) {
        // Removes only the first equal entry. A null array comes out empty.
        Vector v = new Vector();
        if (bpmnMetaDataTransitions != null) {
            for(int i = 0; i < bpmnMetaDataTransitions.length; i++) {
                v.addElement(bpmnMetaDataTransitions[i]);
            }
        }
        v.remove(surrogate);
        bpmnMetaDataTransitions = new BPMNMetaDataTransition[0];
        bpmnMetaDataTransitions = (BPMNMetaDataTransition[])v.toArray(bpmnMetaDataTransitions);
    }

    /**
     * Replaces the item at the specified index from the bpmnMetaDataTransitions array.
     */
    public void setBpmnMetaDataTransition(int index, BPMNMetaDataTransition bpmnMetaDataTransition) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        bpmnMetaDataTransitions[index] = bpmnMetaDataTransition;
    }

    /**
     * Returns the number of entries for the bpmnMetaDataTransitions array.
     */
    public int getNumberBpmnMetaDataTransitions() {
        return(bpmnMetaDataTransitions != null ? bpmnMetaDataTransitions.length : 0);
    }

}
