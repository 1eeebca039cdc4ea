/*
 * Holds a complex type definition as an object tree. The constructor reads it from a DOM element:
 * it converts each child through the Converter and files it by runtime class into a single-valued
 * slot or into one of three arrays. The same fields are written back out in two ways: as text into
 * a StringBuffer through addAttributes and addElements, or as a new DOM element through
 * getElementNode and getElementContents. findReferences walks the same children and builds a
 * dotted location path. Per-array helpers add, remove, index and count entries, and treat a null
 * array as empty wherever they check for null.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSall;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSanyAttribute;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXSchoice;
import com.norlabex.common.bpd.interfaces.IXSchoiceElementArray;
import com.norlabex.common.bpd.interfaces.IXScomplexContent;
import com.norlabex.common.bpd.interfaces.IXScomplexType;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSgroup;
import com.norlabex.common.bpd.interfaces.IXSsequence;
import com.norlabex.common.bpd.interfaces.IXSsimpleContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XScomplexType extends XMLObjectDefinition implements IXScomplexType {

    public XScomplexType() {
    }

    /**
     * Attribute values are read before any child is converted, so the flags and strings are set
     * even if a child conversion throws.
     */
    public XScomplexType(final Node node, final Converter converter) {
        super(node, converter);
        final NamedNodeMap map = node.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("mixed");
        // Boolean.valueOf gives true only for the text "true" in any letter case, so "yes" or "1"
        // leave the flag false; an absent attribute keeps the field default of false.
        if (attr != null) mixed = Boolean.valueOf(attr.getNodeValue());
        attr = map.getNamedItem("isAbstractType");
        if (attr != null) isAbstractType = Boolean.valueOf(attr.getNodeValue());
        attr = map.getNamedItem("isInnerType");
        if (attr != null) isInnerType = Boolean.valueOf(attr.getNodeValue());
        attr = map.getNamedItem("block");
        if (attr != null) block = attr.getNodeValue();
        attr = map.getNamedItem("finalAttribute");
        if (attr != null) finalAttribute = attr.getNodeValue();
        // The three repeatable kinds are gathered into vectors first, because their counts are
        // unknown until the loop ends; the zero-length typed arrays also serve as the type hint
        // for toArray.
        final Vector externalAttributesV = new Vector();
        externalAttributes = new XSexternalAttribute[0];
        final Vector theAttributesV = new Vector();
        theAttributes = new XSattribute[0];
        final Vector attributeGroupsV = new Vector();
        attributeGroups = new XSattributeGroup[0];
        for (Node elemNode = node.getFirstChild(); elemNode != null; elemNode = elemNode.getNextSibling()) {
            String nodeName = elemNode.getNodeName();
            // DOM text, comment and similar nodes have names starting with '#', and elements whose
            // names end in "_loc" are skipped as well, so neither reaches the converter.
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') continue;
            Object obj = getConverted(elemNode);
            // getConverted is asked first, and elementToObject is called only when it gives null;
            // that result is then handed to putConverted.
            if (obj == null) {
                obj = converter.elementToObject(nodeName, elemNode);
                putConverted(elemNode, obj);
            }
            // A null or non-Definition result makes the name take the "XScomplexType$" prefix, but
            // the nested conversion runs only when the result is null; a non-null object that is
            // not a Definition is kept and classified below.
            if (obj == null || !(obj instanceof Definition)) {
                nodeName = "XScomplexType$".concat(nodeName);
                if (obj == null) {
                    obj = converter.elementToNestedObject(this, XScomplexType.class, nodeName, elemNode);
                    putConverted(elemNode, obj);
                }
            }
            // The first matching instanceof wins, so an object of two listed types lands only in
            // the earlier slot, for example externalAttributes before theAttributes. Single-valued
            // slots keep the last child of their kind, and null or unlisted objects are dropped.
            if (obj instanceof XSannotation) annotation = (XSannotation) obj;
            else if (obj instanceof XSsimpleContent) simpleContent = (XSsimpleContent) obj;
            else if (obj instanceof XScomplexContent) complexContent = (XScomplexContent) obj;
            else if (obj instanceof XSgroup) group = (XSgroup) obj;
            else if (obj instanceof XSall) all = (XSall) obj;
            else if (obj instanceof XSchoice) choice = (XSchoice) obj;
            else if (obj instanceof XSsequence) sequence = (XSsequence) obj;
            else if (obj instanceof XSexternalAttribute) externalAttributesV.addElement(obj);
            else if (obj instanceof XSattribute) theAttributesV.addElement(obj);
            else if (obj instanceof XSattributeGroup) attributeGroupsV.addElement(obj);
            else if (obj instanceof XSanyAttribute) anyAttribute = (XSanyAttribute) obj;
            else if (obj instanceof XSchoiceElementArray) choices = (XSchoiceElementArray) obj;
        }
        // With no gathered entries, toArray returns the zero-length seed itself; otherwise it
        // allocates a typed array. Either way these arrays are never null once this constructor
        // finishes.
        externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(externalAttributes);
        theAttributes = (XSattribute[]) theAttributesV.toArray(theAttributes);
        attributeGroups = (XSattributeGroup[]) attributeGroupsV.toArray(attributeGroups);
    }

    public String getTypeName() {
        return "XScomplexType";
    }

    /**
     * Only references are copied, so child objects and the three arrays end up shared with the
     * source. An add call on one copy gives only that copy a new array, but setTheAttribute(i, x)
     * writes into the shared array and changes both. The cast throws ClassCastException for
     * anything that isn't an XScomplexType.
     */
    public void copyFrom(final Object obj) {
        super.copyFrom(obj);
        final XScomplexType source = (XScomplexType) obj;
        mixed = source.mixed;
        annotation = source.annotation;
        simpleContent = source.simpleContent;
        complexContent = source.complexContent;
        group = source.group;
        all = source.all;
        choice = source.choice;
        sequence = source.sequence;
        externalAttributes = source.externalAttributes;
        theAttributes = source.theAttributes;
        attributeGroups = source.attributeGroups;
        anyAttribute = source.anyAttribute;
        isAbstractType = source.isAbstractType;
        isInnerType = source.isInnerType;
        block = source.block;
        finalAttribute = source.finalAttribute;
        choices = source.choices;
    }

    /**
     * The no-argument constructor leaves every array null, and copyFrom then replaces each field
     * with this instance's reference.
     */
    public XScomplexType cloneShallow() {
        final XScomplexType result = new XScomplexType();
        result.copyFrom(this);
        return result;
    }

    /**
     * Text output puts the superclass attributes first, then these five; block and finalAttribute
     * may be null, and addAttribute decides how a null is written.
     */
    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "mixed", mixed);
        addAttribute(buffer, "isAbstractType", isAbstractType);
        addAttribute(buffer, "isInnerType", isInnerType);
        addAttribute(buffer, "block", block);
        addAttribute(buffer, "finalAttribute", finalAttribute);
    }

    /**
     * The superclass is always called with false, whatever localeWritten holds; children follow in
     * the same fixed order that getElementContents uses.
     */
    protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, annotation);
        addElement(buffer, simpleContent);
        addElement(buffer, complexContent);
        addElement(buffer, group);
        addElement(buffer, all);
        addElement(buffer, choice);
        addElement(buffer, sequence);
        addArrayOfElements(buffer, externalAttributes);
        addArrayOfElements(buffer, theAttributes);
        addArrayOfElements(buffer, attributeGroups);
        addElement(buffer, anyAttribute);
        addElement(buffer, choices);
    }

    public Node getElementNode(final Document document) {
        final Element result = document.createElement("XScomplexType");
        getElementContents(document, result);
        return result;
    }

    /**
     * The three boolean flags are always written as "true" or "false", while block and
     * finalAttribute appear only when non-null, so reading back restores null for them. Children
     * are appended in a fixed order, and the constructor files them by type rather than position.
     * Each array entry must be non-null, because getElementNode is called on it directly; an array
     * from newTheAttributes(3) that was never filled throws NullPointerException here.
     */
    protected void getElementContents(final Document document, final Element result) {
        super.getElementContents(document, result);
        result.setAttribute("mixed", this.mixed + "");
        if (annotation != null) result.appendChild(annotation.getElementNode(document));
        if (simpleContent != null) result.appendChild(simpleContent.getElementNode(document));
        if (complexContent != null) result.appendChild(complexContent.getElementNode(document));
        if (group != null) result.appendChild(group.getElementNode(document));
        if (all != null) result.appendChild(all.getElementNode(document));
        if (choice != null) result.appendChild(choice.getElementNode(document));
        if (sequence != null) result.appendChild(sequence.getElementNode(document));
        if (externalAttributes != null) {
            for (int i = 0; i < externalAttributes.length; i++) {
                result.appendChild(externalAttributes[i].getElementNode(document));
            }
        }
        if (theAttributes != null) {
            for (int i = 0; i < theAttributes.length; i++) {
                result.appendChild(theAttributes[i].getElementNode(document));
            }
        }
        if (attributeGroups != null) {
            for (int i = 0; i < attributeGroups.length; i++) {
                result.appendChild(attributeGroups[i].getElementNode(document));
            }
        }
        if (anyAttribute != null) result.appendChild(anyAttribute.getElementNode(document));
        result.setAttribute("isAbstractType", this.isAbstractType + "");
        result.setAttribute("isInnerType", this.isInnerType + "");
        if (block != null) {
            result.setAttribute("block", block + "");
        }
        if (finalAttribute != null) {
            result.setAttribute("finalAttribute", finalAttribute + "");
        }
        if (choices != null) {
            result.appendChild(choices.getElementNode(document));
        }
    }

    /**
     * Superclass results come first, then each child's references, with the field name appended to
     * the location: "root" becomes "root.sequence". All entries of one array share a single
     * location such as "root.theAttributes", with no index. Single-valued children go to
     * addToResults without a null check.
     */
    public List<IReference> findReferences(final ISearchCriterion _criterion, final IAnalyserFactory _analyserFactory,
            String location, final String objectType) {
        final List _results = new ArrayList();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, location, objectType));
        addToResults(_criterion, _analyserFactory, _results, annotation, location + ".annotation", objectType);
        addToResults(_criterion, _analyserFactory, _results, simpleContent, location + ".simpleContent", objectType);
        addToResults(_criterion, _analyserFactory, _results, complexContent, location + ".complexContent", objectType);
        addToResults(_criterion, _analyserFactory, _results, group, location + ".group", objectType);
        addToResults(_criterion, _analyserFactory, _results, all, location + ".all", objectType);
        addToResults(_criterion, _analyserFactory, _results, choice, location + ".choice", objectType);
        addToResults(_criterion, _analyserFactory, _results, sequence, location + ".sequence", objectType);
        if (externalAttributes != null) {
            for (int i = 0; i < externalAttributes.length; i++) {
                addToResults(_criterion, _analyserFactory, _results, externalAttributes[i], location +
                        ".externalAttributes", objectType);
            }
        }
        if (theAttributes != null) {
            for (int i = 0; i < theAttributes.length; i++) {
                addToResults(_criterion, _analyserFactory, _results, theAttributes[i], location +
                        ".theAttributes", objectType);
            }
        }
        if (attributeGroups != null) {
            for (int i = 0; i < attributeGroups.length; i++) {
                addToResults(_criterion, _analyserFactory, _results, attributeGroups[i], location +
                        ".attributeGroups", objectType);
            }
        }
        addToResults(_criterion, _analyserFactory, _results, anyAttribute, location + ".anyAttribute", objectType);
        addToResults(_criterion, _analyserFactory, _results, choices, location + ".choices", objectType);

        return _results;
    }

    /**
     * Equality and hashing defer wholly to the superclass; none of the fields declared in this
     * class is compared here.
     */
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Arrays stay null only on the no-argument constructor path, until a setter, a newX call, an
     * add call or copyFrom assigns them.
     */
    private boolean mixed = false;
    private XSannotation annotation;
    private XSsimpleContent simpleContent;
    private XScomplexContent complexContent;
    private XSgroup group;
    private XSall all;
    private XSchoice choice;
    private XSsequence sequence;
    private XSexternalAttribute[] externalAttributes;
    private XSattribute[] theAttributes;
    private XSattributeGroup[] attributeGroups;
    private XSanyAttribute anyAttribute;

    public boolean getMixed() {
        return mixed;
    }

    public void setMixed(final boolean _value) {
        mixed = _value;
    }

    public XSannotation getAnnotation() {
        return annotation;
    }

    public void setAnnotation(final XSannotation _value) {
        annotation = _value;
    }

    public IXSannotation getIAnnotation() {
        return getAnnotation();
    }

    public XSsimpleContent getSimpleContent() {
        return simpleContent;
    }

    public void setSimpleContent(final XSsimpleContent _value) {
        simpleContent = _value;
    }

    public IXSsimpleContent getISimpleContent() {
        return getSimpleContent();
    }

    public XScomplexContent getComplexContent() {
        return complexContent;
    }

    public void setComplexContent(final XScomplexContent _value) {
        complexContent = _value;
    }

    public IXScomplexContent getIComplexContent() {
        return getComplexContent();
    }

    public XSgroup getGroup() {
        return group;
    }

    public void setGroup(final XSgroup _value) {
        group = _value;
    }

    public IXSgroup getIGroup() {
        return getGroup();
    }

    public XSall getAll() {
        return all;
    }

    public void setAll(final XSall _value) {
        all = _value;
    }

    public IXSall getIAll() {
        return getAll();
    }

    public XSchoice getChoice() {
        return choice;
    }

    public void setChoice(final XSchoice _value) {
        choice = _value;
    }

    public IXSchoice getIChoice() {
        return getChoice();
    }

    public XSsequence getSequence() {
        return sequence;
    }

    public void setSequence(final XSsequence _value) {
        sequence = _value;
    }

    public IXSsequence getISequence() {
        return getSequence();
    }

    public XSexternalAttribute[] getExternalAttributes() {
        return externalAttributes;
    }

    public void setExternalAttributes(final XSexternalAttribute[] _value) {
        externalAttributes = _value;
    }

    public IXSexternalAttribute[] getIExternalAttributes() {
        return getExternalAttributes();
    }

    /**
     * Replaces the array with one of _size null entries and discards the old contents. Fill every
     * slot through setExternalAttribute before calling getElementContents, which dereferences each
     * entry. A negative size throws NegativeArraySizeException.
     */
    public XSexternalAttribute[] newExternalAttributes(final int _size) {
        externalAttributes = new XSexternalAttribute[_size];
        return externalAttributes;
    }

    /**
     * Grows by exactly one per call and copies the old entries each time: with two entries the new
     * array has length 3 and the value goes to index 2. A null array counts as empty and becomes a
     * one-element array.
     */
    public void addExternalAttribute(final XSexternalAttribute _value) {
        XSexternalAttribute[] newArray;
        if (externalAttributes == null) {
            newArray = new XSexternalAttribute[1];
        } else {
            newArray = new XSexternalAttribute[externalAttributes.length + 1];
            System.arraycopy(externalAttributes, 0, newArray, 0, externalAttributes.length);
        }
        externalAttributes = newArray;
        externalAttributes[externalAttributes.length - 1] = _value;
    }

    /**
     * No bounds or null check: an index outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    public XSexternalAttribute getExternalAttribute(final int _index) {
        return externalAttributes[_index];
    }

    public IXSexternalAttribute getIExternalAttribute(final int _index) {
        return getExternalAttribute(_index);
    }

    /**
     * Vector.remove drops only the first entry equal to _value by equals, so one of two duplicates
     * survives. A value that is not present still yields a fresh array with the same entries, and
     * a null array becomes an empty one.
     */
    public void removeExternalAttribute(final XSexternalAttribute _value) {
        final Vector externalAttributesV = new Vector();
        if (externalAttributes != null) {
            for (int i = 0; i < externalAttributes.length; i++) {
                externalAttributesV.addElement(externalAttributes[i]);
            }
        }
        externalAttributesV.remove(_value);
        externalAttributes = new XSexternalAttribute[0];
        externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(externalAttributes);
    }

    /**
     * Writes in place, so a copy made by copyFrom that shares this array sees the change as well.
     */
    public void setExternalAttribute(final int _index, final XSexternalAttribute _value) {
        externalAttributes[_index] = _value;
    }

    /**
     * Reports 0 for a null array, so loops bounded by this count need no separate null check.
     */
    public int getNumberExternalAttributes() {
        return externalAttributes != null ? externalAttributes.length : 0;
    }

    public XSattribute[] getTheAttributes() {
        return theAttributes;
    }

    public void setTheAttributes(final XSattribute[] _value) {
        theAttributes = _value;
    }

    public IXSattribute[] getITheAttributes() {
        return getTheAttributes();
    }

    /**
     * Works like newExternalAttributes: the old entries are discarded and every slot starts null.
     */
    public XSattribute[] newTheAttributes(final int _size) {
        theAttributes = new XSattribute[_size];
        return theAttributes;
    }

    /**
     * Grows by one per call like addExternalAttribute; a null array becomes a one-element array
     * holding _value.
     */
    public void addTheAttribute(final XSattribute _value) {
        XSattribute[] newArray;
        if (theAttributes == null) {
            newArray = new XSattribute[1];
        } else {
            newArray = new XSattribute[theAttributes.length + 1];
            System.arraycopy(theAttributes, 0, newArray, 0, theAttributes.length);
        }
        theAttributes = newArray;
        theAttributes[theAttributes.length - 1] = _value;
    }

    /**
     * Throws for an out-of-range index or a null array, with no check here.
     */
    public XSattribute getTheAttribute(final int _index) {
        return theAttributes[_index];
    }

    public IXSattribute getITheAttribute(final int _index) {
        return getTheAttribute(_index);
    }

    /**
     * Removes only the first entry equal by equals and always leaves a non-null array, even when
     * it started as null.
     */
    public void removeTheAttribute(final XSattribute _value) {
        final Vector theAttributesV = new Vector();
        if (theAttributes != null) {
            for (int i = 0; i < theAttributes.length; i++) {
                theAttributesV.addElement(theAttributes[i]);
            }
        }
        theAttributesV.remove(_value);
        theAttributes = new XSattribute[0];
        theAttributes = (XSattribute[]) theAttributesV.toArray(theAttributes);
    }

    public void setTheAttribute(final int _index, final XSattribute _value) {
        theAttributes[_index] = _value;
    }

    /**
     * Returns 0 rather than throwing when the array is null.
     */
    public int getNumberTheAttributes() {
        return theAttributes != null ? theAttributes.length : 0;
    }

    public XSattributeGroup[] getAttributeGroups() {
        return attributeGroups;
    }

    public void setAttributeGroups(final XSattributeGroup[] _value) {
        attributeGroups = _value;
    }

    public IXSattributeGroup[] getIAttributeGroups() {
        return getAttributeGroups();
    }

    /**
     * Discards the current groups; every slot starts null and must be filled before DOM output.
     */
    public XSattributeGroup[] newAttributeGroups(final int _size) {
        attributeGroups = new XSattributeGroup[_size];
        return attributeGroups;
    }

    /**
     * Grows by one per call: a null or empty array becomes length 1, and a length-n array becomes
     * n+1 with _value at index n.
     */
    public void addAttributeGroup(final XSattributeGroup _value) {
        XSattributeGroup[] newArray;
        if (attributeGroups == null) {
            newArray = new XSattributeGroup[1];
        } else {
            newArray = new XSattributeGroup[attributeGroups.length + 1];
            System.arraycopy(attributeGroups, 0, newArray, 0, attributeGroups.length);
        }
        attributeGroups = newArray;
        attributeGroups[attributeGroups.length - 1] = _value;
    }

    public XSattributeGroup getAttributeGroup(final int _index) {
        return attributeGroups[_index];
    }

    public IXSattributeGroup getIAttributeGroup(final int _index) {
        return getAttributeGroup(_index);
    }

    /**
     * Removes only the first entry equal to _value, and always leaves a non-null array.
     */
    public void removeAttributeGroup(final XSattributeGroup _value) {
        final Vector attributeGroupsV = new Vector();
        if (attributeGroups != null) {
            for (int i = 0; i < attributeGroups.length; i++) {
                attributeGroupsV.addElement(attributeGroups[i]);
            }
        }
        attributeGroupsV.remove(_value);
        attributeGroups = new XSattributeGroup[0];
        attributeGroups = (XSattributeGroup[]) attributeGroupsV.toArray(attributeGroups);
    }

    /**
     * Throws for an out-of-range index or a null array; writes into a possibly shared array.
     */
    public void setAttributeGroup(final int _index, final XSattributeGroup _value) {
        attributeGroups[_index] = _value;
    }

    /**
     * Returns 0 rather than throwing when the array is null.
     */
    public int getNumberAttributeGroups() {
        return attributeGroups != null ? attributeGroups.length : 0;
    }

    public XSanyAttribute getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(final XSanyAttribute _value) {
        anyAttribute = _value;
    }

    public IXSanyAttribute getIAnyAttribute() {
        return getAnyAttribute();
    }

    /**
     * Read from the "isAbstractType" attribute in the constructor and always written by
     * getElementContents, even when false.
     */
    private boolean isAbstractType = false;

    public boolean getIsAbstractType() {
        return isAbstractType;
    }

    public void setIsAbstractType(final boolean _value) {
        isAbstractType = _value;
    }

    /**
     * block and finalAttribute stay null when absent from the source element, and are then left
     * out of DOM output; choices is filed from a child like the other single-valued children.
     */
    private boolean isInnerType = false;
    private String block;
    private String finalAttribute;
    private XSchoiceElementArray choices;

    public boolean getIsInnerType() {
        return isInnerType;
    }

    public void setIsInnerType(final boolean _value) {
        isInnerType = _value;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(final String _value) {
        block = _value;
    }

    public String getFinalAttribute() {
        return finalAttribute;
    }

    public void setFinalAttribute(final String _value) {
        finalAttribute = _value;
    }

    public XSchoiceElementArray getChoices() {
        return choices;
    }

    public void setChoices(final XSchoiceElementArray _value) {
        choices = _value;
    }

    public IXSchoiceElementArray getIChoices() {
        return getChoices();
    }

}
