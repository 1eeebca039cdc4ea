/*
 * Defines a time input field whose per-locale data, a Format, lives in a tree of nested Locale
 * objects built from "_loc" child elements. The DOM constructor reads the disabled flag, then for
 * each "_loc" child builds a Locale tree with buildLocale, fills unset formats down the tree with
 * populateLocale, and installs it with setLocale. A Locale that has no format of its own reads it
 * from its parent through getFormat. cloneLocale copies a tree in two passes: createVariants
 * builds an empty tree of the same shape, then copyLocaleData fills it node by node.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

import java.util.List;

public  class TimeInputField extends Field implements com.norlabex.common.bpd.interfaces.ITimeInputField{
        
    /**
     * An inner, non-static class, so each Locale is tied to an enclosing TimeInputField whose
     * conversion records it uses while parsing.
     */
    public  class Locale extends Field.Locale implements java.io.Serializable, com.norlabex.common.bpd.interfaces.ITimeInputField.ILocale{
        private com.norlabex.common.bpd.base.Format format;
        
        public Locale() {
        }
        
        public Locale(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
            super(node, converter);
            org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
            org.w3c.dom.Node attribute = null;
            attribute = attributes.getNamedItem("locale");
            if (attribute != null) setLocaleString(attribute.getNodeValue())	;
            for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
                String nodeName = childNode.getNodeName();
                if (!nodeName.endsWith("_loc") && nodeName.charAt(0)!='#') { // comment or data or locale
                    // Conversion records are kept on the enclosing field, not on the Locale, via
                    // TimeInputField.this.
                    Object nodeObject = TimeInputField.this.getConverted(childNode);
                    if (nodeObject == null) {
                        nodeObject = converter.elementToObject(nodeName, childNode);
                        TimeInputField.this.putConverted(childNode, nodeObject);
                    }
                    //
                    // Objects that are not definitions get a nested name; missing ones are created here.
                    //
                    if (nodeObject == null || !(nodeObject instanceof com.norlabex.common.bpd.base.Definition)) {
                        // Non-Definition objects are named with a "Locale$" prefix and, when
                        // missing, built as nested objects of this Locale.
                        nodeName = "Locale$" + nodeName;
                        if (nodeObject == null) {
                            nodeObject = converter.elementToNestedObject(this, Locale.class, nodeName, childNode);
                            TimeInputField.this.putConverted(childNode, nodeObject);
                        }
                    }
                    if (nodeObject instanceof com.norlabex.common.bpd.base.Format) {
                        format = (com.norlabex.common.bpd.base.Format)nodeObject;
                        // Marking format as set tells populateLocale not to overwrite it with the
                        // parent's value.
                        memberSet("format", true);
                    }
                }
            }
        }
        
                
        /**
         * Walks the variant tree top-down: each variant without its own format receives the format
         * of its parent, then is processed as the parent of its own variants. Example: a root with
         * format F and a variant V lacking one ends with V holding F, and V's variants without a
         * format receive F too.
         */
        public void populateLocale(com.norlabex.common.bpd.base.LocalisedData topLocale){
                super.populateLocale(topLocale);
                int len = topLocale.getVariantsSize();
                if (len == 0) return;
                for (int i=0;i < len;i++){
                    Locale vLocale = (Locale) ((Locale)topLocale).getVariant(i);
                    if (!vLocale.isSet("format")) vLocale.setFormat(((Locale)topLocale).getFormat());
                    // The recursive call runs on this object but passes the variant, so the
                    // variant acts as topLocale for the next level.
                    populateLocale(vLocale);
              }
        }
            
        /**
         * Builds only the shape: one empty Locale per variant of fromLocale, recursively, so
         * copyLocaleData can later fill them by index.
         */
        public void createVariants(Locale fromLocale){
            int len = fromLocale.getVariantsSize();
            if (len == 0) return;
            newVariants(len);
            for (int i =0; i < len;i++) {
                Locale newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((Locale)fromLocale.getVariant(i));
            }
        }
        
        /**
         * Expects this tree to have at least as many variants at each level as fromLocale, which
         * cloneLocale ensures by calling createVariants first. getFormat is used, so an inherited
         * format is copied as an explicit value.
         */
        protected void copyLocaleData(Locale fromLocale) {
            super.copyLocaleData(fromLocale);
            setFormat(fromLocale.getFormat());
            int len = fromLocale.getVariantsSize();
            for (int i =0; i < len;i++){
               Locale fromVariantLocale = (Locale)fromLocale.getVariant(i);
               Locale toVariantLocale = (Locale)getVariant(i);
               toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        } 
            
        public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
            org.w3c.dom.Element element = document.createElement("TimeInputField_loc");
            getElementContents(document, element);
            return element;
        }
        
        protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
            super.getElementContents(document, element);
            if (format!=null) element.appendChild(format.getElementNode(document));
        }
        
        public final com.norlabex.common.bpd.base.TimeInputField.Locale getTimeInputFieldVariant(int n){return (com.norlabex.common.bpd.base.TimeInputField.Locale)getVariant(n);};
        public final com.norlabex.common.bpd.base.TimeInputField.Locale matchTimeInputFieldVariant(String s){return (com.norlabex.common.bpd.base.TimeInputField.Locale)matchVariant(s);};
        public final com.norlabex.common.bpd.interfaces.ITimeInputField.ILocale matchITimeInputFieldVariant(java.lang.String s){return matchTimeInputFieldVariant(s);};
        
        public String getTypeName() {
            return "TimeInputField_loc";
        }
        
        protected void addAttributes(StringBuffer buffer) {
            super.addAttributes(buffer);
        }
        
        protected void addElements(StringBuffer buffer, boolean localeWritten) {
            // Passes true upward regardless of the caller's flag, then appends the format.
            super.addElements(buffer, true);
            addElement(buffer, format);
        }
        
        /**
         * Allocates n slots and fills every one with a fresh empty Locale.
         */
        public void allocateVariants(int n){
            allocateVariantArray(n);
            for(int i = 0; i < n ; i++) {
                setVariant(i, new Locale());
            }
        }
        
        public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        addToResults(criterion,analyserFactory,_results,format,location + ".format",objectType);
        return _results;
        }
        
        /**
         * Falls back along the parent chain: a variant with no own format returns its parent's,
         * recursively, and the root returns its own value, which may be null.
         */
        public com.norlabex.common.bpd.base.Format getFormat() {
            if (parentLocalisedData != null && format == null) {
                return ((Locale)parentLocalisedData).getFormat();
            } else {
                return format;
            }
        }
        
        public void setFormat(com.norlabex.common.bpd.base.Format format) {
            this.format = format;
        }
        
        public com.norlabex.common.bpd.interfaces.IFormat getIFormat(){return getFormat();};
    }
    private boolean disabled;
    public final static int DISABLED_BIT = 8388608;
    
    public TimeInputField() {
    }
    
    public TimeInputField(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        super(node, converter);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        org.w3c.dom.Node attribute = null;
        attribute = attributes.getNamedItem("disabled");
        if (attribute != null) disabled = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
        for (org.w3c.dom.Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            String nodeName = childNode.getNodeName();
            // Locale trees are built only when the runtime class is exactly TimeInputField; a
            // subclass instance skips this loop's work.
            if (nodeName.endsWith("_loc") && getClass().getName().equals("com.norlabex.common.bpd.base.TimeInputField")) {
                Locale locale = (Locale) buildLocale(null, childNode, converter);
                // populateLocale runs before setLocale so every variant without a format already
                // holds its inherited one; each "_loc" child is built and passed to setLocale in
                // document order.
                locale.populateLocale(locale);
                setLocale(locale);
            }
        } 
    }
    
    /**
     * Recursively mirrors nested elements that share this node's name as variants; the incoming
     * topLocale is ignored and replaced. Example: a "TimeInputField_loc" element holding two
     * "TimeInputField_loc" children returns a Locale with two variants, each built the same way.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter converter) {
        org.w3c.dom.NodeList children = node.getChildNodes();
        String nodeName = node.getNodeName(); 
        java.util.Vector childrenV = new java.util.Vector();
        for(int i = 0; i < children.getLength() ; i++) {
            org.w3c.dom.Node child = children.item(i);
            // Only direct children with exactly this node's name count as variants; other children
            // are handled by the Locale constructor.
            if (child.getNodeName().equals(nodeName)) {
                childrenV.addElement(child);
            }
        }
        if (childrenV.size() == 0) {
            topLocale = new Locale(node, converter);
            return topLocale;
        }
        topLocale = new Locale(node, converter);
        for(int j = 0; j < childrenV.size() ; j++) {
            topLocale.addVariant(buildLocale(topLocale,(org.w3c.dom.Node) childrenV.elementAt(j), converter));
        }
        return topLocale;
    }
    
    public String getTypeName() {
        return "TimeInputField";
    }
    
    public void copyFrom(Object object) {
        // Copies the disabled flag after the superclass fields; a non-TimeInputField argument
        // throws ClassCastException.
        super.copyFrom(object);
            TimeInputField sourceObject = (TimeInputField)object;
            disabled = sourceObject.disabled;
        }
    
    public TimeInputField cloneShallow() {
        TimeInputField copiedObject = new TimeInputField();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "disabled", disabled);
    }
    
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, true);
        // The locale element is appended only when the caller has not written one already.
        if (!localeWritten) addElement(buffer, getLocale());
    }
    
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        org.w3c.dom.Element element = document.createElement("TimeInputField");
        getElementContents(document, element);
        return element;
    }
    
    protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
        super.getElementContents(document, element);
        // disabled is always written as "true" or "false".
        element.setAttribute("disabled", disabled + "");
    }
    
    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String location,String objectType) {
        List<IReference> _results = new java.util.ArrayList<>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }
    
    public boolean equals(Object o) {
        return super.equals(o);
    }
    
    public int hashCode() {
        return super.hashCode();
    }
    
    public boolean getDisabled() {
        return disabled;
    }
    
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    
    public final com.norlabex.common.bpd.base.TimeInputField.Locale getTimeInputFieldLocale(){return (com.norlabex.common.bpd.base.TimeInputField.Locale)getLocale();};
    
    public final com.norlabex.common.bpd.interfaces.ITimeInputField.ILocale getITimeInputFieldLocale(){return (com.norlabex.common.bpd.interfaces.ITimeInputField.ILocale)getLocale();}; 
    
    /**
     * The order matters: createVariants builds the matching shape first so copyLocaleData can copy
     * each variant into the slot at the same index.
     */
    public Locale cloneLocale(LocalisedData fromLocale){
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale)fromLocale);
        toLocale.copyLocaleData((Locale)fromLocale);
        return toLocale;
    }
}
