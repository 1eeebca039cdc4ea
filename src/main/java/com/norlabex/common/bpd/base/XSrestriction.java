package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSanyAttribute;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXSenumeration;
import com.norlabex.common.bpd.interfaces.IXSfractionDigits;
import com.norlabex.common.bpd.interfaces.IXSlength;
import com.norlabex.common.bpd.interfaces.IXSmaxExclusive;
import com.norlabex.common.bpd.interfaces.IXSmaxInclusive;
import com.norlabex.common.bpd.interfaces.IXSmaxLength;
import com.norlabex.common.bpd.interfaces.IXSminExclusive;
import com.norlabex.common.bpd.interfaces.IXSminInclusive;
import com.norlabex.common.bpd.interfaces.IXSminLength;
import com.norlabex.common.bpd.interfaces.IXSpattern;
import com.norlabex.common.bpd.interfaces.IXSrestriction;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;
import com.norlabex.common.bpd.interfaces.IXStotalDigits;
import com.norlabex.common.bpd.interfaces.IXSwhiteSpace;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * Used to read and write restriction elements
 * 
 */
public class XSrestriction extends com.norlabex.common.bpd.base.XSannotatedElement implements IXSrestriction {
    private java.lang.String base;
    private com.norlabex.common.bpd.base.XSsimpleType simpleType;
    private com.norlabex.common.bpd.base.XSminExclusive minExclusive;
    private com.norlabex.common.bpd.base.XSminInclusive minInclusive;
    private com.norlabex.common.bpd.base.XSmaxExclusive maxExclusive;
    private com.norlabex.common.bpd.base.XSmaxInclusive maxInclusive;
    private com.norlabex.common.bpd.base.XStotalDigits totalDigits;
    private com.norlabex.common.bpd.base.XSfractionDigits fractionDigits;
    private com.norlabex.common.bpd.base.XSlength length;
    private com.norlabex.common.bpd.base.XSminLength minLength;
    private com.norlabex.common.bpd.base.XSmaxLength maxLength;
    private XSenumeration[] enumerations;
    private com.norlabex.common.bpd.base.XSwhiteSpace whiteSpace;
    private XSpattern[] patterns;
    private XSattribute[] theAttributes;
    private XSattributeGroup[] attributeGroups;
    private XSanyAttribute[] anyAttributes;


    /**
     * Leaves base, every facet and every array null; cloneShallow fills them through copyFrom.
     */
    public XSrestriction() {
    }

