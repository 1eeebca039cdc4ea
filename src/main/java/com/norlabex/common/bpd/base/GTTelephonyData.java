/*
 * Describes the script-facing GTTelephonyData type, a GTConnectionData subtype whose construction,
 * copying, XML output, reference search, equality and hashing all come from the superclass. What
 * it adds is a static registry of instance-method names, each held as a String constant with a
 * precomputed String.hashCode twin, which a static initializer loads into esInstanceMethodParams.
 * esHasInstanceMethod and esHasClassMethod check this class's set first and then ask
 * GTConnectionData. The class-method set is never filled, so class-method answers come wholly from
 * the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTelephonyData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTelephonyData extends GTConnectionData implements IGTTelephonyData {

    /**
     * Shared by getTypeName, getESClassname and the element name in getElementNode, so the three
     * always agree.
     */
    private static final String esClassname = "GTTelephonyData";

    public GTTelephonyData() {
        super();
	}
    
    public GTTelephonyData(Node node, Converter converter) {
        // Passes node and converter unchanged, so any parsing of the node is done by
        // GTConnectionData.
        super(node, converter);
	}
    
    public String getTypeName() {
        return esClassname;
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);
    }
    
    public GTTelephonyData cloneShallow() {
        // Builds a default instance and then copies this object's state into it through the
        // copyFrom chain; the covariant return type spares callers a cast.
        GTTelephonyData obj =  new GTTelephonyData();
        obj.copyFrom(this);
        return obj;
    }

    protected void addAttributes(StringBuffer xmlStringBuffer) {
        super.addAttributes(xmlStringBuffer);
    }

    /**
     * The localeWritten argument is not passed on; false is always sent upward.
     */
    protected void addElements(StringBuffer xmlStringBuffer, boolean localeWritten) {
        super.addElements(xmlStringBuffer, false);
    }

    public Node getElementNode(Document document) {
        // The element takes this class's name, not the parent's, while its contents come from
        // GTConnectionData through the getElementContents override below; the returned node is not
        // yet attached to document.
        Element element = document.createElement(esClassname);

        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // A fresh list holding the superclass's references, so callers may change it without
        // touching the superclass's list.
        List<IReference> _results = new ArrayList<IReference>();
    
        _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    
        return _results;
    }
    /**
     * Delegates to the superclass implementation of equals.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
    
    /**
     * Delegates to the superclass implementation of hashCode.
     */
    public int hashCode() {
        return super.hashCode();
    }
    
    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Stays empty, so esHasClassMethod here returns exactly what GTConnectionData returns.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String methodName) {
        return (esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName));
    }
        
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String methodName) {
        // Checks the telephony names first; "getCLI" returns true here, while an unregistered name
        // falls through to GTConnectionData.
        return (esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName));
    }
        
    /**
     * Each name comes paired with its String.hashCode, computed once at class load, so a name can
     * be matched against a fixed int.
     */
    public static final String esIMgetCallIdString = "getCallId";
    public static final int esIMgetCallIdHash = esIMgetCallIdString.hashCode();
    
        
    public static final String esIMgetUCIDString = "getUCID";
    public static final int esIMgetUCIDHash = esIMgetUCIDString.hashCode();
    
        
    public static final String esIMgetCLIString = "getCLI";
    public static final int esIMgetCLIHash = esIMgetCLIString.hashCode();
    
        
    public static final String esIMgetDNISString = "getDNIS";
    public static final int esIMgetDNISHash = esIMgetDNISString.hashCode();
    
        
    public static final String esIMgetTransferToString = "getTransferTo";
    public static final int esIMgetTransferToHash = esIMgetTransferToString.hashCode();
    
        
    public static final String esIMsetTransferToString = "setTransferTo";
    public static final int esIMsetTransferToHash = esIMsetTransferToString.hashCode();
    
        
    public static final String esIMgetCollectedDigitsString = "getCollectedDigits";
    public static final int esIMgetCollectedDigitsHash = esIMgetCollectedDigitsString.hashCode();
    
        
    public static final String esIMgetAssociatedCallIdString = "getAssociatedCallId";
    public static final int esIMgetAssociatedCallIdHash = esIMgetAssociatedCallIdString.hashCode();
    
        
    public static final String esIMisMainCallString = "isMainCall";
    public static final int esIMisMainCallHash = esIMisMainCallString.hashCode();
    
        
    public static final String esIMisConsultCallString = "isConsultCall";
    public static final int esIMisConsultCallHash = esIMisConsultCallString.hashCode();
    
        
    public static final String esIMisOutboundDiallerCallString = "isOutboundDiallerCall";
    public static final int esIMisOutboundDiallerCallHash = esIMisOutboundDiallerCallString.hashCode();

    // Register the instance method names that scripts may call
    static {
        // Runs once at class initialization, after the set above exists, so lookups never see it
        // half-built.
        esInstanceMethodParams.add(esIMgetCallIdString);
        esInstanceMethodParams.add(esIMgetUCIDString);
        esInstanceMethodParams.add(esIMgetCLIString);
        esInstanceMethodParams.add(esIMgetDNISString);
        esInstanceMethodParams.add(esIMgetTransferToString);
        esInstanceMethodParams.add(esIMsetTransferToString);
        esInstanceMethodParams.add(esIMgetCollectedDigitsString);
        esInstanceMethodParams.add(esIMgetAssociatedCallIdString);
        esInstanceMethodParams.add(esIMisMainCallString);
        esInstanceMethodParams.add(esIMisConsultCallString);
        // After this line, each of the eleven instance-method constants above is in the set.
        esInstanceMethodParams.add(esIMisOutboundDiallerCallString);
    }
 	
}
