/*
 * Holds a remote data item made of a field length and at most one FieldDefinitionReference, and
 * converts it to and from XML. The XML constructor reads fieldLength as an attribute, then walks
 * the child elements, converts each one through the Converter and keeps the
 * FieldDefinitionReference it finds. copyFrom and cloneShallow copy both fields, the StringBuffer
 * and DOM writers emit them again, and findReferences extends the superclass search into the value
 * under the ".value" location.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.IRemoteData;

// Referenced classes of package com.norlabex.common.bpd.base:
//            Definition, FieldDefinitionReference, Referenceable

public class RemoteData extends Referenceable implements IRemoteData
{

    public RemoteData()
    {
        super();
    }

    public RemoteData(org.w3c.dom.Node node, Converter converter)
    {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("fieldLength");
        if (attribute != null)
        {
            // Non-numeric text makes Integer.parseInt throw NumberFormatException; an absent
            // attribute leaves fieldLength at 0.
            fieldLength = Integer.parseInt(attribute.getNodeValue());
        }
        // Children whose names end in "_loc" and DOM pseudo-nodes such as #text and #comment
        // (names starting with '#') are skipped. Every other child is first looked up with
        // getConverted so that a node already converted is reused; otherwise it is converted by
        // its element name and recorded with putConverted.
        for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
            {
                continue;
            }
            Object nodeObject = getConverted(childNode);
            if (nodeObject == null)
            {
                nodeObject = converter.elementToObject(nodeName, childNode);
                putConverted(childNode, nodeObject);
            }
            // When the plain conversion yields null, the element name is qualified with
            // "RemoteData$" and retried as an object nested in this RemoteData; the qualified name
            // is used only for that retry.
            if ((nodeObject == null) || !(nodeObject instanceof Definition))
            {
                nodeName = "RemoteData$" + nodeName;
                if (nodeObject == null)
                {
                    nodeObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.RemoteData.class, nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
            }
            // Only a FieldDefinitionReference is kept. If there are several such children the last
            // one wins, and any other converted object is dropped here.
            if (nodeObject instanceof com.norlabex.common.bpd.base.FieldDefinitionReference)
            {
                value = (com.norlabex.common.bpd.base.FieldDefinitionReference) nodeObject;
            }
        }

    }

    public String getTypeName()
    {
        return "RemoteData";
    }

    public void copyFrom(Object object)
    {
        super.copyFrom(object);
        RemoteData sourceObject = (RemoteData) object;
        fieldLength = sourceObject.fieldLength;
        // The reference is shared, not duplicated, so the copy and the source point at the same
        // FieldDefinitionReference.
        value = sourceObject.value;
    }

    public RemoteData cloneShallow()
    {
        RemoteData copiedObject = new RemoteData();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer)
    {
        super.addAttributes(buffer);
        addAttribute(buffer, "fieldLength", fieldLength);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
        super.addElements(buffer, false);
        addElement(buffer, value);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
        org.w3c.dom.Element element = document.createElement("RemoteData");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
        super.getElementContents(document, element);
        element.setAttribute("fieldLength", fieldLength + "");
        // With no value the element gets no child, so reading it back through the XML constructor
        // leaves value null.
        if (value != null)
        {
            element.appendChild(value.getElementNode(document));
        }
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType)
    {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // The value is searched under the location plus ".value", e.g. "root.data" becomes
        // "root.data.value".
        addToResults(criterion, analyserFactory, _results, this.value, location + ".value", objectType);
        return _results;
    }

    public boolean equals(Object o)
    {
        // Equality and hash code come wholly from the superclass; this class adds no comparison of
        // fieldLength or value.
        return super.equals(o);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    public int getFieldLength()
    {
        return fieldLength;
    }

    public void setFieldLength(int fieldLength)
    {
        this.fieldLength = fieldLength;
    }

    public FieldDefinitionReference getValue()
    {
        return value;
    }

    public void setValue(FieldDefinitionReference value)
    {
        this.value = value;
    }

    public com.norlabex.common.bpd.interfaces.IFieldDefinitionReference getIValue()
    {
        return this.getValue();
    }

    private int fieldLength;
    private FieldDefinitionReference value;
}
