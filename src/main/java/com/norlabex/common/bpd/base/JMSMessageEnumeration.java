/*
 * Describes the JMSMessageEnumeration type, built on GTEnumeration rather than Definition. The
 * persistence constructor, copyFrom, XML element contents and reference search all pass through to
 * GTEnumeration, while this class supplies only its type name and element tag. Its method-name
 * sets are empty, so both esHas lookups are decided by the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJMSMessageEnumeration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JMSMessageEnumeration extends GTEnumeration implements IJMSMessageEnumeration {
    
    private static final String esClassname = "JMSMessageEnumeration";

    // 
    // Constructors
    //
    public JMSMessageEnumeration() {
        
    }

    // 
    // Constructor for persistence read
    //
    public JMSMessageEnumeration(Node node, Converter converter) {
        // Hands the persisted node and converter to GTEnumeration; this class reads nothing from
        // them itself.
        super(node, converter);
    }
    
    public String getTypeName() {
      return esClassname;
    }

	@Override
	public void copyFrom(Object object) {
	    // Everything copyFrom transfers comes from GTEnumeration, and cloneShallow relies on it to
	    // fill the new instance.
	    super.copyFrom(object);
	}
    
    /**
     * Creates the copy with the no-arg constructor, then lets copyFrom(this), and through it
     * GTEnumeration, fill it; the result is never this instance.
     */
    public com.norlabex.common.bpd.base.JMSMessageEnumeration cloneShallow() {
        com.norlabex.common.bpd.base.JMSMessageEnumeration copiedObject = new com.norlabex.common.bpd.base.JMSMessageEnumeration();
        copiedObject.copyFrom(this);
        return copiedObject;
    }
    
    
    // -----------------------------------------------------------------------
    // XML persistence
    // -----------------------------------------------------------------------
    
    protected void addAttributes(StringBuffer result) {
        super.addAttributes(result);
    }

    protected void addElements(StringBuffer result, boolean localeWritten) {
        super.addElements(result, false);
    }

    public Node getElementNode(Document document) {
        // The tag is this class's own name, while the contents come from GTEnumeration via
        // getElementContents; the element is returned outside the tree for the caller to attach.
        Element element = document.createElement("JMSMessageEnumeration");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element){
        super.getElementContents(document, element);
    }
    
    //---------------------------------------------------------------------------------------
    //			BEGIN finder/reference support
    //--------------------------------------------------------------------------------------
    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String path, String objectType) {
		// A new ArrayList is returned, so callers hold their own copy of the superclass results.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, path, objectType));
		return _results;
    }
    //-----------------------------------------------------------------------
	//			BEGIN memory access
	//-----------------------------------------------------------------------
		
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return esClassname;
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String key) {
		return esClassMethodParams.contains(key) || super.esHasClassMethod(key);
	}

	/**
	 * Left empty here, so esHasInstanceMethod returns exactly what GTEnumeration answers.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String key) {
		return esInstanceMethodParams.contains(key) || super.esHasInstanceMethod(key);
	}

	
	//-----------------------------------------------------------------------
	//			END memory access

}
