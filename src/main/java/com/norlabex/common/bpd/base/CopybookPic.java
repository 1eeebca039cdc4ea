/*
 * Describes one COBOL field within a byte array as a field-definition reference with two extra
 * string attributes, val and usage. These are read from XML attributes, written back to a buffer
 * or DOM element and copied in shallow clones. A third value, parsed, lives only in memory.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICopybookPic;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * CopybookPic<br>
 * <br>
 * 
 * A single Cobol Field within Byte array
 */
public class CopybookPic extends FieldDefinitionReference implements ICopybookPic {

    public CopybookPic() {
    }

    public CopybookPic(Node node, com.norlabex.common.bpd.base.Converter converter) {
        // Runs after the superclass constructor. Missing val or usage attributes leave the fields
        // null.
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("val");
        if (attribute != null) {
            val = attribute.getNodeValue();
        }
        attribute = attributes.getNamedItem("usage");
        if (attribute != null) {
            usage = attribute.getNodeValue();
        }
    }

    public String getTypeName() {
        return "CopybookPic";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
        CopybookPic sourceObject = (CopybookPic) object;
        val = sourceObject.val;
        usage = sourceObject.usage;
        // parsed is copied by reference, so both pictures share the same object.
        parsed = sourceObject.parsed;
    }

    public CopybookPic cloneShallow() {
        CopybookPic copiedObject = new CopybookPic();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        // parsed is never serialised; only val and usage reach the output.
        addAttribute(buffer, "val", val);
        addAttribute(buffer, "usage", usage);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("CopybookPic");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // Null values are left out, so reading the element back leaves them null.
        if (val != null)
            element.setAttribute("val", val + "");
        if (usage != null)
            element.setAttribute("usage", usage + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location,
            String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    public boolean equals(Object o) {
        // Equality and hashing defer to the superclass, so val, usage and parsed play no part in
        // them.
        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String val;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    private String usage;

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * Starts null and is set only by setParsed or copyFrom; the XML constructor never fills it.
     */
    private Object parsed;

    public Object getParsed() {
        return parsed;
    }

    public void setParsed(Object parsed) {
        this.parsed = parsed;
    }

}
