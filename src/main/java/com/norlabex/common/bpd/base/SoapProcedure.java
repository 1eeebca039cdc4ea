package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapFaultMessage;
import com.norlabex.common.bpd.interfaces.ISoapInputMessage;
import com.norlabex.common.bpd.interfaces.ISoapOutputMessage;
import com.norlabex.common.bpd.interfaces.ISoapProcedure;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Represents a remote procedure call.
 */
public class SoapProcedure extends Procedure implements ISoapProcedure {
    /**
     * The default constructor for the entity.
     */
    public SoapProcedure() {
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
    public SoapProcedure(Node node, Converter converter) {
        // The superclass reads its own attributes and children first. The code below fills only
        // this class's fields.
        super(node, converter);

        String nodeName;
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("soapAction");
        if (attribute != null) {
            soapAction = attribute.getNodeValue();
        }

        attribute = attributes.getNamedItem("inputNamespace");
        if (attribute != null) {
            inputNamespace = attribute.getNodeValue();
        }

        attribute = attributes.getNamedItem("style");
        if (attribute != null) {
            // An unknown style name is stored as -1 and written back as "document". A missing
            // attribute keeps STYLE_inheritFromParent.
            style = SoapProcedure.convertEnumForStyle(attribute.getNodeValue());
        }

        Vector faultsV = new Vector(); 
        // The typed empty array makes toArray return a SoapFaultMessage[]. faults is empty, not
        // null, when there are no fault children.
        faults = new SoapFaultMessage[0]; 
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {

            nodeName = childNode.getNodeName();
            // Skips "_loc" siblings and DOM pseudo-nodes whose names start with '#'.
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
                continue;

            // retrieve serialised object from the node.
            Object nodeObject = getConverted(childNode);
            // if no object wrapping the node, then attempt to create an object
            if (nodeObject == null) {
                // object in bpd file is declared as a simple element.
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // if the object is missing or is not a Definition, treat the node as a
            // nested element rather than an element-specific one.
            if (nodeObject == null || !(nodeObject instanceof Definition)) {
                // object in bpd file is declared as a nested element.
                nodeName = "SoapProcedure$" + nodeName;
                if (nodeObject == null) {
                    nodeObject = converter.elementToNestedObject(this, SoapProcedure.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
			
			
            // if the nested object returned by converter (from above) is not
            // null, then assign it to the correct instance variable.
			
            
            if (nodeObject instanceof SoapInputMessage) {
                // If several input or output children appear, the last one in document order wins.
                this.input = (SoapInputMessage) nodeObject;
            } else if (nodeObject instanceof SoapOutputMessage) {
                this.output = (SoapOutputMessage) nodeObject;
            } else if (nodeObject instanceof SoapFaultMessage) {
                // Faults keep document order.
                faultsV.addElement(nodeObject);
            } 
            
        } 
        faults = (SoapFaultMessage[]) faultsV.toArray(faults);
    }

    /**
     * Accessor method of the data type for this entity.
     * 
     * @return The data type for this entity.
     */
    public String getTypeName() {
        return "SoapProcedure";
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

        // The cast runs after super.copyFrom, so a wrong source type fails only after the
        // superclass fields are copied.
        SoapProcedure sourceObject = (SoapProcedure) object;

        this.soapAction = sourceObject.soapAction;
        this.inputNamespace = sourceObject.inputNamespace;
        this.input = sourceObject.input;
        this.output = sourceObject.output;
        // The faults array and the input and output messages are shared with the source. setFault
        // is seen by both objects; addFault and removeFault end the sharing.
        this.faults = sourceObject.faults;
        this.style = sourceObject.style;
    }

    /**
     * Perform a shallow clone of the object.
     * 
     * @see #copyFrom for a more thorough explanation of shallow cloning.
     * @return A clone of the object.
     */
    public SoapProcedure cloneShallow() {
        SoapProcedure copiedObject = new SoapProcedure();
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

        addAttribute(buffer, "soapAction", soapAction);
        addAttribute(buffer, "inputNamespace", inputNamespace);
        // Style is always written, including "inheritFromParent". Values outside 0..2 become
        // "document".
        addAttribute(buffer, "style", SoapProcedure.getStringEnumForStyle(style));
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
        addElement(buffer, input);
        addElement(buffer, output);
        // Writes input, then output, then faults in array order.
        addArrayOfElements(buffer, faults);
    }

    /**
     * Creates a XML element under a parent that represents this object.
     * 
     * @param document A XML document that this element belongs to.
     * @return A XML element that represents this object under a parent.
     */
    public Node getElementNode(Document document) {
        Element element = document.createElement("SoapProcedure");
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

        if (soapAction != null)
            element.setAttribute("soapAction", soapAction + "");

        if (inputNamespace != null)
            element.setAttribute("inputNamespace", inputNamespace + "");

        if (this.input != null)
            element.appendChild(input.getElementNode(document));

        if (this.output != null)
            element.appendChild(output.getElementNode(document));

        if (faults != null)

            for (int i = 0; i < faults.length; i++) {
                // Every fault entry must be non-null here. newFaults leaves null slots.
                element.appendChild(faults[i].getElementNode(document));
            }

        element.setAttribute("style", SoapProcedure.getStringEnumForStyle(style));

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

        addToResults(criterion, analyserFactory, _results, input, location + ".input", objectType);
        addToResults(criterion, analyserFactory, _results, output, location + ".output", objectType);
        if (faults != null) {
            for (int i = 0; i < faults.length; i++) {
                // All faults share the ".faults" suffix, with no index.
                addToResults(criterion, analyserFactory, _results, faults[i], location + ".faults", objectType);
            }
        }

        return _results;
    }

    /**
     * Compares two SoapProcedure objects for equality.
     * 
     * @param o - the object to compare this SoapProcedure against.
     * @return true if the superclass considers the objects equal.
     */
    public boolean equals(Object o) {
        // soapAction, inputNamespace, style and the messages take no part in equality or hashing.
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

    private String soapAction;

    public String getSoapAction() {
        return soapAction;
    }

    public void setSoapAction(String soapAction) {
        this.soapAction = soapAction;
    }

    private String inputNamespace;

    public String getInputNamespace() {
        return inputNamespace;
    }

    public void setInputNamespace(String inputNamespace) {
        this.inputNamespace = inputNamespace;
    }

    // For input
    private SoapInputMessage input;

    public SoapInputMessage getInput() {
        return input;
    }

    public void setInput(SoapInputMessage input) {
        this.input = input;
    }

    public ISoapInputMessage getIInput() {
        return getInput();
    }

    // For output
    private SoapOutputMessage output;

    public SoapOutputMessage getOutput() {
        return output;
    }

    public void setOutput(SoapOutputMessage output) {
        this.output = output;
    }

    public ISoapOutputMessage getIOutput() {
        return getOutput();
    }

    // For faults
    private SoapFaultMessage[] faults;

    public SoapFaultMessage[] getFaults() {
        return faults;
    }

    public void setFaults(SoapFaultMessage[] faults) {
        this.faults = faults;
    }

    public ISoapFaultMessage[] getIFaults() {
        return getFaults();
    }

    /**
     * Replaces the current array with count null slots. A negative count throws
     * NegativeArraySizeException.
     */
    public SoapFaultMessage[] newFaults(int count) {
        this.faults = new SoapFaultMessage[count];
        return this.faults;
    }

    // array methods
    public void addFault(SoapFaultMessage fault) {
        // Grows by one through copying, so 2 faults become 3 with the new one at index 2. A null
        // array becomes a one-element array.
        SoapFaultMessage[] newArray;
        if (faults == null) {
            newArray = new SoapFaultMessage[1];
        } else {
            newArray = new SoapFaultMessage[faults.length + 1];
            System.arraycopy(faults, 0, newArray, 0, faults.length);
        }

        faults = newArray;

        faults[faults.length - 1] = fault;
    }

    public SoapFaultMessage getFault(int index) {
        // Throws NullPointerException while faults is null, and ArrayIndexOutOfBoundsException
        // outside 0..length-1.
        return faults[index];
    }

    public ISoapFaultMessage getIFault(int index) {
        return getFault(index);
    }

    /**
     * Removes only the first equal entry, and always installs a new array, so null becomes empty.
     */
    public void removeFault(SoapFaultMessage fault) {
        Vector faultsV = new Vector();

        if (faults != null) {
            for (int i = 0; i < faults.length; i++) {
                faultsV.addElement(faults[i]);
            }
        }
        faultsV.remove(fault);

        faults = new SoapFaultMessage[0];
        faults = (SoapFaultMessage[]) faultsV.toArray(faults);
    }

    public void setFault(int index, SoapFaultMessage fault) {
        faults[index] = fault;
    }

    public int getNumberFaults() {
        return (faults != null ? faults.length : 0);
    }

    /**
     * Defaults to 2, which SoapObject has no name for: SoapObject.getStringEnumForStyle(2) gives
     * "document". Values 0 and 1 mean the same in both classes.
     */
    private int style = STYLE_inheritFromParent;

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    // Constants
    // Enum values for style
    public static final int STYLE_document = 0;
    public static final int STYLE_rpc = 1;
    public static final int STYLE_inheritFromParent = 2;
    /**
     * Each name's index equals its STYLE_ constant.
     */
    private static final String[] STYLE_ENUMS = {"document", "rpc", "inheritFromParent"};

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
     * Out-of-range values map to index 0, so 3 or -1 give "document".
     */
    public static String getStringEnumForStyle(int enumValue) {
        if (enumValue < 0 || enumValue >= STYLE_ENUMS.length)
            enumValue = 0;
        return STYLE_ENUMS[enumValue];
    }

}
