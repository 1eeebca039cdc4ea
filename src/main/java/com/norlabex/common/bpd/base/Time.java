/*
 * Models a time value read from and written back to XML: an isDuration flag plus an optional
 * JavascriptFunction child holding the value. The DOM constructor reads the flag and converts
 * child elements through the Converter, keeping the function it finds. addAttributes/addElements
 * write the same two parts to a StringBuffer, and getElementNode/getElementContents write them to
 * a DOM tree. copyFrom and cloneShallow share the function object rather than copying it, and
 * findReferences searches it under a ".value" path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.List;

public  class Time extends com.norlabex.common.bpd.base.Definition implements com.norlabex.common.bpd.interfaces.ITime{
    private boolean isDuration;
    public final static int ISDURATION_BIT = 1;
    private com.norlabex.common.bpd.base.JavascriptFunction value;
    
    public Time() {
    }
    
    public Time(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("isDuration");
        // Boolean.valueOf yields true only for a case-insensitive "true", so any other text leaves
        // the flag false; an absent attribute keeps the default false.
        if (attribute != null) isDuration = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Names beginning with '#' are DOM text, comment and CDATA nodes; "_loc" elements are
            // skipped here as well.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0)!='#') { // comment or data or locale
                // An object that getConverted returns for this node is reused; only when it
                // returns null does the converter build one, which is then recorded with
                // putConverted.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                //
                // Objects that are not definitions get a nested name; missing ones are created here.
                //
                if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition)) {
                    nodeName = "Time$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, Time.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                // Only a JavascriptFunction is kept; if several children convert to one, the last
                // in document order wins and other objects are dropped.
                if (nodeObject instanceof com.norlabex.common.bpd.base.JavascriptFunction) {
                    value = (com.norlabex.common.bpd.base.JavascriptFunction)nodeObject;
                }
            }
        }
   }
    
    public String getTypeName() {
        return "Time";
    }
    
    public void copyFrom(Object object) {
            // Throws ClassCastException for a non-Time argument; the function reference is shared,
            // so both objects then point at the same JavascriptFunction.
            Time sourceObject = (Time)object;
            isDuration = sourceObject.isDuration;
            value = sourceObject.value;
    }
    
    public Time cloneShallow() {
        Time copiedObject = new Time();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "isDuration", isDuration);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, value);
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("Time");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        element.setAttribute("isDuration", isDuration + "");
        // A null value writes no child element, while isDuration is always written as "true" or
        // "false".
        if (value!=null) element.appendChild(value.getElementNode(document));
    }

    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        // The function's path extends the caller's, so location "p" yields "p.value".
        addToResults(criterion,analyserFactory,_results,value,location + ".value",objectType);
        return _results;
    }
    
    public boolean equals(Object o) {
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    public boolean getIsDuration() {
        return isDuration;
    }
    
    public void setIsDuration(boolean isDuration) {
        this.isDuration = isDuration;
    }
    
    public com.norlabex.common.bpd.base.JavascriptFunction getValue() {
        return value;
    }
    
    public void setValue(com.norlabex.common.bpd.base.JavascriptFunction value) {
        this.value = value;
    }
    
    public com.norlabex.common.bpd.interfaces.IJavascriptFunction getIValue(){return getValue();};

}
