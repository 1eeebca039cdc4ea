/*
 * Models a parameter as a type definition plus a direction (IN, INOUT or OUT) and an optional
 * field definition holding its value, and converts it between XML and objects. The Node
 * constructor lets the superclass read the shared content first, then maps the direction attribute
 * to an int and scans the child elements through the converter, keeping a FieldDefinition as the
 * value. Writing runs the other way: addAttributes and addElements append text to a StringBuffer,
 * while getElementNode builds a DOM element, each delegating to the superclass first. copyFrom and
 * cloneShallow copy both fields by reference, so a clone shares its value object with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.IRemoteParameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RemoteParameter extends TypeDefinition implements IRemoteParameter {

    public RemoteParameter() {
    }

    public RemoteParameter(Node source, Converter converter) {
        super(source, converter);

        NamedNodeMap attributes = source.getAttributes();
        Node attribute = null;

        // When the attribute is absent, direction stays at Integer.MAX_VALUE. When its text is not
        // recognised, direction becomes -1. Both are later written out as IN.
        attribute = attributes.getNamedItem("direction");
        if (attribute != null) {
            this.direction = RemoteParameter.convertEnumForDirection(attribute.getNodeValue());

        }

        for (Node currentNode = source.getFirstChild(); currentNode != null; currentNode = currentNode.getNextSibling()) {
            String name = currentNode.getNodeName();

            // Skips locale companion elements and DOM pseudo-nodes such as #text and #comment,
            // whose names start with '#'.
            if (name.endsWith("_loc") || name.charAt(0) == '#')
                continue;

            // Reuses a conversion already recorded for this node, so each node is converted once
            // and the result is shared.
            Object nestedObject = getConverted(currentNode);
            if (nestedObject == null) {
                nestedObject = converter.elementToObject(name, currentNode);
                putConverted(currentNode, nestedObject);
            }

            // If the plain conversion gave nothing usable, the name is qualified with the
            // RemoteParameter$ prefix to look for a nested type. A non-null result that is not a
            // Definition is kept as it is and not converted again.
            if (nestedObject == null || !(nestedObject instanceof Definition)) {
                name = "RemoteParameter$" + name;
                if (nestedObject == null) {
                    nestedObject = converter.elementToNestedObject(this, RemoteParameter.class, name, currentNode);
                    putConverted(currentNode, nestedObject);
                }
            }

            // Each FieldDefinition child overwrites value, so when there are several, the last one
            // in document order wins.
            if (nestedObject instanceof FieldDefinition) {
                this.value = (FieldDefinition) nestedObject;
            }
        }
    }

    public String getTypeName() {
        return "RemoteParameter";
    }

    public void copyFrom(Object source) {
        super.copyFrom(source);

        // Throws ClassCastException for any other type. The value field is copied as a reference,
        // not duplicated.
        RemoteParameter sourceObject = (RemoteParameter) source;
        direction = sourceObject.direction;
        value = sourceObject.value;

    }

    public RemoteParameter cloneShallow() {
        RemoteParameter copiedObject = new RemoteParameter();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "direction", RemoteParameter.getStringEnumForDirection(direction));
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false to the superclass whatever localeWritten holds.
        super.addElements(buffer, false);
        addElement(buffer, value);
    }

    public Node getElementNode(Document doc) {
        Node result = doc.createElement("RemoteParameter");
        getElementContents(doc, (Element) result);
        return result;
    }

    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc, element);
        // The direction attribute is always written. An unset or unknown direction comes out as
        // IN.
        element.setAttribute("direction", RemoteParameter.getStringEnumForDirection(direction));
        if (value != null) element.appendChild(value.getElementNode(doc));
    }

    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analyserFactory, String path, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, analyserFactory, path, objectType));

        // Matches inside the value field are reported under the suffix .value, so a path of p
        // becomes p.value.
        addToResults(criteria, analyserFactory, _results, this.value, path + ".value", objectType);

        return _results;
    }

    /**
     * Adds no comparison of direction or value, so equality and hashing come wholly from the
     * superclass.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Integer.MAX_VALUE marks a direction that was never set.
     */
    private int direction = Integer.MAX_VALUE;
    private FieldDefinition value = null;

    /**
     * Each constant equals the position of its name in DIRECTION_ENUMS, which is how the two
     * converters below map between them.
     */
    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_INOUT = 1;
    public static final int DIRECTION_OUT = 2;

    public int getDirection() {
        return direction;
    }
    public void setDirection(int value) {
        direction = value;
    }

    public FieldDefinition getValue() {
        return value;
    }
    public void setValue(FieldDefinition value) {
        this.value = value;
    }

    public IFieldDefinition getIValue() {
        return this.getValue();
    }

    private static final String[] DIRECTION_ENUMS = new String[] { "IN", "INOUT", "OUT" };

    /**
     * Uses an exact, case-sensitive match: INOUT gives 1, but inout gives -1. A null source throws
     * NullPointerException.
     */
    public static int convertEnumForDirection(String source) {
        for (int i = 0; i < DIRECTION_ENUMS.length; i++) {
            if (source.equals(DIRECTION_ENUMS[i]))
                return i;
        }
        return -1;
    }

    public static String getStringEnumForDirection(int value) {
        // Out-of-range values fall back to index 0, so -1 or Integer.MAX_VALUE yield IN, while 2
        // yields OUT.
        if (value < 0 || value >= DIRECTION_ENUMS.length) {
            value = 0;
        }
        return DIRECTION_ENUMS[value];
    }

}
