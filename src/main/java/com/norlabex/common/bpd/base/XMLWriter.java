/*
 * Base of the definition tree's text output. toXMLString writes an XML declaration and a DOCTYPE
 * naming the type, then appendAsXML renders the object by calling the addAttributes and
 * addElements hooks, which subclasses override to add their fields and children. Each child is
 * rendered through addElement, which calls that child's own appendAsXML, so the whole tree goes
 * into one buffer. The class also supplies the empty root of the findReferences chain and
 * addToResults, which subclasses use to gather references from their children.
 */
package com.norlabex.common.bpd.base;

public class XMLWriter
implements java.io.Serializable {

    private static final long serialVersionUID = -484251343853692931l;

    public String toXMLString() {

        StringBuffer buffer = new StringBuffer(1024);
        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(NEWLINE);
        // With the default type name, this gives <!DOCTYPE Definition [] > on the second line.
        buffer.append("<!DOCTYPE ").append(getDocType()).
            append(" [] >").append(NEWLINE);

        appendAsXML(buffer);
        return buffer.toString();
    }

    protected String getDocType() {
        return getTypeName();
    }

    public String getTypeName() {
        return "Definition";
    }

    protected void appendAsXML(StringBuffer buffer) {
        buffer.append("<").append(getTypeName());
        addAttributes(buffer);

        // Children are written into a separate buffer first, so the tag can be closed as empty
        // when nothing was added. For example, a type with no attributes and no children yields
        // <Definition />.
        StringBuffer containedElements = new StringBuffer(512);
        addElements(containedElements, false);
        if (containedElements.length() > 0) {
            buffer.append(">").append(NEWLINE).append(containedElements.toString()).
            append("</" + getTypeName() + ">").append(NEWLINE);
        } else
            buffer.append(" />").append(NEWLINE);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
    }

    protected void addAttributes(StringBuffer buffer) {
    }

    protected void addArrayOfElements(StringBuffer buffer, XMLWriter[] definitionArray) {
        if (definitionArray != null) {
            for (int i = 0; i < definitionArray.length; i++)
                addElement(buffer, definitionArray[i]);
        }
    }

    protected void addArrayOfElements(StringBuffer buffer,
                                      java.util.List<XMLWriter> arrayList) {
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++)
                addElement(buffer, arrayList.get(i));
        }
    }

    protected void addElement(StringBuffer buffer, XMLWriter definition) {
        if (definition != null)
            definition.appendAsXML(buffer);
    }

    protected void addAttribute(StringBuffer buffer, String attributeName,
                                String attributeValue) {
        // Each attribute starts on a new line inside the tag. A null value, or a name in the
        // ignore set, produces nothing, so callers may pass unset fields.
        if (attributeValue != null && ! isIgnored(attributeName))
            buffer.append(NEWLINE).append(attributeName).append("=\"").
                append(com.norlabex.common.util.XML.escapeCtrlChars(attributeValue)).append("\"");
    }

    protected void addVerbatim(StringBuffer buffer, String attributeName,
                               String attributeValue) {
        if (attributeValue != null && ! isIgnored(attributeName)) {
            buffer.append("<Verbatim fieldName=\"");
            buffer.append(attributeName).append("\">").append(NEWLINE);
            // split any "]]>" in the value across two CDATA sections
            String escapedValue = attributeValue.replaceAll("]]>",
                                                            "]]]]><![CDATA[>");
            // For the value a]]>b this writes <![CDATA[a]]]]><![CDATA[>b]]>, which an XML parser
            // reads back as a]]>b.
            buffer.append("<![CDATA[").append(escapedValue).append("]]>").
                append(NEWLINE);
            buffer.append("</Verbatim>").append(NEWLINE);
        }
    }

    /**
     * Names in this set are dropped by both addAttribute and addVerbatim whatever their value; for
     * example, isAbstract is never written.
     */
    private static final java.util.Set<String> s_ignoredAttributes =
        new java.util.HashSet<String>();

    static {
        s_ignoredAttributes.add("isAbstract");
        s_ignoredAttributes.add("isFinal");
        s_ignoredAttributes.add("isPrivate");
    }

    private boolean isIgnored(String attributeName) {
        return s_ignoredAttributes.contains(attributeName);
    }

    protected void addAttribute(StringBuffer buffer, String name,
                                boolean value) {
        addAttribute(buffer, name, Boolean.toString(value));
    }

    protected void addAttribute(StringBuffer buffer, String name,
                                Integer value) {
        // The value must not be null, because it is converted with toString before the null check
        // in the String overload is reached.
        addAttribute(buffer, name, value.toString());
    }

    protected void addAttribute(StringBuffer buffer, String name, int value) {
        addAttribute(buffer, name, Integer.toString(value));
    }

    protected void addAttribute(StringBuffer buffer, String name, long value) {
        addAttribute(buffer, name, Long.toString(value));
    }

    public void addAttribute(StringBuffer buffer, String name,
                             double doubleValue) {
        addAttribute(buffer, name, Double.toString(doubleValue));
    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                                                                                         com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,
                                                                                         String location,
                                                                                         String objectType) {
        // Default for types with nothing to search. Each call returns a fresh empty list, so
        // callers may add to it.
        return new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
    }

    protected void addToResults(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                                com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,
                                java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results,
                                XMLWriter object, String location,
                                String objectType) {
        // A null child contributes nothing. Otherwise the child's references, found with the same
        // criterion, factory, location and type, are appended to the caller's list.
        if (object != null)
            _results.addAll(object.findReferences(criterion, analyserFactory,
                                                  location, objectType));
    }

    /**
     * The line feed used for every line break in the output, whatever the platform.
     */
    protected static final char NEWLINE = '\n';
}
