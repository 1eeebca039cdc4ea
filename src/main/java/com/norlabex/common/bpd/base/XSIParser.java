/*
 * Describes a definition type with no fields of its own that publishes a set of class-method names
 * for script lookup, under the class name GTXSIParser. Each name has a String constant, a
 * precomputed hash of it, and a static block that adds it to esClassMethodParams. esHasClassMethod
 * and esHasInstanceMethod check this class's set first and then defer to the superclass. Output,
 * copying, reference search and equality add nothing beyond Definition, and the node constructor
 * reads nothing from its node.
 */
package com.norlabex.common.bpd.base;

public class XSIParser
extends com.norlabex.common.bpd.base.Definition
implements com.norlabex.common.bpd.interfaces.IXSIParser {

    public XSIParser() {}

    public XSIParser(org.w3c.dom.Node node,
                     com.norlabex.common.bpd.base.Converter converter) {
        // The node and converter are not read, so the result has the same state as one built with
        // the no-argument constructor.
        super();
    }

    public String getTypeName() {
        return "XSIParser";
    }

    public void copyFrom(Object object) {
    }

    /**
     * copyFrom copies nothing, so the clone is simply a fresh instance.
     */
    public XSIParser cloneShallow() {
        XSIParser copiedObject = new XSIParser();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);


    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);

    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
        // getElementContents adds nothing, so the element carries only its tag name.
        org.w3c.dom.Element element = document.createElement("XSIParser");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(org.w3c.dom.Document document,
                                      org.w3c.dom.Element element) {

    }

    public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                                                                                         com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,
                                                                                         String location,
                                                                                         String objectType) {
        java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results =
            new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory,
                                             location, objectType));

        return _results;
    }

    public boolean equals(Object o) {


        return super.equals(o);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private static final String esClassname = "GTXSIParser";

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * This set must be declared before the static blocks below. Static initialisers run in text
     * order, and the set has to exist before they add to it.
     */
    private static final java.util.Set esClassMethodParams =
        new java.util.HashSet();

    /**
     * A name found in this class's set answers true at once; otherwise the superclass decides, so
     * inherited class methods still count.
     */
    public boolean esHasClassMethod(String methodname) {
        return(esClassMethodParams.contains(methodname)) ||
            super.esHasClassMethod(methodname);
    }

    /**
     * Nothing is ever added to this set, so instance-method lookup is decided by the superclass
     * alone.
     */
    private static final java.util.Set esInstanceMethodParams =
        new java.util.HashSet();

    public boolean esHasInstanceMethod(String methodname) {
        return(esInstanceMethodParams.contains(methodname)) ||
            super.esHasInstanceMethod(methodname);
    }

    public static final String esCMcreateXMLString = "createXML";

    /**
     * Fixed at class load from String.hashCode of the name above, so it matches the hash of any
     * lookup string equal to that name.
     */
    public static final int esCMcreateXMLHash = esCMcreateXMLString.hashCode();

    static {
        esClassMethodParams.add(esCMcreateXMLString);
    }

    public static final String esCMcreateBizTalkXMLString =
        "createBizTalkXML";

    public static final int esCMcreateBizTalkXMLHash =
        esCMcreateBizTalkXMLString.hashCode();

    static {
        esClassMethodParams.add(esCMcreateBizTalkXMLString);
    }

    public static final String esCMcreateObjectString = "createObject";

    public static final int esCMcreateObjectHash =
        esCMcreateObjectString.hashCode();

    static {
        esClassMethodParams.add(esCMcreateObjectString);
    }

    static {
        // A set keeps one entry per name, so adding createObject again leaves the set as it was.
        esClassMethodParams.add(esCMcreateObjectString);
    }

    public static final String esCMgetFaultCodeString = "getFaultCode";

    public static final int esCMgetFaultCodeHash =
        esCMgetFaultCodeString.hashCode();

    static {
        esClassMethodParams.add(esCMgetFaultCodeString);
    }

    public static final String esCMgetFaultStringString = "getFaultString";

    public static final int esCMgetFaultStringHash =
        esCMgetFaultStringString.hashCode();

    static {
        esClassMethodParams.add(esCMgetFaultStringString);
    }

    public static final String esCMgetFaultActorString = "getFaultActor";

    public static final int esCMgetFaultActorHash =
        esCMgetFaultActorString.hashCode();

    static {
        esClassMethodParams.add(esCMgetFaultActorString);
    }

    public static final String esCMgetFaultDetailString = "getFaultDetail";

    public static final int esCMgetFaultDetailHash =
        esCMgetFaultDetailString.hashCode();

    static {
        esClassMethodParams.add(esCMgetFaultDetailString);
    }


}
