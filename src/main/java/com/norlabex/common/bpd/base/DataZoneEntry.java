/*
 * Represents one entry of a data zone, with two optional string attributes, key and logicalName,
 * that are read from and written to DOM attributes. copyFrom copies both values, and cloneShallow
 * builds a new entry from them. Reference search looks only at key and passes a setter, so a match
 * can rewrite the key in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IDataZoneEntry;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DataZoneEntry extends ObjectModelElement implements IDataZoneEntry {
    public DataZoneEntry() {
    }

    public DataZoneEntry(Node domNode, Converter converter) {
        super(domNode, converter);
        // An attribute that is absent leaves its field null.
        NamedNodeMap attributes = domNode.getAttributes();
        Node node_tmp = null;
        node_tmp = attributes.getNamedItem("key");
        if (node_tmp != null)
            key = node_tmp.getNodeValue();
        node_tmp = attributes.getNamedItem("logicalName");
        if (node_tmp != null)
            logicalName = node_tmp.getNodeValue();
    }

    public String getTypeName() {
        return "DataZoneEntry";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
        DataZoneEntry _copyFromObject = (DataZoneEntry) object;

        key = _copyFromObject.key;
        logicalName = _copyFromObject.logicalName;
    }

    public DataZoneEntry cloneShallow() {
        DataZoneEntry _cloneObject = new DataZoneEntry();
        _cloneObject.copyFrom(this);
        return _cloneObject;
    }

    protected void addAttributes(StringBuffer stringBuffer) {
        super.addAttributes(stringBuffer);
        // Attributes are written in this order, key before logicalName.
        addAttribute(stringBuffer, "key", key);
        addAttribute(stringBuffer, "logicalName", logicalName);
    }

    protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
        super.addElements(stringBuffer, false);
    }

    public Node getElementNode(Document doc) {
        Element elem = doc.createElement("DataZoneEntry");
        getElementContents(doc, elem);

        return elem;
    }

    protected void getElementContents(Document doc, Element elem) {
        super.getElementContents(doc, elem);
        // Null values are left out, so an attribute that was absent on input stays absent on
        // output.
        if (key != null)
            elem.setAttribute("key", key + "");
        if (logicalName != null)
            elem.setAttribute("logicalName", logicalName + "");
    }

    public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory, String _currentPath, String referencedObjectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(_criteria, _analyserFactory, _currentPath, referencedObjectType));

        // Only key is analysed, with the "DotPathString" analyser, under the unchanged current
        // path. The anonymous setter lets a match write a replacement value back into key.
        // logicalName is never searched.
        _results.addAll(_criteria.findReferences(_analyserFactory.getAnalyser("DotPathString"), getKey(), new ISetter() {
            public void set(String newValue) {
                DataZoneEntry.this.setKey(newValue);
            }
        }, _currentPath, referencedObjectType, ""));
        return _results;
    }

    public boolean equals(Object object) {
        // key and logicalName are not compared here; equality comes wholly from the superclass.
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private String key;
    private String logicalName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogicalName() {
        return logicalName;
    }

    public void setLogicalName(String logicalName) {
        this.logicalName = logicalName;
    }
}
