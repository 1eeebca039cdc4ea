/*
 * Describes the script-facing GTTelephonyInteraction type, a GTInteraction subtype that takes its
 * construction, copying, XML output, reference search, equality and hashing from the superclass.
 * It adds a static registry of call-handling instance-method names, each a String constant with a
 * precomputed hashCode twin, loaded by a static initializer. esHasInstanceMethod checks these
 * names before asking GTInteraction. The class-method set stays empty, so class-method answers
 * come from the superclass alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTTelephonyInteraction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTTelephonyInteraction extends GTInteraction implements IGTTelephonyInteraction {

    /**
     * The same value serves getTypeName, getESClassname and the XML element name, keeping them in
     * step.
     */
    private static final String esClassname = "GTTelephonyInteraction";

    public GTTelephonyInteraction() {
        super();
	}
    
    public GTTelephonyInteraction(Node node, Converter converter) {
        // Hands node and converter straight to GTInteraction, which does any reading of the node.
        super(node, converter);
	}

    public String getTypeName() {
        return esClassname;
    }

    public void copyFrom(Object obj) {
        super.copyFrom(obj);
    }
    
    public GTTelephonyInteraction cloneShallow() {
        // The copy starts from a default instance and receives this object's state only through
        // the copyFrom chain.
        GTTelephonyInteraction obj =  new GTTelephonyInteraction();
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
        // The element is named for this class, but its contents are filled by GTInteraction via
        // the getElementContents override; the node is created but not inserted into document.
        Element element = document.createElement(esClassname);

        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Results go into a new list, so changing it never affects the list the superclass
        // returned.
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
     * Nothing is ever added here, so esHasClassMethod returns GTInteraction's answer unchanged.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String methodName) {
        return (esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName));
    }
        
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String methodName) {
        // A registered name such as "hold" returns true here without asking GTInteraction; any
        // other name gets the superclass's answer.
        return (esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName));
    }
        
    /**
     * Unlike the method names below, this name is not added to either set, so
     * esHasInstanceMethod("data") gives only GTInteraction's answer.
     */
    public static final String esIFdataString = "data";
    public static final int esIFdataHash = esIFdataString.hashCode();
    
        
    public static final String esIMholdString = "hold";
    public static final int esIMholdHash = esIMholdString.hashCode();
    
        
    public static final String esIMretrieveString = "retrieve";
    public static final int esIMretrieveHash = esIMretrieveString.hashCode();
    
        
    public static final String esIMsingleStepConferenceString = "singleStepConference";
    public static final int esIMsingleStepConferenceHash = esIMsingleStepConferenceString.hashCode();
    
        
    public static final String esIMconsultConferenceStartString = "consultConferenceStart";
    public static final int esIMconsultConferenceStartHash = esIMconsultConferenceStartString.hashCode();
    
        
    public static final String esIMconsultConferenceExecuteString = "consultConferenceExecute";
    public static final int esIMconsultConferenceExecuteHash = esIMconsultConferenceExecuteString.hashCode();
    
        
    public static final String esIMreleaseConsultString = "releaseConsult";
    public static final int esIMreleaseConsultHash = esIMreleaseConsultString.hashCode();
    
        
    public static final String esIMisConsultCallString = "isConsultCall";
    public static final int esIMisConsultCallHash = esIMisConsultCallString.hashCode();
    
        
    public static final String esIMisDiallerInteractionString = "isDiallerInteraction";
    public static final int esIMisDiallerInteractionHash = esIMisDiallerInteractionString.hashCode();

    // Register the instance method names that scripts may call
    static {
        // Runs once at class initialization, after esInstanceMethodParams is created above, and
        // registers each of the eight method-name constants.
        esInstanceMethodParams.add(esIMholdString);
        esInstanceMethodParams.add(esIMretrieveString);
        esInstanceMethodParams.add(esIMsingleStepConferenceString);
        esInstanceMethodParams.add(esIMconsultConferenceStartString);
        esInstanceMethodParams.add(esIMconsultConferenceExecuteString);
        esInstanceMethodParams.add(esIMreleaseConsultString);
        esInstanceMethodParams.add(esIMisConsultCallString);
        esInstanceMethodParams.add(esIMisDiallerInteractionString);
    }
 	
}
