/*
 * Models a COBOL copybook as an ordered array of CopybookPic fields plus two flags, truncbin and
 * trimStrings. The XML constructor reads the flags from attributes and turns child elements into
 * pictures through the Converter, with the inherited converted-node cache checked first. The same
 * array is written back as child elements, searched for references under a ".pictures" location
 * and changed through add, remove and index methods. Further setup runs through a shared static
 * initialiser.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.CopybookObjectInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.ICopybookObject;
import com.norlabex.common.bpd.interfaces.ICopybookPic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * CopybookObject<br>
 * <br>
 * 
 * Defines a Cobol Copybook. Contains a list of CopybookPic to evaluate a
 * COBOL copybook.
 */
public class CopybookObject extends IntegrationObject implements ICopybookObject {

    public CopybookObject() {
    }

    public CopybookObject(Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("truncbin");
        if (attribute != null) {
            // Boolean.valueOf gives true only for "true" in any letter case; a missing attribute
            // leaves the flag false.
            truncbin = Boolean.valueOf(attribute.getNodeValue());
        }
        attribute = attributes.getNamedItem("trimStrings");
        if (attribute != null) {
            trimStrings = Boolean.valueOf(attribute.getNodeValue());
        }
        Vector picturesV = new Vector();
        // Used as the toArray target, so pictures ends up as a zero-length array, not null, when
        // no child converts to a picture.
        pictures = new CopybookPic[0];
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Skips DOM text and comment nodes, whose names start with '#', and any child element
            // whose name ends in "_loc".
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') {
                continue;
            }
            // A node already converted is taken from the cache; otherwise the element name is
            // tried as a top-level class and the result, even null, is cached.
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null) {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // For a null or non-Definition result the name is rewritten to the nested binary form,
            // e.g. "Foo" becomes "CopybookObject$Foo".
            if (nodeObject == null || !(nodeObject instanceof Definition)) {
                nodeName = "CopybookObject$" + nodeName;
                // The nested lookup runs only when the top-level conversion gave null; a non-null
                // object that is not a Definition is kept as it is.
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this, CopybookObject.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // Only CopybookPic results are kept, in document order; every other converted child is
            // dropped.
            if (nodeObject instanceof CopybookPic) {
                picturesV.addElement(nodeObject);
            }
        }
        pictures = (CopybookPic[]) picturesV.toArray(pictures);
    }

    public String getTypeName() {
        return "CopybookObject";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
        CopybookObject sourceObject = (CopybookObject) object;
        truncbin = sourceObject.truncbin;
        trimStrings = sourceObject.trimStrings;
        // The array itself is shared, so a later setPicture on either object changes both.
        pictures = sourceObject.pictures;
    }

    public CopybookObject cloneShallow() {
        CopybookObject copiedObject = new CopybookObject();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "truncbin", truncbin);
        addAttribute(buffer, "trimStrings", trimStrings);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        // Pictures are written after the inherited elements, in array order.
        addArrayOfElements(buffer, pictures);
    }

    /**
     * One static initialiser is shared by every CopybookObject.
     */
    private static Initialiser initialiser = new CopybookObjectInitialiser();

    protected void initialiseDefinition() throws InitialisationException {
        // The initialised guard makes repeat calls do nothing; the superclass runs first, then the
        // copybook initialiser.
        if (!initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("CopybookObject");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // Both flags are always written as "true" or "false"; pictures follow as child elements.
        element.setAttribute("truncbin", truncbin + "");
        element.setAttribute("trimStrings", trimStrings + "");
        if (pictures != null) {
            for (int i = 0; i < pictures.length; i++) {
                element.appendChild(pictures[i].getElementNode(document));
            }
        }
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        if (pictures != null) {
            for (int i = 0; i < pictures.length; i++) {
                // Each picture is searched under the location plus ".pictures", e.g. "root"
                // becomes "root.pictures".
                addToResults(criterion, analyserFactory, _results, pictures[i], location + ".pictures", objectType);
            }
        }
        return _results;
    }

    public boolean equals(Object o) {
        // Equality and hashing defer to the superclass, so neither the flags nor the pictures
        // affect them.
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private boolean truncbin = false;

    public boolean getTruncbin() {
        return truncbin;
    }

    public void setTruncbin(boolean truncbin) {
        this.truncbin = truncbin;
    }

    private boolean trimStrings = false;

    private CopybookPic[] pictures;

    public boolean getTrimStrings() {
        return trimStrings;
    }

    public void setTrimStrings(boolean trimStrings) {
        this.trimStrings = trimStrings;
    }

    public CopybookPic[] getPictures() {
        return pictures;
    }

    public void setPictures(CopybookPic[] pictures) {
        this.pictures = pictures;
    }

    public ICopybookPic[] getIPictures() {
        return getPictures();
    }

    public CopybookPic[] newPictures(final int n) {
        // Replaces the array with n null slots, which the caller then fills with setPicture.
        pictures = new CopybookPic[n];
        return pictures;
    }

    public void addPicture(final CopybookPic picture) {
        CopybookPic[] newArray;
        if (pictures == null) {
            newArray = new CopybookPic[1];
        } else {
            // Grows by one and copies the old entries: with 2 pictures, a new array of 3 is made,
            // indexes 0 to 1 are copied, and the new picture goes at index 2.
            newArray = new CopybookPic[pictures.length + 1];
            System.arraycopy(pictures, 0, newArray, 0, pictures.length);
        }
        pictures = newArray;
        pictures[pictures.length - 1] = picture;
    }

    public CopybookPic getPicture(final int n) {
        // Throws ArrayIndexOutOfBoundsException for n outside 0 to length - 1, and
        // NullPointerException while pictures is null.
        return pictures[n];
    }

    public ICopybookPic getIPicture(final int n) {
        return getPicture(n);
    }

    public void removePicture(final CopybookPic picture) {
        Vector picturesV = new Vector();
        if (pictures != null) {
            for (int i = 0; i < pictures.length; i++) {
                picturesV.addElement(pictures[i]);
            }
        }
        // Vector.remove drops only the first element equal under equals, so later duplicates stay.
        // With no match the array is rebuilt unchanged, and afterwards it is never null.
        picturesV.remove(picture);
        pictures = new CopybookPic[0];
        pictures = (CopybookPic[]) picturesV.toArray(pictures);
    }

    public void setPicture(final int n, final CopybookPic picture) {
        pictures[n] = picture;
    }

    public int getNumberPictures() {
        return pictures != null ? pictures.length : 0;
    }

    private static final String esClassname = "GTCobolCopybook";

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Both method-name sets stay empty here, so the two esHas... checks depend only on the
     * superclass answers.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(String name) {
        return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
    }

    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String name) {
        return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
    }

}
