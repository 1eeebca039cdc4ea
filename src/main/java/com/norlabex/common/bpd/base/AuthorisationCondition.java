package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAuthorisationCondition;
import com.norlabex.common.bpd.interfaces.ISecurityConstraint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A SecurityConstraint that joins nested SecurityConstraint operands with an AND or OR operator.
 * It is read from and written back to XML.
 */
public class AuthorisationCondition extends SecurityConstraint implements IAuthorisationCondition {

    public AuthorisationCondition() {
        super();
    }

    public AuthorisationCondition(Node element, Converter context) {
        super(element, context);

        // Attributes
        NamedNodeMap attributes = element.getAttributes();
        Node node = null;

        // Simple attribute
        node = attributes.getNamedItem("operator");
        if (node != null) {
            // An unknown operator string is stored as -1. Without the attribute the operator stays
            // at its default of 1, OR.
            operator = convertEnumForOperator(node.getNodeValue());
        }

        // Element attribute
        Vector operandsV = new Vector();
        // Starts empty rather than null, so operands is never null after parsing. The empty array
        // also gives toArray its element type.
        operands = new SecurityConstraint[0];

        // Nested elements
        Node child;
        for(child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            String name = child.getNodeName();
            // Skips tags ending in "_loc" and DOM pseudo-names such as "#text" and "#comment", so
            // whitespace and comments between elements never become operands.
            if ((!name.endsWith("_loc")) && (name.charAt(0) != '#')) {

                // A result recorded earlier for this node is reused. Otherwise the context
                // converts the node, and the result is recorded even when it is null.
                Object obj = getConverted(child);
                if (obj == null) {
                    obj = context.elementToObject(name, child);
                    putConverted(child, obj);
                }
                if ((obj != null) && (obj instanceof Definition)) {
                    // Already a definition; no nested conversion needed
                } else {
                    // A tag that does not convert to a Definition is retried as a nested type
                    // named "AuthorisationCondition$" plus the tag. This lookup runs only when the
                    // plain conversion returned null.
                    name = "AuthorisationCondition" + "$" + name;
                    if (obj == null) {
                        obj = context.elementToNestedObject(this, AuthorisationCondition.class, name, child);
                        putConverted(child, obj);
                    }
                }

                // The object will be null if this tagname does not have a corresponding Java class
                if ((obj != null)&& (obj instanceof SecurityConstraint)) {

                } else {    // "Not one of my expected elements"
                    // Children that convert to nothing, or to anything other than a
                    // SecurityConstraint, are dropped without error.
                    continue;
                }

                // Element attribute
                operandsV.addElement(obj);
            }
        }

        // Element attribute
        operands = (SecurityConstraint[])operandsV.toArray(operands);
    }

    public String getTypeName() {
        return "AuthorisationCondition";
    }

    /**
     * Copies all properties of the supplied object into this object.
     */
    public void copyFrom(Object source) {
        super.copyFrom(source);
        AuthorisationCondition sourceObject = (AuthorisationCondition)source;

        // Simple attribute
        this.operator = sourceObject.operator;

        // The operands array is shared, not copied, so setOperand on either object changes both.
        this.operands = sourceObject.operands;

    }

    /**
     * Creates and returns a copy of this object.
     */
    public AuthorisationCondition cloneShallow() {
        AuthorisationCondition newObject = new AuthorisationCondition();
        newObject.copyFrom(this);
        return(newObject);
    }

    /**
     * Adds save strings for all XML attributes.
     */
    protected void addAttributes(StringBuffer str) {
        super.addAttributes(str);
        // Simple attribute
        addAttribute(str, "operator", getStringEnumForOperator(operator));
    }

    /**
     * Adds save strings for all nested elements.
     */
    protected void addElements(StringBuffer str, boolean isForLocaleFile) {
        // isForLocaleFile is not passed on; the superclass always gets false.
        super.addElements(str, false);
        addArrayOfElements(str, operands);
    }

    /**
     * Returns an XML element node which corresponds to this node.
     */
    public Node getElementNode(Document doc) {
        Element result = doc.createElement("AuthorisationCondition");
        getElementContents(doc, result);
        return result;
    }

