package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapObject;
import com.norlabex.common.bpd.interfaces.ISoapProcedure;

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
 * Represents an interface for remote procedure calls.
 */
public class SoapObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements ISoapObject {
    /**
     * The default constructor for the entity.
     */
    public SoapObject() {
        super();

    }

    /**
     * The node constructor for when entities are created from XML documents. This
     * will retrieve values from the current node and assign those to member
     * variables.
     * 
     * @param node      A node in the XML document. This node should contain the
     *                  data for initialising this entity.
     * @param converter A converter used to create other objects from the existing
     *                  XML document.
     */
    public SoapObject(Node node, Converter converter) {
        // The superclass reads its own attributes and children first. The code below fills only
        // the fields declared in this class.
        super(node, converter);

        String nodeName;
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        // If there is no soapAddress attribute, the field stays null and getElementContents writes
        // no soapAddress attribute.
        attribute = attributes.getNamedItem("soapAddress");
        if (attribute != null) {
            soapAddress = attribute.getNodeValue();
        }

        attribute = attributes.getNamedItem("style");
        if (attribute != null) {
            // An unrecognised style name is stored as -1, which is later written out as
            // "document". A missing attribute keeps the default STYLE_rpc.
            style = SoapObject.convertEnumForStyle(attribute.getNodeValue());
        }

        Vector soapProceduresV = new Vector(); 
        // The empty typed array makes toArray return a SoapProcedure[]. It also leaves
        // soapProcedures empty rather than null when the node has no procedure children.
        soapProcedures = new SoapProcedure[0]; 
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {

            nodeName = childNode.getNodeName();
            // Skips "_loc" siblings and DOM pseudo-nodes such as #text and #comment, whose names
            // start with '#'.
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
                continue;

            // retrieve serialised object from the node.
            Object nodeObject = getConverted(childNode);
            // if no object wrapping the node, then attempt to create an object
            if (nodeObject == null) {
                // object in bpd file is declared as a simple element.
                nodeObject = converter.elementToObject(nodeName, childNode);
                // Records the result against the node for later getConverted calls.
                putConverted(childNode, nodeObject);
            }
            // if the object is missing or is not a Definition, treat the node as a
            // nested element rather than an element-specific one.
            if (nodeObject == null || !(nodeObject instanceof Definition)) {
                // object in bpd file is declared as a nested element.
                nodeName = "SoapObject$" + nodeName;
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this, SoapObject.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
			
			
            // if the nested object returned by converter (from above) is not
            // null, then assign it to the correct instance variable.
			
            
            if (nodeObject instanceof SoapProcedure) {
                // This class keeps only SoapProcedure children, in document order.
                soapProceduresV.addElement(nodeObject);
            } 
            
        } 
        soapProcedures = (SoapProcedure[]) soapProceduresV.toArray(soapProcedures);
    }

    /**
     * Accessor method of the data type for this entity.
     * 
     * @return The data type for this entity.
     */
    public String getTypeName() {
        return "SoapObject";
    }

    /**
     * Copy the attributes and contained entities of another object to this object.
     * Note that this method should perform a shallow copy only. Those attributes or
     * contained entities that are entities will be copied by reference only (the
     * same reference that the source bpd contains will be copied to this object).
     * 
     * @param object - The object to (shallow) copy the attributes and contained
     *               entities from.
     */
    public void copyFrom(Object object) {

        super.copyFrom(object);

        // The cast runs after super.copyFrom. A source that is not a SoapObject therefore has its
        // superclass fields copied before the ClassCastException.
        SoapObject sourceObject = (SoapObject) object;

        this.soapAddress = sourceObject.soapAddress;
        // The array itself is shared, so setSoapProcedure on either object is seen by both.
        // addSoapProcedure and removeSoapProcedure install a new array and end the sharing.
        this.soapProcedures = sourceObject.soapProcedures;
        this.style = sourceObject.style;
    }

    /**
     * Perform a shallow clone of the object.
     * 
     * @see #copyFrom for a more thorough explanation of shallow cloning.
     * @return A clone of the object.
     */
    public SoapObject cloneShallow() {
        SoapObject copiedObject = new SoapObject();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Adds attributes to a XML element.
     * 
     * @param buffer A buffer containing other attributes of a XML element.
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);

        addAttribute(buffer, "soapAddress", soapAddress);
        // Style is always written. Any value outside 0..1, such as -1, comes out as "document".
        addAttribute(buffer, "style", SoapObject.getStringEnumForStyle(style));
    }