    public XSrestriction(Node node, Converter converter) {
        super(node, converter);
        
        // The node is expected to be an element; DOM returns null attributes for other node types.
        final NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        
        attribute = attributes.getNamedItem("base");
        // base stays null when the attribute is absent, and it is then left out when writing.
        if (attribute != null ) base = attribute.getNodeValue ();
        
        // Each array starts empty rather than null, so a parsed restriction never holds a null
        // array, even with no children. The no-argument constructor leaves the arrays null
        // instead.
        final java.util.Vector enumerationsV = new java.util.Vector();
        enumerations = new XSenumeration[0];
        final java.util.Vector patternsV = new java.util.Vector();
        patterns = new XSpattern[0];
        final java.util.Vector theAttributesV = new java.util.Vector();
        theAttributes = new XSattribute[0];
        final java.util.Vector attributeGroupsV = new java.util.Vector();
        attributeGroups = new XSattributeGroup[0];
        final java.util.Vector anyAttributesV = new java.util.Vector();
        anyAttributes = new XSanyAttribute[0];
        for (Node childNode = node.getFirstChild (); childNode != null; childNode = childNode.getNextSibling ()) {
            String nodeName = childNode.getNodeName();
            // Names ending in "_loc" are skipped. So are DOM text, comment and similar nodes,
            // whose names begin with '#', such as "#text".
            if (nodeName.endsWith("_loc")) {
            } else if (nodeName.charAt(0) == '#') {
            } else {
                // Each child node is converted at most once. An object cached by an earlier
                // conversion of the same node is reused, and only a cache miss reaches the
                // converter.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // The nested-class lookup is tried only when the element converter produced
                // nothing. The child name is then qualified with this class's name and '$', the
                // form Java uses for nested class names. Its result is cached just like a direct
                // conversion.
                if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition)) {
                    nodeName = "XSrestriction$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, XSrestriction.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // The first matching type test wins. A single-valued facet that appears twice
                // keeps the last occurrence. Repeatable children are collected in document order.
                // Nulls and objects of any other type are dropped without notice.
                if (nodeObject instanceof com.norlabex.common.bpd.base.XSsimpleType) simpleType = (com.norlabex.common.bpd.base.XSsimpleType) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSminExclusive) minExclusive = (com.norlabex.common.bpd.base.XSminExclusive) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSminInclusive) minInclusive = (com.norlabex.common.bpd.base.XSminInclusive) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSmaxExclusive) maxExclusive = (com.norlabex.common.bpd.base.XSmaxExclusive) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSmaxInclusive) maxInclusive = (com.norlabex.common.bpd.base.XSmaxInclusive) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XStotalDigits) totalDigits = (com.norlabex.common.bpd.base.XStotalDigits) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSfractionDigits) fractionDigits = (com.norlabex.common.bpd.base.XSfractionDigits) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSlength) length = (com.norlabex.common.bpd.base.XSlength) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSminLength) minLength = (com.norlabex.common.bpd.base.XSminLength) nodeObject;
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSmaxLength) maxLength = (com.norlabex.common.bpd.base.XSmaxLength) nodeObject;
                else if (nodeObject instanceof XSenumeration) enumerationsV.addElement(nodeObject);
                else if (nodeObject instanceof com.norlabex.common.bpd.base.XSwhiteSpace) whiteSpace = (com.norlabex.common.bpd.base.XSwhiteSpace) nodeObject;
                else if (nodeObject instanceof XSpattern) patternsV.addElement(nodeObject);
                else if (nodeObject instanceof XSattribute) theAttributesV.addElement(nodeObject);
                else if (nodeObject instanceof XSattributeGroup) attributeGroupsV.addElement(nodeObject);
                else if (nodeObject instanceof XSanyAttribute) anyAttributesV.addElement(nodeObject);
            }
        }
        // Vector.toArray(T[]) allocates a new array of the argument's runtime type when the
        // argument is too small, so the empty array only fixes the element type. For example,
        // three enumeration children give a new XSenumeration[3] in document order.
        enumerations = (XSenumeration[]) enumerationsV.toArray(enumerations);
        patterns = (XSpattern[]) patternsV.toArray(patterns);
        theAttributes = (XSattribute[]) theAttributesV.toArray(theAttributes);
        attributeGroups = (XSattributeGroup[]) attributeGroupsV.toArray(attributeGroups);
        anyAttributes = (XSanyAttribute[]) anyAttributesV.toArray(anyAttributes);
    }

    public String getTypeName() {
    	return "XSrestriction";
    }

    /**
     * Copies every field by reference, after the supertype's fields. The arrays end up shared with
     * the source, so setEnumeration and the other indexed setters on either object change both.
     * The add and remove methods replace the array and end the sharing. Throws ClassCastException
     * unless object is an XSrestriction.
     */
    public void copyFrom(final Object object) {
        super.copyFrom(object);
        
        final com.norlabex.common.bpd.base.XSrestriction sourceObject = (com.norlabex.common.bpd.base.XSrestriction) object;
        base = sourceObject.base;
        simpleType = sourceObject.simpleType;
        minExclusive = sourceObject.minExclusive;
        minInclusive = sourceObject.minInclusive;
        maxExclusive = sourceObject.maxExclusive;
        maxInclusive = sourceObject.maxInclusive;
        totalDigits = sourceObject.totalDigits;
        fractionDigits = sourceObject.fractionDigits;
        length = sourceObject.length;
        minLength = sourceObject.minLength;
        maxLength = sourceObject.maxLength;
        enumerations = sourceObject.enumerations;
        whiteSpace = sourceObject.whiteSpace;
        patterns = sourceObject.patterns;
        theAttributes = sourceObject.theAttributes;
        attributeGroups = sourceObject.attributeGroups;
        anyAttributes = sourceObject.anyAttributes;
    }

    /**
     * Shallow copy: it shares this object's child objects and arrays, as described on copyFrom.
     */
    public XSrestriction cloneShallow() {
        final XSrestriction copiedObject = new XSrestriction();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(final StringBuffer buffer) {
        super.addAttributes(buffer);
        
        addAttribute(buffer, "base", base);
    }

    /**
     * Children are written in a fixed order, with enumerations between maxLength and whiteSpace.
     * getElementContents uses the same order, and the two should be kept alike. The supertype is
     * always called with false, whatever localeWritten holds.
     */
    protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, simpleType);
        addElement(buffer, minExclusive);
        addElement(buffer, minInclusive);
        addElement(buffer, maxExclusive);
        addElement(buffer, maxInclusive);
        addElement(buffer, totalDigits);
        addElement(buffer, fractionDigits);
        addElement(buffer, length);
        addElement(buffer, minLength);
        addElement(buffer, maxLength);
        addArrayOfElements(buffer, enumerations);
        addElement(buffer, whiteSpace);
        addArrayOfElements(buffer, patterns);
        addArrayOfElements(buffer, theAttributes);
        addArrayOfElements(buffer, attributeGroups);
        addArrayOfElements(buffer, anyAttributes);
    }

    public org.w3c.dom.Node getElementNode(final org.w3c.dom.Document document) {
        // The element name is the same string that getTypeName returns.
        final org.w3c.dom.Element element = document.createElement("XSrestriction");
        getElementContents(document, element);
        return element;
    }

    /**
     * A null base and null single children are left out, and a null array writes nothing. Every
     * entry of a non-null array must itself be non-null here, since each one is dereferenced.
     * Arrays made by newEnumerations and the like start out full of nulls.
     */
    protected void getElementContents(final org.w3c.dom.Document document, final org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        if (base != null) element.setAttribute("base", base + "");
        if (simpleType != null) element.appendChild(simpleType.getElementNode(document));
        if (minExclusive != null) element.appendChild(minExclusive.getElementNode(document));
        if (minInclusive != null) element.appendChild(minInclusive.getElementNode(document));
        if (maxExclusive != null) element.appendChild(maxExclusive.getElementNode(document));
        if (maxInclusive != null) element.appendChild(maxInclusive.getElementNode(document));
        if (totalDigits != null) element.appendChild(totalDigits.getElementNode(document));
        if (fractionDigits != null) element.appendChild(fractionDigits.getElementNode(document));
        if (length != null) element.appendChild(length.getElementNode(document));
        if (minLength != null) element.appendChild(minLength.getElementNode(document));
        if (maxLength != null) element.appendChild(maxLength.getElementNode(document));
        if (enumerations != null) {
            for (int i = 0; i < enumerations.length; i++) {
                element.appendChild(enumerations[i].getElementNode(document));
            }
        }
        if (whiteSpace != null) element.appendChild(whiteSpace.getElementNode(document));
        if (patterns != null) {
            for (int i = 0; i < patterns.length; i++) {
                element.appendChild(patterns[i].getElementNode(document));
            }
        }
        if (theAttributes != null) {
            for (int i = 0; i < theAttributes.length; i++) {
                element.appendChild(theAttributes[i].getElementNode(document));
            }
        }
        if (attributeGroups != null) {
            for (int i = 0; i < attributeGroups.length; i++) {
                element.appendChild(attributeGroups[i].getElementNode(document));
            }
        }
        if (anyAttributes != null) {
            for (int i = 0; i < anyAttributes.length; i++) {
                element.appendChild(anyAttributes[i].getElementNode(document));
            }
        }
    }

    /**
     * All entries of one array get the same location suffix, with no index. For example, with
     * location "root" every enumeration is reported under "root.enumerations".
     */
    public List<IReference> findReferences(final ISearchCriterion criterion, final IAnalyserFactory analyserFactory, final String location, final String objectType) {
        final List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        addToResults(criterion, analyserFactory, _results, simpleType, location + ".simpleType", objectType);
        addToResults(criterion, analyserFactory, _results, minExclusive, location + ".minExclusive", objectType);
        addToResults(criterion, analyserFactory, _results, minInclusive, location + ".minInclusive", objectType);
        addToResults(criterion, analyserFactory, _results, maxExclusive, location + ".maxExclusive", objectType);
        addToResults(criterion, analyserFactory, _results, maxInclusive, location + ".maxInclusive", objectType);
        addToResults(criterion, analyserFactory, _results, totalDigits, location + ".totalDigits", objectType);
        addToResults(criterion, analyserFactory, _results, fractionDigits, location + ".fractionDigits", objectType);
        addToResults(criterion, analyserFactory, _results, length, location + ".length", objectType);
        addToResults(criterion, analyserFactory, _results, minLength, location + ".minLength", objectType);
        addToResults(criterion, analyserFactory, _results, maxLength, location + ".maxLength", objectType);
        if (enumerations != null) {
            for (int i = 0; i < enumerations.length; i++) {
                addToResults(criterion, analyserFactory, _results, enumerations[i], location + ".enumerations", objectType);
            }
        }
        addToResults(criterion, analyserFactory, _results, whiteSpace, location + ".whiteSpace", objectType);
        if (patterns != null) {
            for (int i = 0; i < patterns.length; i++) {
                addToResults(criterion, analyserFactory, _results, patterns[i], location + ".patterns", objectType);
            }
        }
        if (theAttributes != null) {
            for (int i = 0; i < theAttributes.length; i++) {
                addToResults(criterion, analyserFactory, _results, theAttributes[i], location + ".theAttributes", objectType);
            }
        }
        if (attributeGroups != null) {
            for (int i = 0; i < attributeGroups.length; i++) {
                addToResults(criterion, analyserFactory, _results, attributeGroups[i], location + ".attributeGroups", objectType);
            }
        }
        if (anyAttributes != null) {
            for (int i = 0; i < anyAttributes.length; i++) {
                addToResults(criterion, analyserFactory, _results, anyAttributes[i], location + ".anyAttributes", objectType);
            }
        }
        return _results;
    }

    /**
     * Equality comes entirely from the supertype; none of the fields declared in this class take
     * part.
     */
    public boolean equals(final Object o) {
        return super.equals(o);
    }
    
    /**
     * Kept in line with equals, so the hash also ignores this class's fields.
     */
    public int hashCode() {
        return super.hashCode ();
    }

    // ==================== base property ====================    

    /**
     * Get the base property.
     *
     * @return The base property for this object.
     */
    public java.lang.String getBase() {
        return base;
    }
    
    /**
     * Set the base property.
     *
     * @param base The new base property for this object.
     */
    public void setBase( java.lang.String base) {
        this.base = base;
    }

    // ==================== simpleType property ====================    

    /**
     * Get the simpleType property.
     *
     * @return The simpleType property for this object.
     */
    public com.norlabex.common.bpd.base.XSsimpleType getSimpleType() {
        return simpleType;
    }
    
    /**
     * Set the simpleType property.
     *
     * @param simpleType The new simpleType property for this object.
     */
    public void setSimpleType( com.norlabex.common.bpd.base.XSsimpleType simpleType) {
        this.simpleType = simpleType;
    }

    // -------------------- simpleType from interface "IXSrestriction" --------------------
    
    public IXSsimpleType getISimpleType() {
        return getSimpleType();
    }

    // ==================== minExclusive property ====================    

    /**
     * Get the minExclusive property.
     *
     * @return The minExclusive property for this object.
     */
    public com.norlabex.common.bpd.base.XSminExclusive getMinExclusive() {
        return minExclusive;
    }
    
    /**
     * Set the minExclusive property.
     *
     * @param minExclusive The new minExclusive property for this object.
     */
    public void setMinExclusive( com.norlabex.common.bpd.base.XSminExclusive minExclusive) {
        this.minExclusive = minExclusive;
    }

    // -------------------- minExclusive from interface "IXSrestriction" --------------------
    
    public IXSminExclusive getIMinExclusive() {
        return getMinExclusive();
    }

    // ==================== minInclusive property ====================    

    /**
     * Get the minInclusive property.
     *
     * @return The minInclusive property for this object.
     */
    public com.norlabex.common.bpd.base.XSminInclusive getMinInclusive() {
        return minInclusive;
    }
    
    /**
     * Set the minInclusive property.
     *
     * @param minInclusive The new minInclusive property for this object.
     */
    public void setMinInclusive( com.norlabex.common.bpd.base.XSminInclusive minInclusive) {
        this.minInclusive = minInclusive;
    }

    // -------------------- minInclusive from interface "IXSrestriction" --------------------
    
    public IXSminInclusive getIMinInclusive() {
        return getMinInclusive();
    }

    // ==================== maxExclusive property ====================    

    /**
     * Get the maxExclusive property.
     *
     * @return The maxExclusive property for this object.
     */
    public com.norlabex.common.bpd.base.XSmaxExclusive getMaxExclusive() {
        return maxExclusive;
    }
    
    /**
     * Set the maxExclusive property.
     *
     * @param maxExclusive The new maxExclusive property for this object.
     */
    public void setMaxExclusive( com.norlabex.common.bpd.base.XSmaxExclusive maxExclusive) {
        this.maxExclusive = maxExclusive;
    }

    // -------------------- maxExclusive from interface "IXSrestriction" --------------------
    
    public IXSmaxExclusive getIMaxExclusive() {
        return getMaxExclusive();
    }

    // ==================== maxInclusive property ====================    

    /**
     * Get the maxInclusive property.
     *
     * @return The maxInclusive property for this object.
     */
    public com.norlabex.common.bpd.base.XSmaxInclusive getMaxInclusive() {
        return maxInclusive;
    }
    
    /**
     * Set the maxInclusive property.
     *
     * @param maxInclusive The new maxInclusive property for this object.
     */
    public void setMaxInclusive( com.norlabex.common.bpd.base.XSmaxInclusive maxInclusive) {
        this.maxInclusive = maxInclusive;
    }

    // -------------------- maxInclusive from interface "IXSrestriction" --------------------
    
    public IXSmaxInclusive getIMaxInclusive() {
        return getMaxInclusive();
    }

    // ==================== totalDigits property ====================    

    /**
     * Get the totalDigits property.
     *
     * @return The totalDigits property for this object.
     */
    public com.norlabex.common.bpd.base.XStotalDigits getTotalDigits() {
        return totalDigits;
    }
    
    /**
     * Set the totalDigits property.
     *
     * @param totalDigits The new totalDigits property for this object.
     */
    public void setTotalDigits( com.norlabex.common.bpd.base.XStotalDigits totalDigits) {
        this.totalDigits = totalDigits;
    }

    // -------------------- totalDigits from interface "IXSrestriction" --------------------
    
    public IXStotalDigits getITotalDigits() {
        return getTotalDigits();
    }

    // ==================== fractionDigits property ====================    

    /**
     * Get the fractionDigits property.
     *
     * @return The fractionDigits property for this object.
     */
    public com.norlabex.common.bpd.base.XSfractionDigits getFractionDigits() {
        return fractionDigits;
    }
    
    /**
     * Set the fractionDigits property.
     *
     * @param fractionDigits The new fractionDigits property for this object.
     */
    public void setFractionDigits( com.norlabex.common.bpd.base.XSfractionDigits fractionDigits) {
        this.fractionDigits = fractionDigits;
    }

    // -------------------- fractionDigits from interface "IXSrestriction" --------------------
    
    public IXSfractionDigits getIFractionDigits() {
        return getFractionDigits();
    }

    // ==================== length property ====================    

    /**
     * Get the length property.
     *
     * @return The length property for this object.
     */
    public com.norlabex.common.bpd.base.XSlength getLength() {
        return length;
    }
    
    /**
     * Set the length property.
     *
     * @param length The new length property for this object.
     */
    public void setLength( com.norlabex.common.bpd.base.XSlength length) {
        this.length = length;
    }

    // -------------------- length from interface "IXSrestriction" --------------------
    
    public IXSlength getILength() {
        return getLength();
    }

    // ==================== minLength property ====================    

    /**
     * Get the minLength property.
     *
     * @return The minLength property for this object.
     */
    public com.norlabex.common.bpd.base.XSminLength getMinLength() {
        return minLength;
    }
    
    /**
     * Set the minLength property.
     *
     * @param minLength The new minLength property for this object.
     */
    public void setMinLength( com.norlabex.common.bpd.base.XSminLength minLength) {
        this.minLength = minLength;
    }

    // -------------------- minLength from interface "IXSrestriction" --------------------
    
    public IXSminLength getIMinLength() {
        return getMinLength();
    }

    // ==================== maxLength property ====================    

    /**
     * Get the maxLength property.
     *
     * @return The maxLength property for this object.
     */
    public com.norlabex.common.bpd.base.XSmaxLength getMaxLength() {
        return maxLength;
    }
    
    /**
     * Set the maxLength property.
     *
     * @param maxLength The new maxLength property for this object.
     */
    public void setMaxLength( com.norlabex.common.bpd.base.XSmaxLength maxLength) {
        this.maxLength = maxLength;
    }

    // -------------------- maxLength from interface "IXSrestriction" --------------------
    
    public IXSmaxLength getIMaxLength() {
        return getMaxLength();
    }

    // ==================== enumeration property ====================    

    /**
     * Get the enumerations property.
     *
     * @return The enumerations property for this object.
     */
    public XSenumeration[] getEnumerations( ) {
        return enumerations;
    }


    /**
     * Set the enumerations property.
     *
     * @param enumerations The new enumerations property for this object.
     */
    public void setEnumerations( XSenumeration[] enumerations) {
        this.enumerations = enumerations;
    }

    // -------------------- enumerations from interface "IXSrestriction" --------------------
    
    public IXSenumeration[] getIEnumerations() {
        // Returns the same array object through array covariance, not a copy. Storing an
        // IXSenumeration that is not an XSenumeration into it throws ArrayStoreException.
        return getEnumerations();
    }
    

    /**
     * Create the enumerations property with the given size.
     *
     * @param size The size of the property to create.
     * @return The new enumerations array;
     */
    public XSenumeration[] newEnumerations( int size) {
        // The new array holds size nulls and replaces any existing one. A negative size throws
        // NegativeArraySizeException.
        this.enumerations = new XSenumeration[size];
        return enumerations;
    }


    /**
     * Add a enumerations element to the enumerations property.
     *
     * @param enumeration The enumerations element to add to the property array.
     */
    public void addEnumeration( XSenumeration enumeration) {
        // Grows the array by one and copies, so each call costs time in the current length. A null
        // array counts as empty, and a null item is stored like any other. For example, length 2
        // becomes 3 with the new item at index 2.
        XSenumeration[] newArray;
        if (enumerations == null) newArray = new XSenumeration[1];
        else {
            newArray = new XSenumeration[enumerations.length + 1];
            System.arraycopy(enumerations, 0, newArray, 0, enumerations.length);
        }
        this.enumerations = newArray;
        this.enumerations[this.enumerations.length - 1] = enumeration;
    }


    /**
     * Get the enumerations element at the given position.
     *
     * @param index The index into the enumerations array for the requested element.
     * @return The requested element.
     */
    public XSenumeration getEnumeration(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array, and
        // NullPointerException when the array is null.
        return enumerations[index];
    }

    // -------------------- enumerations from interface "IXSrestriction" --------------------
    
    public IXSenumeration getIEnumeration(int index) {
        return getEnumeration(index);
    }
    

    /**
     * Remove the requested enumerations element from the enumerations array.
     *
     * @param enumeration The enumerations element to remove from the enumerations array.
     */
    public void removeEnumeration(XSenumeration enumeration) {
        // Vector.remove(Object) drops only the first element equal to the argument, compared with
        // equals. When there is none the contents stay the same, but the field is still replaced
        // by a new array. A null array becomes an empty one.
        java.util.Vector v = new java.util.Vector();
        if (this.enumerations != null)
            for (int i = 0; i < enumerations.length; i++)
                v.addElement(enumerations[i]);
        v.remove(enumeration);
        this.enumerations = new XSenumeration[0];
        this.enumerations = (XSenumeration[]) v.toArray(this.enumerations);
    }


    /**
     * Set the specific indexed element of the enumerations array.
     *
     * @param index The index of the enumerations array to set.
     * @param enumeration The enumerations element to set into thearray.
     */
    public void setEnumeration(int index, XSenumeration enumeration) {
        // Writes into the current array in place, so any object sharing it through copyFrom sees
        // the change. The same bounds and null rules apply as for getEnumeration.
        this.enumerations[index] = enumeration;
    }

    // -------------------- enumerations from interface "IXSrestriction"  --------------------
    
    public int getNumberEnumerations() {
        // A null array counts as zero entries.
        return enumerations != null ? enumerations.length : 0;
    }
    

    // ==================== whiteSpace property ====================    

    /**
     * Get the whiteSpace property.
     *
     * @return The whiteSpace property for this object.
     */
    public com.norlabex.common.bpd.base.XSwhiteSpace getWhiteSpace() {
        return whiteSpace;
    }
    
    /**
     * Set the whiteSpace property.
     *
     * @param whiteSpace The new whiteSpace property for this object.
     */
    public void setWhiteSpace( com.norlabex.common.bpd.base.XSwhiteSpace whiteSpace) {
        this.whiteSpace = whiteSpace;
    }

    // -------------------- whiteSpace from interface "IXSrestriction" --------------------
    
    public IXSwhiteSpace getIWhiteSpace() {
        return getWhiteSpace();
    }

    // ==================== pattern property ====================    

    /**
     * Get the patterns property.
     *
     * @return The patterns property for this object.
     */
    public XSpattern[] getPatterns( ) {
        return patterns;
    }


    /**
     * Set the patterns property.
     *
     * @param patterns The new patterns property for this object.
     */
    public void setPatterns( XSpattern[] patterns) {
        this.patterns = patterns;
    }

    // -------------------- patterns from interface "IXSrestriction" --------------------
    
    public IXSpattern[] getIPatterns() {
        // Same shared array as getPatterns; storing another IXSpattern implementation throws
        // ArrayStoreException.
        return getPatterns();
    }
    

    /**
     * Create the patterns property with the given size.
     *
     * @param size The size of the property to create.
     * @return The new patterns array;
     */
    public XSpattern[] newPatterns( int size) {
        // The new array is filled with nulls, which must be replaced before getElementContents
        // runs.
        this.patterns = new XSpattern[size];
        return patterns;
    }


    /**
     * Add a patterns element to the patterns property.
     *
     * @param pattern The patterns element to add to the property array.
     */
    public void addPattern( XSpattern pattern) {
        // Grows by one and copies, as in addEnumeration; a null array counts as empty.
        XSpattern[] newArray;
        if (patterns == null) newArray = new XSpattern[1];
        else {
            newArray = new XSpattern[patterns.length + 1];
            System.arraycopy(patterns, 0, newArray, 0, patterns.length);
        }
        this.patterns = newArray;
        this.patterns[this.patterns.length - 1] = pattern;
    }


    /**
     * Get the patterns element at the given position.
     *
     * @param index The index into the patterns array for the requested element.
     * @return The requested element.
     */
    public XSpattern getPattern(int index) {
        return patterns[index];
    }

    // -------------------- patterns from interface "IXSrestriction" --------------------
    
    public IXSpattern getIPattern(int index) {
        return getPattern(index);
    }
    

    /**
     * Remove the requested patterns element from the patterns array.
     *
     * @param pattern The patterns element to remove from the patterns array.
     */
    public void removePattern(XSpattern pattern) {
        // Removes only the first equal entry and always replaces the array; a null array becomes
        // empty.
        java.util.Vector v = new java.util.Vector();
        if (this.patterns != null)
            for (int i = 0; i < patterns.length; i++)
                v.addElement(patterns[i]);
        v.remove(pattern);
        this.patterns = new XSpattern[0];
        this.patterns = (XSpattern[]) v.toArray(this.patterns);
    }


    /**
     * Set the specific indexed element of the patterns array.
     *
     * @param index The index of the patterns array to set.
     * @param pattern The patterns element to set into thearray.
     */
    public void setPattern(int index, XSpattern pattern) {
        // Writes in place into a possibly shared array; the index must be inside the current
        // array.
        this.patterns[index] = pattern;
    }

    // -------------------- patterns from interface "IXSrestriction"  --------------------
    
    public int getNumberPatterns() {
        // A null array counts as zero entries.
        return patterns != null ? patterns.length : 0;
    }
    

    // ==================== theAttribute property ====================    

    /**
     * Get the theAttributes property.
     *
     * @return The theAttributes property for this object.
     */
    public XSattribute[] getTheAttributes( ) {
        return theAttributes;
    }


    /**
     * Set the theAttributes property.
     *
     * @param theAttributes The new theAttributes property for this object.
     */
    public void setTheAttributes( XSattribute[] theAttributes) {
        this.theAttributes = theAttributes;
    }

    // -------------------- theAttributes from interface "IXSrestriction" --------------------
    
    public IXSattribute[] getITheAttributes() {
        // Same shared array as getTheAttributes; storing another IXSattribute implementation
        // throws ArrayStoreException.
        return getTheAttributes();
    }
    

    /**
     * Create the theAttributes property with the given size.
     *
     * @param size The size of the property to create.
     * @return The new theAttributes array;
     */
    public XSattribute[] newTheAttributes( int size) {
        // The new array is filled with nulls, which must be replaced before getElementContents
        // runs.
        this.theAttributes = new XSattribute[size];
        return theAttributes;
    }


    /**
     * Add a theAttributes element to the theAttributes property.
     *
     * @param theAttribute The theAttributes element to add to the property array.
     */
    public void addTheAttribute( XSattribute theAttribute) {
        // Grows by one and copies, as in addEnumeration; a null array counts as empty.
        XSattribute[] newArray;
        if (theAttributes == null) newArray = new XSattribute[1];
        else {
            newArray = new XSattribute[theAttributes.length + 1];
            System.arraycopy(theAttributes, 0, newArray, 0, theAttributes.length);
        }
        this.theAttributes = newArray;
        this.theAttributes[this.theAttributes.length - 1] = theAttribute;
    }


    /**
     * Get the theAttributes element at the given position.
     *
     * @param index The index into the theAttributes array for the requested element.
     * @return The requested element.
     */
    public XSattribute getTheAttribute(int index) {
        return theAttributes[index];
    }

    // -------------------- theAttributes from interface "IXSrestriction" --------------------
    
    public IXSattribute getITheAttribute(int index) {
        return getTheAttribute(index);
    }
    

    /**
     * Remove the requested theAttributes element from the theAttributes array.
     *
     * @param theAttribute The theAttributes element to remove from the theAttributes array.
     */
    public void removeTheAttribute(XSattribute theAttribute) {
        // Removes only the first equal entry and always replaces the array; a null array becomes
        // empty.
        java.util.Vector v = new java.util.Vector();
        if (this.theAttributes != null)
            for (int i = 0; i < theAttributes.length; i++)
                v.addElement(theAttributes[i]);
        v.remove(theAttribute);
        this.theAttributes = new XSattribute[0];
        this.theAttributes = (XSattribute[]) v.toArray(this.theAttributes);
    }


    /**
     * Set the specific indexed element of the theAttributes array.
     *
     * @param index The index of the theAttributes array to set.
     * @param theAttribute The theAttributes element to set into thearray.
     */
    public void setTheAttribute(int index, XSattribute theAttribute) {
        // Writes in place into a possibly shared array; the index must be inside the current
        // array.
        this.theAttributes[index] = theAttribute;
    }

    // -------------------- theAttributes from interface "IXSrestriction"  --------------------
    
    public int getNumberTheAttributes() {
        // A null array counts as zero entries.
        return theAttributes != null ? theAttributes.length : 0;
    }
    

    // ==================== attributeGroup property ====================    

    /**
     * Get the attributeGroups property.
     *
     * @return The attributeGroups property for this object.
     */
    public XSattributeGroup[] getAttributeGroups( ) {
        return attributeGroups;
    }


    /**
     * Set the attributeGroups property.
     *
     * @param attributeGroups The new attributeGroups property for this object.
     */
    public void setAttributeGroups( XSattributeGroup[] attributeGroups) {
        this.attributeGroups = attributeGroups;
    }

    // -------------------- attributeGroups from interface "IXSrestriction" --------------------
    
    public IXSattributeGroup[] getIAttributeGroups() {
        // Same shared array as getAttributeGroups; storing another IXSattributeGroup
        // implementation throws ArrayStoreException.
        return getAttributeGroups();
    }
    

    /**
     * Create the attributeGroups property with the given size.
     *
     * @param size The size of the property to create.
     * @return The new attributeGroups array;
     */
    public XSattributeGroup[] newAttributeGroups( int size) {
        // The new array is filled with nulls, which must be replaced before getElementContents
        // runs.
        this.attributeGroups = new XSattributeGroup[size];
        return attributeGroups;
    }


    /**
     * Add a attributeGroups element to the attributeGroups property.
     *
     * @param attributeGroup The attributeGroups element to add to the property array.
     */
    public void addAttributeGroup( XSattributeGroup attributeGroup) {
        // Grows by one and copies, as in addEnumeration; a null array counts as empty.
        XSattributeGroup[] newArray;
        if (attributeGroups == null) newArray = new XSattributeGroup[1];
        else {
            newArray = new XSattributeGroup[attributeGroups.length + 1];
            System.arraycopy(attributeGroups, 0, newArray, 0, attributeGroups.length);
        }
        this.attributeGroups = newArray;
        this.attributeGroups[this.attributeGroups.length - 1] = attributeGroup;
    }


    /**
     * Get the attributeGroups element at the given position.
     *
     * @param index The index into the attributeGroups array for the requested element.
     * @return The requested element.
     */
    public XSattributeGroup getAttributeGroup(int index) {
        return attributeGroups[index];
    }

    // -------------------- attributeGroups from interface "IXSrestriction" --------------------
    
    public IXSattributeGroup getIAttributeGroup(int index) {
        return getAttributeGroup(index);
    }
    

    /**
     * Remove the requested attributeGroups element from the attributeGroups array.
     *
     * @param attributeGroup The attributeGroups element to remove from the attributeGroups array.
     */
    public void removeAttributeGroup(XSattributeGroup attributeGroup) {
        // Removes only the first equal entry and always replaces the array; a null array becomes
        // empty.
        java.util.Vector v = new java.util.Vector();
        if (this.attributeGroups != null)
            for (int i = 0; i < attributeGroups.length; i++)
                v.addElement(attributeGroups[i]);
        v.remove(attributeGroup);
        this.attributeGroups = new XSattributeGroup[0];
        this.attributeGroups = (XSattributeGroup[]) v.toArray(this.attributeGroups);
    }


    /**
     * Set the specific indexed element of the attributeGroups array.
     *
     * @param index The index of the attributeGroups array to set.
     * @param attributeGroup The attributeGroups element to set into thearray.
     */
    public void setAttributeGroup(int index, XSattributeGroup attributeGroup) {
        // Writes in place into a possibly shared array; the index must be inside the current
        // array.
        this.attributeGroups[index] = attributeGroup;
    }

    // -------------------- attributeGroups from interface "IXSrestriction"  --------------------
    
    public int getNumberAttributeGroups() {
        // A null array counts as zero entries.
        return attributeGroups != null ? attributeGroups.length : 0;
    }
    

    // ==================== anyAttribute property ====================    

    /**
     * Get the anyAttributes property.
     *
     * @return The anyAttributes property for this object.
     */
    public XSanyAttribute[] getAnyAttributes( ) {
        return anyAttributes;
    }


    /**
     * Set the anyAttributes property.
     *
     * @param anyAttributes The new anyAttributes property for this object.
     */
    public void setAnyAttributes( XSanyAttribute[] anyAttributes) {
        this.anyAttributes = anyAttributes;
    }

    // -------------------- anyAttributes from interface "IXSrestriction" --------------------
    
    public IXSanyAttribute[] getIAnyAttributes() {
        // Same shared array as getAnyAttributes; storing another IXSanyAttribute implementation
        // throws ArrayStoreException.
        return getAnyAttributes();
    }
    

    /**
     * Create the anyAttributes property with the given size.
     *
     * @param size The size of the property to create.
     * @return The new anyAttributes array;
     */
    public XSanyAttribute[] newAnyAttributes( int size) {
        // The new array is filled with nulls, which must be replaced before getElementContents
        // runs.
        this.anyAttributes = new XSanyAttribute[size];
        return anyAttributes;
    }


    /**
     * Add a anyAttributes element to the anyAttributes property.
     *
     * @param anyAttribute The anyAttributes element to add to the property array.
     */
    public void addAnyAttribute( XSanyAttribute anyAttribute) {
        // Grows by one and copies, as in addEnumeration; a null array counts as empty.
        XSanyAttribute[] newArray;
        if (anyAttributes == null) newArray = new XSanyAttribute[1];
        else {
            newArray = new XSanyAttribute[anyAttributes.length + 1];
            System.arraycopy(anyAttributes, 0, newArray, 0, anyAttributes.length);
        }
        this.anyAttributes = newArray;
        this.anyAttributes[this.anyAttributes.length - 1] = anyAttribute;
    }


    /**
     * Get the anyAttributes element at the given position.
     *
     * @param index The index into the anyAttributes array for the requested element.
     * @return The requested element.
     */
    public XSanyAttribute getAnyAttribute(int index) {
        return anyAttributes[index];
    }

    // -------------------- anyAttributes from interface "IXSrestriction" --------------------
    
    public IXSanyAttribute getIAnyAttribute(int index) {
        return getAnyAttribute(index);
    }
    

    /**
     * Remove the requested anyAttributes element from the anyAttributes array.
     *
     * @param anyAttribute The anyAttributes element to remove from the anyAttributes array.
     */
    public void removeAnyAttribute(XSanyAttribute anyAttribute) {
        // Removes only the first equal entry and always replaces the array; a null array becomes
        // empty.
        java.util.Vector v = new java.util.Vector();
        if (this.anyAttributes != null)
            for (int i = 0; i < anyAttributes.length; i++)
                v.addElement(anyAttributes[i]);
        v.remove(anyAttribute);
        this.anyAttributes = new XSanyAttribute[0];
        this.anyAttributes = (XSanyAttribute[]) v.toArray(this.anyAttributes);
    }


    /**
     * Set the specific indexed element of the anyAttributes array.
     *
     * @param index The index of the anyAttributes array to set.
     * @param anyAttribute The anyAttributes element to set into thearray.
     */
    public void setAnyAttribute(int index, XSanyAttribute anyAttribute) {
        // Writes in place into a possibly shared array; the index must be inside the current
        // array.
        this.anyAttributes[index] = anyAttribute;
    }

    // -------------------- anyAttributes from interface "IXSrestriction"  --------------------
    
    public int getNumberAnyAttributes() {
        // A null array counts as zero entries.
        return anyAttributes != null ? anyAttributes.length : 0;
    }
    

}
