/*
 * Describes the script-facing GTSystem type: it gives its name for type lookups and XML elements,
 * and keeps a static registry of class-method names that callers test through esHasClassMethod.
 * Each registered name has a String constant and an int twin holding that string's hashCode,
 * computed once when the class loads. A static initializer loads every name into
 * esClassMethodParams. esHasClassMethod and esHasInstanceMethod check this class's set first and
 * then defer to Definition, so answers add up along the hierarchy. The class holds no instance
 * fields, and equality, hashing, XML attribute and element output and reference search all pass
 * through to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTSystem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GTSystem extends Definition implements IGTSystem {

    /**
     * Single source for the type name: getTypeName, getESClassname and the element name built in
     * getElementNode all use this value, so changing it changes all three together.
     */
    private static final String esClassname = "GTSystem";

    /**
     * Gives an instance holding only Definition's default state; cloneShallow builds its copy with
     * this constructor before copying fields across.
     */
    public GTSystem() {
        super();
	}
    
    /**
     * With an empty body, Java runs Definition's no-argument constructor implicitly, and this body
     * reads neither node nor converter.
     */
    public GTSystem(Node node, Converter converter) {
	}

    public String getTypeName() {
        return esClassname;
    }

    public void copyFrom(Object obj) {
    }
    
    /**
     * The covariant GTSystem return type spares callers a cast. The clone starts from a fresh
     * no-argument instance, so it holds exactly what copyFrom(this) carries over and nothing more.
     */
    public GTSystem cloneShallow() {
        GTSystem obj =  new GTSystem();
        obj.copyFrom(this);
        return obj;
    }

    /**
     * Adds no attributes of its own, so the attribute text written is exactly what Definition
     * appends to the shared buffer.
     */
    protected void addAttributes(StringBuffer xmlStringBuffer) {
        super.addAttributes(xmlStringBuffer);
    }

    /**
     * The localeWritten argument is not passed on; false is always sent to the superclass.
     */
    protected void addElements(StringBuffer xmlStringBuffer, boolean localeWritten) {
        super.addElements(xmlStringBuffer, false);
    }

    public Node getElementNode(Document document) {
        // createElement makes a node owned by document but not yet in its tree, so the caller must
        // append the returned node wherever it belongs.
        Element element = document.createElement(esClassname);

        // getElementContents can be overridden, so a subclass's override fills this element even
        // though the element keeps the name held in this class's own constant.
        getElementContents(document, element);

        return element;
    }

    protected void getElementContents(Document document, Element element) {
    }

    public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        // Results go into a fresh ArrayList, so the caller gets a list separate from the one the
        // superclass returned and may change it freely.
        List<IReference> _results = new ArrayList<IReference>();
    
        // addAll copies the superclass's references in their order; a null from the superclass
        // would make addAll throw NullPointerException.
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
     * Class-method names this type adds. It must stay declared above the static block, because
     * Java runs static initializers in textual order and rejects a block that uses a field
     * declared later.
     */
    private static final Set esClassMethodParams = new HashSet();
    public boolean esHasClassMethod(String methodName) {
        // The || short-circuits: a name found in this class's set returns true without asking
        // Definition. For example, "logInfo" is answered here, while any unregistered name gets
        // Definition's answer; null is not in the HashSet, so it too falls through to the
        // superclass.
        return (esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName));
    }
    

        
    /**
     * Every method name has a String constant paired with an int constant holding its
     * String.hashCode, computed once at class load. Code can then compare a name's hash against a
     * fixed int; the pair stays matched only while the two are derived from the same string, as
     * they are here.
     */
    public static final String esCMexpandPlaceholdersString = "expandPlaceholders";
    public static final int esCMexpandPlaceholdersHash = esCMexpandPlaceholdersString.hashCode();
    
        
    public static final String esCMgetClientRuntimeParamString = "getClientRuntimeParam";
    public static final int esCMgetClientRuntimeParamHash = esCMgetClientRuntimeParamString.hashCode();
    
        
    /**
     * The logging levels, fatal through debug, each have their own name, so each level is
     * registered and reported separately.
     */
    public static final String esCMlogFatalString = "logFatal";
    public static final int esCMlogFatalHash = esCMlogFatalString.hashCode();
    
        
    public static final String esCMlogErrorString = "logError";
    public static final int esCMlogErrorHash = esCMlogErrorString.hashCode();
    
        
    public static final String esCMlogWarningString = "logWarning";
    public static final int esCMlogWarningHash = esCMlogWarningString.hashCode();
    
        
    public static final String esCMlogInfoString = "logInfo";
    public static final int esCMlogInfoHash = esCMlogInfoString.hashCode();
    
        
    public static final String esCMlogTraceString = "logTrace";
    public static final int esCMlogTraceHash = esCMlogTraceString.hashCode();
    
        
    public static final String esCMlogDebugString = "logDebug";
    public static final int esCMlogDebugHash = esCMlogDebugString.hashCode();
    
        
    public static final String esCMgetSessionLogPathString = "getSessionLogPath";
    public static final int esCMgetSessionLogPathHash = esCMgetSessionLogPathString.hashCode();
    
        
    public static final String esCMcallingProcessString = "callingProcess";
    public static final int esCMcallingProcessHash = esCMcallingProcessString.hashCode();
    
        
    public static final String esCMgetGtUsernameString = "getGtUsername";
    public static final int esCMgetGtUsernameHash = esCMgetGtUsernameString.hashCode();
    
        
    public static final String esCMgetGtPasswordString = "getGtPassword";
    public static final int esCMgetGtPasswordHash = esCMgetGtPasswordString.hashCode();
    
        
    public static final String esCMgetSecurityProviderConfigString = "getSecurityProviderConfig";
    public static final int esCMgetSecurityProviderConfigHash = esCMgetSecurityProviderConfigString.hashCode();
    
        
    public static final String esCMgetSystemPropertyString = "getSystemProperty";
    public static final int esCMgetSystemPropertyHash = esCMgetSystemPropertyString.hashCode();
    
        
    public static final String esCMsetSystemPropertyString = "setSystemProperty";
    public static final int esCMsetSystemPropertyHash = esCMsetSystemPropertyString.hashCode();
    
        
    public static final String esCMexitString = "exit";
    public static final int esCMexitHash = esCMexitString.hashCode();
    
        
    public static final String esCMsuspendSessionString = "suspendSession";
    public static final int esCMsuspendSessionHash = esCMsuspendSessionString.hashCode();
    
        
    public static final String esCMwaitOnNextEventString = "waitOnNextEvent";
    public static final int esCMwaitOnNextEventHash = esCMwaitOnNextEventString.hashCode();
    
        
    public static final String esCMpauseString = "pause";
    public static final int esCMpauseHash = esCMpauseString.hashCode();
    
        
    public static final String esCMgetCurrentDateString = "getCurrentDate";
    public static final int esCMgetCurrentDateHash = esCMgetCurrentDateString.hashCode();
    
        
    public static final String esCMgetCurrentDayNameString = "getCurrentDayName";
    public static final int esCMgetCurrentDayNameHash = esCMgetCurrentDayNameString.hashCode();
    
        
    public static final String esCMgetSessionIDString = "getSessionID";
    public static final int esCMgetSessionIDHash = esCMgetSessionIDString.hashCode();
    
        
    public static final String esCMgetOidString = "getOid";
    public static final int esCMgetOidHash = esCMgetOidString.hashCode();
    
        
    public static final String esCMsendMessageString = "sendMessage";
    public static final int esCMsendMessageHash = esCMsendMessageString.hashCode();
    
        
    public static final String esCMsetSecureModeString = "setSecureMode";
    public static final int esCMsetSecureModeHash = esCMsetSecureModeString.hashCode();
    
        
    public static final String esCMupdateClientString = "updateClient";
    public static final int esCMupdateClientHash = esCMupdateClientString.hashCode();
    
        
    public static final String esCMtrimStringString = "trimString";
    public static final int esCMtrimStringHash = esCMtrimStringString.hashCode();
    
        
    public static final String esCMsetNamedValueString = "setNamedValue";
    public static final int esCMsetNamedValueHash = esCMsetNamedValueString.hashCode();
    
        
    public static final String esCMgetNamedValueString = "getNamedValue";
    public static final int esCMgetNamedValueHash = esCMgetNamedValueString.hashCode();
    
        
    public static final String esCMsetDataZoneString = "setDataZone";
    public static final int esCMsetDataZoneHash = esCMsetDataZoneString.hashCode();
    
        
    public static final String esCMgetDataZoneString = "getDataZone";
    public static final int esCMgetDataZoneHash = esCMgetDataZoneString.hashCode();
    
        
    public static final String esCMsetLocaleString = "setLocale";
    public static final int esCMsetLocaleHash = esCMsetLocaleString.hashCode();
    
        
    public static final String esCMgetLocaleString = "getLocale";
    public static final int esCMgetLocaleHash = esCMgetLocaleString.hashCode();
    
        
    public static final String esCMgetWebSessionIDString = "getWebSessionID";
    public static final int esCMgetWebSessionIDHash = esCMgetWebSessionIDString.hashCode();
    
        
    public static final String esCMgetReleaseIDString = "getReleaseID";
    public static final int esCMgetReleaseIDHash = esCMgetReleaseIDString.hashCode();
    
        
    public static final String esCMisBatchString = "isBatch";
    public static final int esCMisBatchHash = esCMisBatchString.hashCode();
    
        
    public static final String esCMgetInitialParametersString = "getInitialParameters";
    public static final int esCMgetInitialParametersHash = esCMgetInitialParametersString.hashCode();
    
        
    public static final String esCMgetInitialParameterValueString = "getInitialParameterValue";
    public static final int esCMgetInitialParameterValueHash = esCMgetInitialParameterValueString.hashCode();
    
        
    public static final String esCMgetKernelIDString = "getKernelID";
    public static final int esCMgetKernelIDHash = esCMgetKernelIDString.hashCode();
    
        
    public static final String esCMclearEventCacheString = "clearEventCache";
    public static final int esCMclearEventCacheHash = esCMclearEventCacheString.hashCode();
    
        
    public static final String esCMremoveEntityInterfaceFromCachesString = "removeEntityInterfaceFromCaches";
    public static final int esCMremoveEntityInterfaceFromCachesHash = esCMremoveEntityInterfaceFromCachesString.hashCode();
    
        
    public static final String esCMisRecoveringString = "isRecovering";
    public static final int esCMisRecoveringHash = esCMisRecoveringString.hashCode();
    
        
    public static final String esCMgetSessionDataString = "getSessionData";
    public static final int esCMgetSessionDataHash = esCMgetSessionDataString.hashCode();
    
        
    public static final String esCMreplaceAllString = "replaceAll";
    public static final int esCMreplaceAllHash = esCMreplaceAllString.hashCode();
    
        
    public static final String esCMgetConstantSessionIDString = "getConstantSessionID";
    public static final int esCMgetConstantSessionIDHash = esCMgetConstantSessionIDString.hashCode();
    
        
    public static final String esCMgetUrlForStateString = "getUrlForState";
    public static final int esCMgetUrlForStateHash = esCMgetUrlForStateString.hashCode();
    
        
    public static final String esCMcreateUuidString = "createUuid";
    public static final int esCMcreateUuidHash = esCMcreateUuidString.hashCode();
    
        
    public static final String esCMgetTimezoneOffsetString = "getTimezoneOffset";
    public static final int esCMgetTimezoneOffsetHash = esCMgetTimezoneOffsetString.hashCode();
    
        
    public static final String esCMgetTimezoneStringString = "getTimezoneString";
    public static final int esCMgetTimezoneStringHash = esCMgetTimezoneStringString.hashCode();
    
        
    public static final String esCMsetTimezoneOffsetString = "setTimezoneOffset";
    public static final int esCMsetTimezoneOffsetHash = esCMsetTimezoneOffsetString.hashCode();
    
        
    public static final String esCMisSearchResultsDebugOnString = "isSearchResultsDebugOn";
    public static final int esCMisSearchResultsDebugOnHash = esCMisSearchResultsDebugOnString.hashCode();
    
    /**
     * Instance-method names for this class. The static block adds none, so esHasInstanceMethod
     * answers from Definition alone.
     */
    private static final Set esInstanceMethodParams = new HashSet();

    public boolean esHasInstanceMethod(String methodName) {
        // Same order as esHasClassMethod: this class's set first, then the superclass, stopping at
        // the first match.
        return (esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName));
    }

    // Register the class method names that scripts may call
    static {
        // Runs once, when the class is first initialized and after the fields above it are set, so
        // the set is full before any esHasClassMethod call can read it.
        esClassMethodParams.add(esCMexpandPlaceholdersString);
        esClassMethodParams.add(esCMgetClientRuntimeParamString);
        esClassMethodParams.add(esCMlogFatalString);
        esClassMethodParams.add(esCMlogErrorString);
        esClassMethodParams.add(esCMlogWarningString);
        esClassMethodParams.add(esCMlogInfoString);
        esClassMethodParams.add(esCMlogTraceString);
        esClassMethodParams.add(esCMlogDebugString);
        esClassMethodParams.add(esCMgetSessionLogPathString);
        esClassMethodParams.add(esCMcallingProcessString);
        esClassMethodParams.add(esCMgetGtUsernameString);
        esClassMethodParams.add(esCMgetGtPasswordString);
        esClassMethodParams.add(esCMgetSecurityProviderConfigString);
        esClassMethodParams.add(esCMgetSystemPropertyString);
        esClassMethodParams.add(esCMsetSystemPropertyString);
        esClassMethodParams.add(esCMexitString);
        // Adding a name the HashSet already holds leaves the set unchanged, so this repeated exit,
        // like the repeated data-zone names below, makes no difference to lookups.
        esClassMethodParams.add(esCMexitString);
        esClassMethodParams.add(esCMsuspendSessionString);
        esClassMethodParams.add(esCMwaitOnNextEventString);
        esClassMethodParams.add(esCMpauseString);
        esClassMethodParams.add(esCMgetCurrentDateString);
        esClassMethodParams.add(esCMgetCurrentDayNameString);
        esClassMethodParams.add(esCMgetSessionIDString);
        esClassMethodParams.add(esCMgetOidString);
        esClassMethodParams.add(esCMsendMessageString);
        esClassMethodParams.add(esCMsetSecureModeString);
        esClassMethodParams.add(esCMupdateClientString);
        esClassMethodParams.add(esCMtrimStringString);
        esClassMethodParams.add(esCMsetNamedValueString);
        esClassMethodParams.add(esCMgetNamedValueString);
        esClassMethodParams.add(esCMsetDataZoneString);
        esClassMethodParams.add(esCMsetDataZoneString);
        esClassMethodParams.add(esCMgetDataZoneString);
        esClassMethodParams.add(esCMgetDataZoneString);
        esClassMethodParams.add(esCMsetLocaleString);
        esClassMethodParams.add(esCMgetLocaleString);
        esClassMethodParams.add(esCMgetWebSessionIDString);
        esClassMethodParams.add(esCMgetReleaseIDString);
        esClassMethodParams.add(esCMisBatchString);
        esClassMethodParams.add(esCMgetInitialParametersString);
        esClassMethodParams.add(esCMgetInitialParameterValueString);
        esClassMethodParams.add(esCMgetKernelIDString);
        esClassMethodParams.add(esCMclearEventCacheString);
        esClassMethodParams.add(esCMremoveEntityInterfaceFromCachesString);
        esClassMethodParams.add(esCMisRecoveringString);
        esClassMethodParams.add(esCMgetSessionDataString);
        esClassMethodParams.add(esCMreplaceAllString);
        esClassMethodParams.add(esCMgetConstantSessionIDString);
        esClassMethodParams.add(esCMgetUrlForStateString);
        esClassMethodParams.add(esCMcreateUuidString);
        esClassMethodParams.add(esCMgetTimezoneOffsetString);
        esClassMethodParams.add(esCMgetTimezoneStringString);
        esClassMethodParams.add(esCMsetTimezoneOffsetString);
        // With this last entry, every String constant declared above is in the set, so
        // esHasClassMethod returns true for each of them.
        esClassMethodParams.add(esCMisSearchResultsDebugOnString);
    }
 	
}
