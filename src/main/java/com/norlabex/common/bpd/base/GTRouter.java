/*
 * Describes the script class GTRouter to the definition framework: its name, an empty XML element
 * under that name, and which names scripts may call on it. The class has no state of its own, so
 * equality, hashing, output and reference search all defer to Definition. Lookups consult a static
 * name set before asking the superclass. The static block fills only the class-method set, with
 * eleven names such as register, transfer and getQueueLength, so instance-method lookups always go
 * to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;

/**
 * Definition of the script class GTRouter.
 */
public class GTRouter extends com.norlabex.common.bpd.base.Definition
    implements com.norlabex.common.bpd.interfaces.IGTRouter {

    /**
     * Returns the same constant as getTypeName, but it can be called without an instance.
     */
    public static String getESClassname() {
        return esClassname;
    }

    private final static String esClassname = "GTRouter";

    @Override
    public String getTypeName() {
        return esClassname;
    }

    // *** Constructors
    
    public GTRouter() {
    }

    /**
     * The node and converter are ignored, so no state is read from XML here.
     */
    public GTRouter(org.w3c.dom.Node node, com.norlabex.common.bpd.base.Converter conv) {
    }
  
    /**
     * Copies the state of the given object; this class has none of its own.
     * @param o
     */
    public void copyFrom(Object o) {
    }

    /**
     * Creates a new instance and copies this object's state into it.
     */
    public GTRouter cloneShallow() {
        // Because copyFrom does nothing, the returned clone is identical to a newly constructed
        // instance.
        GTRouter clone = new GTRouter();
        clone.copyFrom(this);
        return clone;
    }

    // *** Attributes

    @Override
    protected void addAttributes(StringBuffer result) {
        super.addAttributes(result);
    }

    // *** Elements

    @Override
    protected void addElements(StringBuffer inner, boolean localeWritten) {
        // The localeWritten flag from the caller is not forwarded; the superclass always receives
        // false.
        super.addElements(inner, false);
    }

    /**
     * getElementContents adds nothing in this class, so the result is an empty element named
     * GTRouter.
     */
    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
        org.w3c.dom.Element node = doc.createElement("GTRouter");

        getElementContents(doc, node);

        return node;
    }

    protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element node) {
    }

    // *** Dependency Analyser
  
    /**
     * 
     * @param criterion
     * @param depFactory
     * @param location
     * @param depType
     * @return the references found by the base class
     */
    @Override
    public java.util.List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
         com.norlabex.common.bpd.base.analysers.IAnalyserFactory depFactory, String location, String depType) {
        
        // The superclass result is copied into a new ArrayList, so changes the caller makes do not
        // reach the superclass list.
        java.util.List<IReference> _results = new java.util.ArrayList<>();
        
        _results.addAll(super.findReferences(criterion, depFactory, location, depType));
    
        return _results;
    }    

    @Override
    public boolean equals(Object obj) {
        // Only the superclass check decides; since hashCode also defers, the equals and hashCode
        // contract holds as the superclass keeps it.
        if (super.equals(obj) == false)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int iHash = super.hashCode();
        return iHash;
    }
    
    // *** script method table
    
    private final static java.util.Set esClassMethodParams = new java.util.HashSet();
      
    @Override
    public boolean esHasClassMethod(String methodName) {
        // For example, "transfer" is found in the local set and the || short-circuits; "foo" is
        // not found and the superclass decides.
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }
        
    private final static java.util.Set esInstanceMethodParams = new java.util.HashSet();
    
    @Override
    public boolean esHasInstanceMethod(String methodName) {
        // No names are ever added to esInstanceMethodParams, so this result always comes from the
        // superclass.
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }        

    /**
     * Names and their String.hashCode values, computed once at class initialisation.
     */
    public static final String esCFAVAILABLEString = "AVAILABLE";
    public static final int esCFAVAILABLEHash = esCFAVAILABLEString.hashCode();
    public static final String esCFUNAVAILABLEString = "UNAVAILABLE";
    public static final int esCFUNAVAILABLEHash = esCFUNAVAILABLEString.hashCode();
    public static final String esCMregisterString = "register";
    public static final int esCMregisterHash = esCMregisterString.hashCode();
    public static final String esCMunregisterString = "unregister";
    public static final int esCMunregisterHash = esCMunregisterString.hashCode();
    public static final String esCMtransferString = "transfer";
    public static final int esCMtransferHash = esCMtransferString.hashCode();
    public static final String esCMsendReferString = "sendRefer";
    public static final int esCMsendReferHash = esCMsendReferString.hashCode();
    public static final String esCMacceptString = "accept";
    public static final int esCMacceptHash = esCMacceptString.hashCode();
    public static final String esCMsendByeString = "sendBye";
    public static final int esCMsendByeHash = esCMsendByeString.hashCode();
    public static final String esCMsetStatusString = "setStatus";
    public static final int esCMsetStatusHash = esCMsetStatusString.hashCode();
    public static final String esCMupdateString = "update";
    public static final int esCMupdateHash = esCMupdateString.hashCode();
    public static final String esCMgetAddressString = "getAddress";
    public static final int esCMgetAddressHash = esCMgetAddressString.hashCode();
    public static final String esCMgetRouterAddressString = "getRouterAddress";
    public static final int esCMgetRouterAddressHash = esCMgetRouterAddressString.hashCode();
    public static final String esCMgetQueueLengthString = "getQueueLength";
    public static final int esCMgetQueueLengthHash = esCMgetQueueLengthString.hashCode();

    // class methods callable from scripts
    static {
        // Runs after the set's initialiser above it, so the set already exists when names are
        // added to it.
        esClassMethodParams.add(esCMregisterString);
        esClassMethodParams.add(esCMunregisterString);
        esClassMethodParams.add(esCMtransferString);
        esClassMethodParams.add(esCMsendReferString);
        esClassMethodParams.add(esCMacceptString);
        esClassMethodParams.add(esCMsendByeString);
        esClassMethodParams.add(esCMsetStatusString);
        esClassMethodParams.add(esCMupdateString);
        esClassMethodParams.add(esCMgetAddressString);
        esClassMethodParams.add(esCMgetRouterAddressString);
        esClassMethodParams.add(esCMgetQueueLengthString);
    }    
}