    /**
     * Adds contents of this node to an XML element node.
     */
    protected void getElementContents(Document doc, Element result) {
        super.getElementContents(doc, result);
        // Simple attribute
        result.setAttribute("operator", getStringEnumForOperator(operator));

        // Nested elements
        if (operands != null) {
            for(int i = 0; i < operands.length; i++) {
                // Operands are appended in array order, and a null entry fails here.
                result.appendChild(operands[i].getElementNode(doc));
            }
        }

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String searchType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, searchType));
        // A null operands array adds no references.
        if (operands != null) {
            for (int i = 0; i < operands.length; i++) {
                addToResults(criterion, analyserFactory, _results, operands[i], (location + ".operands"), searchType);
            }
        }

        return _results;
    }

    public boolean equals(Object other) {
        // Equality and hash come from SecurityConstraint alone; operator and operands take no
        // part.
        return super.equals(other);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Declaration of the field operator.
     */
    private int operator = 1;

    /**
     * Declaration of the field operands.
     */
    private SecurityConstraint operands[];

    /**
     * Access method for the operator property.
     *
     * @return   the current value of the operator property
     */
    public int getOperator() {
        return operator;
    }

    /**
     * Sets the value of the operator property.
     *
     * @param aOperator the new value of the operator property
     */
    public void setOperator(int aOperator) {
        operator = aOperator;
    }

    /**
     * Access method for the operands property.
     *
     * @return the current value of the operands property
     */
    public SecurityConstraint[] getOperands() {
        return operands;
    }

    /**
     * Sets the value of the operands property.
     *
     * @param aOperands the new value of the operands property
     */
    public void setOperands(SecurityConstraint[] aOperands) {
        operands = aOperands;
    }

    /**
     * Creates the array of Operand elements.
     */
    public SecurityConstraint[] newOperands(int size) {
        // Discards the current operands. The new array holds size nulls until it is filled.
        operands = new SecurityConstraint[size];
        return(operands);
    }

    /**
     * Adds the specified item to the operands array.
     */
    public void addOperand(SecurityConstraint surrogate) {
        // Every call grows the array by one with a full copy. A null array is treated as empty.
        SecurityConstraint newArray[];
        if (operands == null) {
            newArray = new SecurityConstraint[1];
        } else {
            newArray = new SecurityConstraint[operands.length + 1];
            System.arraycopy(operands, 0, newArray, 0, operands.length);
        }
        operands = newArray;
        operands[operands.length-1] = surrogate;
    }

    /**
     * Gets the item at the specified index from the operands array.
     */
    public SecurityConstraint getOperand(int index) {
        return(operands[index]);
    }

    /**
     * Removes the specified item from the operands array.
     */
    public void removeOperand(SecurityConstraint surrogate) {
        // Removes only the first entry equal to surrogate. If none matches, the contents are
        // unchanged but a new array replaces the old one. A null array comes out empty.
        Vector v = new Vector();
        if (operands != null) {
            for(int i = 0; i < operands.length; i++) {
                v.addElement(operands[i]);
            }
        }
        v.remove(surrogate);
        operands = new SecurityConstraint[0];
        operands = (SecurityConstraint[])v.toArray(operands);
    }

    /**
     * Replaces the item at the specified index from the operands array.
     */
    public void setOperand(int index, SecurityConstraint operand) {
        operands[index] = operand;
    }

    /**
     * Returns the number of entries for the operands array.
     */
    public int getNumberOperands() {
        return((operands != null) ? operands.length : 0);
    }

    /**
     * Integer constant for the operator value AND.
     */
    public static final int OPERATOR_AND = 0;

    /**
     * Integer constant for the operator value OR.
     */
    public static final int OPERATOR_OR = 1;
    /**
     * Each string's index is its integer constant: AND is 0 and OR is 1. This order must match
     * OPERATOR_AND and OPERATOR_OR.
     */
    private static final String[] OPERATOR_ENUMS = { "AND",
                                                    "OR" };

    /**
     * Converts enumerated constants entry "operator" into an integer.
     */
    public static int convertEnumForOperator(String value) {
        // The match is case-sensitive, so "and" gives -1.
        for(int i = 0; i < OPERATOR_ENUMS.length; i++) {
            if (value.equals(OPERATOR_ENUMS[i])) {
                return(i);
            }
        }
        return(-1);
    }

    /**
     * Converts an integer into an enumerated constants for operator.
     */
    public static String getStringEnumForOperator(int value) {
        // Out-of-range values are written as "AND", for example the -1 from an unknown operator
        // string, or 2.
        if ((value < 0) || (value >= OPERATOR_ENUMS.length)) {
            value = 0;
        }
        return(OPERATOR_ENUMS[value]);
    }

    /**
     * Returns the same array as getOperands, typed as the interface.
     */
    public ISecurityConstraint[] getIOperands() {
        return getOperands();
    }

    public ISecurityConstraint getIOperand(int index) {
        return getOperand(index);
    }
}