    /**
     * Add nested XML elements to a buffer.
     * 
     * @param buffer          A buffer containing other nested and text XML elements
     *                        of a parent element.
     * @param localeWritten,- whether to write locale sensitive (localised) (true)
     *                        or non-localised elements (false).
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        // Procedures follow the superclass elements, in array order.
        addArrayOfElements(buffer, soapProcedures);
    }

    /**
     * Creates a XML element under a parent that represents this object.
     * 
     * @param document A XML document that this element belongs to.
     * @return A XML element that represents this object under a parent.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("SoapObject");
        getElementContents(document, element);
        return element;
    }

    /**
     * Creates nested XML elements and attributes in element.
     * 
     * @param document A XML document that this element belongs to.
     * @param element  An XML element that represents this object under a parent.
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

        if (soapAddress != null)
            element.setAttribute("soapAddress", soapAddress + "");

        if (soapProcedures != null)

            for (int i = 0; i < soapProcedures.length; i++) {
                // Every entry must be non-null here. newSoapProcedures leaves null slots until
                // they are filled.
                element.appendChild(soapProcedures[i].getElementNode(document));
            }

        element.setAttribute("style", SoapObject.getStringEnumForStyle(style));

    }

    /**
     * Returns references matching the search criterion that are found in this
     * entity and its child entities.
     * 
     * @param criterion       the search criterion.
     * @param analyserFactory the factory supplying the analysers used for the
     *                        search.
     * @param location        the location of this entity in the data model.
     * @param objectType      the data type of the element being searched.
     * @return A List of {@link IReference IReference} for the child entities of
     *         this entity.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
            String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();

        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

        if (soapProcedures != null) {
            for (int i = 0; i < soapProcedures.length; i++) {
                // All procedures are reported under the same ".soapProcedures" suffix, with no
                // index.
                addToResults(criterion, analyserFactory, _results, soapProcedures[i], location + ".soapProcedures",
                        objectType);
            }
        }

        return _results;
    }

    /**
     * Compares two SoapObject objects for equality.
     * 
     * @param o - the object to compare this SoapObject against.
     * @return true if the superclass considers the objects equal.
     */
    public boolean equals(Object o) {
        // soapAddress, style and soapProcedures take no part in equality or hashing.
        return super.equals(o);
    }

    /**
     * Returns the hash code of this object.
     * 
     * @return A hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    private String soapAddress = null;

    public String getSoapAddress() {
        return soapAddress;
    }

    public void setSoapAddress(String soapAddress) {
        this.soapAddress = soapAddress;
    }

    // For soapProcedures
    private SoapProcedure[] soapProcedures;

    public SoapProcedure[] getSoapProcedures() {
        return soapProcedures;
    }

    public void setSoapProcedures(SoapProcedure[] soapProcedures) {
        this.soapProcedures = soapProcedures;
    }

    public ISoapProcedure[] getISoapProcedures() {
        return getSoapProcedures();
    }

    /**
     * Replaces the current array with count null slots. A negative count throws
     * NegativeArraySizeException.
     */
    public SoapProcedure[] newSoapProcedures(int count) {
        this.soapProcedures = new SoapProcedure[count];
        return this.soapProcedures;
    }

    // array methods
    public void addSoapProcedure(SoapProcedure soapProcedure) {
        SoapProcedure[] newArray;
        if (soapProcedures == null) {
            newArray = new SoapProcedure[1];
        } else {
            newArray = new SoapProcedure[soapProcedures.length + 1];
            System.arraycopy(soapProcedures, 0, newArray, 0, soapProcedures.length);
        }

        soapProcedures = newArray;

        soapProcedures[soapProcedures.length - 1] = soapProcedure;
    }

    public SoapProcedure getSoapProcedure(int index) {
        // Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException
        // outside 0..length-1.
        return soapProcedures[index];
    }

    public ISoapProcedure getISoapProcedure(int index) {
        return getSoapProcedure(index);
    }

    /**
     * Removes only the first entry equal to the argument, using the superclass equals. It always
     * installs a new array, so a null array becomes empty and sharing with shallow copies ends.
     */
    public void removeSoapProcedure(SoapProcedure soapProcedure) {
        Vector soapProceduresV = new Vector();

        if (soapProcedures != null) {
            for (int i = 0; i < soapProcedures.length; i++) {
                soapProceduresV.addElement(soapProcedures[i]);
            }
        }
        soapProceduresV.remove(soapProcedure);

        soapProcedures = new SoapProcedure[0];
        soapProcedures = (SoapProcedure[]) soapProceduresV.toArray(soapProcedures);
    }

