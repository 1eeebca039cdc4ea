/*
 * Models an all-group in a schema definition: its minimum and maximum occurrence counts, each
 * defaulting to 1, and the element declarations it contains. The node constructor reads both
 * counts, then turns each child DOM node into an object through the converter. It caches the
 * results per node and keeps only XSelement objects, in document order. The array theElements is
 * then maintained through add, remove, set and copy methods. It is written out both as text
 * through the XMLWriter hooks and as a DOM element, and reference search walks each element under
 * the location suffix .theElements.
 */
package com.norlabex.common.bpd.base;

import java.util.Vector;

public class XSall
extends com.norlabex.common.bpd.base.XSannotatedElement
implements com.norlabex.common.bpd.interfaces.IXSall {

    private XSelement[] theElements;

    public XSall() {}

    public XSall(org.w3c.dom.Node node,
                 com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);

        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();

        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("maxOccurs");
        if (attribute != null)
            maxOccurs = Integer.parseInt(attribute.getNodeValue());

        attribute = attributes.getNamedItem("minOccurs");
        if (attribute != null)
            minOccurs = Integer.parseInt(attribute.getNodeValue());

        Vector theElementsV = new Vector();
        // This zero-length array is the toArray template at the end, so the result is sized by the
        // Vector and is empty when no child qualifies.
        theElements = new XSelement[0];
        org.w3c.dom.Node child = node.getFirstChild();
        while (child != null) {
            String nodeName = child.getNodeName();
            // Skips nodes whose names start with #, such as #text and #comment, and any name
            // ending in _loc.
            if (! nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // Uses the cached conversion for this node if there is one, so each node is
                // converted only once.
                Object nodeObject = getConverted(child);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName,
                                                           child);
                    putConverted(child, nodeObject);
                }

                // When the plain conversion gives nothing, or gives something that is not a
                // Definition, the name is prefixed with XSall$ so the converter can look it up as
                // a type nested in XSall. For example, a child named foo becomes XSall$foo. The
                // nested conversion is tried only when there is still no object.
                if (nodeObject == null ||
                    ! (nodeObject instanceof
                       com.norlabex.common.bpd.base.Definition)) {
                    nodeName = "XSall$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject =
                                converter.elementToNestedObject(this,
                                                                com.norlabex.common.bpd.base.XSall.class,
                                                                nodeName,
                                                                child);
                        putConverted(child, nodeObject);
                    }
                }

                // Objects of any other type are converted and cached but not kept in the array.
                if (nodeObject instanceof
                    com.norlabex.common.bpd.base.XSelement)
                    theElementsV.addElement(nodeObject);

            }
            child = child.getNextSibling();
        }
        theElements = (XSelement[ ])theElementsV.toArray(theElements);
    }

    public String getTypeName() {
        return "XSall";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
        XSall sourceObject = (XSall) object;
        // The array itself is shared, not copied. setTheElement on either object shows in both
        // until one of them gets a new array, as addTheElement and removeTheElement do.
        theElements = sourceObject.theElements;
        maxOccurs = sourceObject.maxOccurs;
        minOccurs = sourceObject.minOccurs;
    }

    public XSall cloneShallow() {
        XSall copiedObject = new XSall();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "maxOccurs", this.maxOccurs);
        addAttribute(buffer, "minOccurs", this.minOccurs);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addArrayOfElements(buffer, this.theElements);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("XSall");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document,
                                      org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        if (this.theElements != null) {
            // Both counts are always written, even at their default of 1, whereas string
            // attributes in other types are skipped when null.
            for (int i = 0; i < this.theElements.length; ++i)
                element.appendChild(this.theElements[i].getElementNode(document));
        }
        element.setAttribute("maxOccurs", this.maxOccurs + "");
        element.setAttribute("minOccurs", this.minOccurs + "");
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                                                                                         com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,
                                                                                         String location,
                                                                                         String objectType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results =
            new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                                             location, objectType));
        // Each element is searched with the location extended by .theElements; for example, root
        // becomes root.theElements. A null entry adds nothing, because addToResults skips it.
        for (int i = 0; i < theElements.length; ++i)
            addToResults(criterion, analyserFactory, _results,
                         theElements[i], location + ".theElements",
                         objectType);

        return _results;
    }

    public boolean equals(Object o) {


        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public XSelement[] getTheElements() {
        return theElements;
    }

    public void setTheElements(XSelement[] theElements) {
        this.theElements = theElements;
    }

    public com.norlabex.common.bpd.interfaces.IXSelement[] getITheElements() {
        return getTheElements();
    }

    public XSelement[] newTheElements(int n) {
        // Replaces the array with n empty slots and drops the previous elements; n of 0 gives an
        // empty array.
        theElements = new XSelement[n];
        return theElements;
    }

    public void addTheElement(XSelement theElement) {
        XSelement[] newArray;
        // The array grows by exactly one on each call, copying the old entries. For example, with
        // 2 elements the new array has 3 slots and the new element goes in index 2.
        if (theElements == null)
            newArray = new XSelement[1];
        else {
            newArray = new XSelement[theElements.length + 1];
            System.arraycopy(theElements, 0, newArray, 0,
                             theElements.length);
        }
        theElements = newArray;
        theElements[theElements.length - 1] = theElement;
    }

    public XSelement getTheElement(int n) {
        // Throws ArrayIndexOutOfBoundsException for n outside 0 to length minus 1, and
        // NullPointerException while the array is null.
        return theElements[n];
    }

    public com.norlabex.common.bpd.interfaces.IXSelement getITheElement(int n) {
        return getTheElement(n);
    }

    public void removeTheElement(XSelement theElement) {
        Vector theElementsV = new Vector();
        if (theElements != null) {
            for (int i = 0; i < theElements.length; ++i)
                theElementsV.addElement(this.theElements[i]);
        }
        // Vector.remove(Object) drops only the first entry that is equal to the argument, so a
        // repeated element keeps its other copies. An element that is not present leaves the
        // contents unchanged, but a new array is still built.
        theElementsV.remove(theElement);

        this.theElements = new XSelement[0];
        this.theElements =
                (XSelement[ ])theElementsV.toArray(theElements);
    }

    public void setTheElement(int n, XSelement theElement) {
        theElements[n] = theElement;
    }

    public int getNumberTheElements() {
        // Treats a null array as empty.
        return theElements != null ? theElements.length : 0;
    }

    /**
     * The default, kept when the attribute is absent or when no node was given.
     */
    private int maxOccurs = 1;


    public int getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(int maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    private int minOccurs = 1;


    public int getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(int minOccurs) {
        this.minOccurs = minOccurs;
    }

}