    public void setSoapProcedure(int index, SoapProcedure soapProcedure) {
        soapProcedures[index] = soapProcedure;
    }

    public int getNumberSoapProcedures() {
        return (soapProcedures != null ? soapProcedures.length : 0);
    }

    /**
     * Stays rpc unless the style attribute or setStyle changes it. setStyle does not check the
     * range.
     */
    private int style = STYLE_rpc;

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private static final String esClassname = "GTSoapObject";

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Empty here, so class methods come only from the superclass.
     */
    private static final Set esClassMethodParams = new HashSet();

    public boolean esHasClassMethod(final String methodName) {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    /**
     * Filled by the static blocks below when the class is initialised. A name is reported by
     * esHasInstanceMethod only if one of those blocks adds it.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(final String methodName) {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }

    public static final String esIMsetProxyHostString = "setProxyHost";
    /**
     * String.hashCode of the name, computed once.
     */
    public static final int esIMsetProxyHostHash = esIMsetProxyHostString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetProxyHostString);
    }

    public static final String esIMsetProxyAuthenticationString = "setProxyAuthentication";
    public static final int esIMsetProxyAuthenticationHash = esIMsetProxyAuthenticationString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetProxyAuthenticationString);
    }

    public static final String esIMsetTimeoutString = "setTimeout";
    public static final int esIMsetTimeoutHash = esIMsetTimeoutString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetTimeoutString);
    }

    public static final String esIMsetConnectionTimeoutString = "setConnectionTimeout";
    public static final int esIMsetConnectionTimeoutHash = esIMsetConnectionTimeoutString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetConnectionTimeoutString);
    }

    public static final String esIMsetAuthenticationString = "setAuthentication";
    public static final int esIMsetAuthenticationHash = esIMsetAuthenticationString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetAuthenticationString);
    }

    public static final String esIMsetUseNamespaceQualifierString = "setUseNamespaceQualifier";
    public static final int esIMsetUseNamespaceQualifierHash = esIMsetUseNamespaceQualifierString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetUseNamespaceQualifierString);
    }

    public static final String esIMsetServiceAddressURLString = "setServiceAddressURL";
    public static final int esIMsetServiceAddressURLHash = esIMsetServiceAddressURLString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetServiceAddressURLString);
    }

    public static final String esIMsetCookiePolicyString = "setCookiePolicy";
    public static final int esIMsetCookiePolicyHash = esIMsetCookiePolicyString.hashCode();

    static {
        esInstanceMethodParams.add(esIMsetCookiePolicyString);
    }

    public static final String esIMlogRequestsString = "logRequests";
    public static final int esIMlogRequestsHash = esIMlogRequestsString.hashCode();

    static {
        esInstanceMethodParams.add(esIMlogRequestsString);
    }

    public static final String esIMlogResponsesString = "logResponses";
    public static final int esIMlogResponsesHash = esIMlogResponsesString.hashCode();

    static {
        esInstanceMethodParams.add(esIMlogResponsesString);
    }

    public static final String esIMcreateSoapXMLString = "createSoapXML";
    public static final int esIMcreateSoapXMLHash = esIMcreateSoapXMLString.hashCode();

    static {
        esInstanceMethodParams.add(esIMcreateSoapXMLString);
    }

    public static final String esIMcreateSoapMessageObjectString = "createSoapMessageObject";
    public static final int esIMcreateSoapMessageObjectHash = esIMcreateSoapMessageObjectString.hashCode();

    static {
        esInstanceMethodParams.add(esIMcreateSoapMessageObjectString);
    }

    public static final int STYLE_document = 0;
    public static final int STYLE_rpc = 1;

    /**
     * Each name's index equals its STYLE_ constant, so the two orders must match.
     */
    private static final String[] STYLE_ENUMS = {"document", "rpc"};

    /**
     * Matches exactly and case-sensitively, returning -1 when nothing matches. A null name throws
     * NullPointerException.
     */
    public static int convertEnumForStyle(String enumName) {
        for (int i = 0; i < STYLE_ENUMS.length; i++)
            if (enumName.equals(STYLE_ENUMS[i]))
                return i;
        return -1;
    }

    /**
     * Out-of-range values map to index 0, so -1 gives "document".
     */
    public static String getStringEnumForStyle(int enumValue) {
        if (enumValue < 0 || enumValue >= STYLE_ENUMS.length)
            enumValue = 0;
        return STYLE_ENUMS[enumValue];
    }

}
