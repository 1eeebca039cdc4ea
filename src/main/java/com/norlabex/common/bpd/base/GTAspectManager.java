/*
 * Describes an aspect-management object to a scripting layer. It holds no data of its own and
 * writes an empty GTAspectManager XML element. It also answers which method names may be called on
 * it. Static blocks fill a class-method name set with the names for adding and removing aspects
 * and for switching them per session or for all sessions. esHasClassMethod and esHasInstanceMethod
 * check the local set first and then fall back to Definition, so names registered higher up stay
 * visible. Serialization, reference search, equality and hashing all pass straight to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTAspectManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Verwaltet Aspekte, die für die aktuelle Session oder für alle Sessions aktiviert bzw. deaktiviert werden können.
 */
public class GTAspectManager extends Definition implements IGTAspectManager {

    /**
     * Type name shared by getTypeName and getESClassname; it matches the element tag written by
     * getElementNode.
     */
    private static final String esClassname = "GTAspectManager";

    public GTAspectManager() {
        super();
    }

    public GTAspectManager(Node xmlNode, Converter c) {
    }

    public String getTypeName() {
        return esClassname;
    }

    public void copyFrom(Object data) {
    }

    /**
     * Shallow copy made by filling a new instance through copyFrom, which carries nothing over in
     * this class, so the result equals a plain new GTAspectManager.
     */
    public GTAspectManager cloneShallow() {
        GTAspectManager d = new GTAspectManager();
        d.copyFrom(this);
        return d;
    }

    protected void addAttributes(StringBuffer buf) {
        super.addAttributes(buf);
    }

    /**
     * Passes false to Definition whatever the caller gave, so the caller's localeWritten flag has
     * no effect at this level.
     */
    protected void addElements(StringBuffer buf, boolean localeWritten) {
        super.addElements(buf, false);
    }

    /**
     * Creates the element in the given document and lets getElementContents add children; here
     * that adds nothing, so the result is an empty GTAspectManager element.
     */
    public Node getElementNode(Document doc) {
        Element elem = doc.createElement("GTAspectManager");
        getElementContents(doc, elem);
        return elem;
    }

    protected void getElementContents(Document doc, Element elem) {
    }

    /**
     * Copies only the parent's references into a fresh ArrayList, so callers may change the
     * returned list without touching Definition's own result.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String myPath, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, factory, myPath, objectType));
        return _results;
    }

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * Names of static methods callable through the scripting layer; filled only by the static
     * blocks below, which run in textual order at class load before any lookup can happen.
     */
    private static final Set esClassMethodParams = new HashSet();
    /**
     * A name counts as a class method if it is in the local set or the parent reports it:
     * "addAspect" is found locally, while an unknown name is decided by Definition.
     */
    public boolean esHasClassMethod(String methodName) {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    /**
     * Stays empty in this class, so instance-method lookups are answered by Definition alone.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    public boolean esHasInstanceMethod(String methodName) {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }

	// Namen der Klassenmethoden werden in esClassMethodParams registriert
	public final static String esCMaddAspectString = "addAspect";
	/**
	 * String.hashCode of the name, computed once at class load; every registered name below
	 * follows the same string, hash, registration pattern.
	 */
	public final static int esCMaddAspectHash = esCMaddAspectString.hashCode();
	static { esClassMethodParams.add( "addAspect" ); }
	public final static String esCMremoveAspectString = "removeAspect";
	public final static int esCMremoveAspectHash = esCMremoveAspectString.hashCode();
	static { esClassMethodParams.add( "removeAspect" ); }

	public final static String esCMremoveAllAspectsString = "removeAllAspects";
	public final static int esCMremoveAllAspectsHash = esCMremoveAllAspectsString.hashCode();
	static { esClassMethodParams.add( "removeAllAspects" ); }

	/**
	 * Query name registered next to the four toggles that follow, two for the current session and
	 * two for all sessions.
	 */
	public final static String esCMaspectsEnabledForCurrentSessionString = "aspectsEnabledForCurrentSession";
	public final static int esCMaspectsEnabledForCurrentSessionHash = esCMaspectsEnabledForCurrentSessionString.hashCode();
	static { esClassMethodParams.add( "aspectsEnabledForCurrentSession" ); }
	public final static String esCMenableAspectsForCurrentSessionString = "enableAspectsForCurrentSession";
	public final static int esCMenableAspectsForCurrentSessionHash = esCMenableAspectsForCurrentSessionString.hashCode();
	static { esClassMethodParams.add( "enableAspectsForCurrentSession" ); }
	public final static String esCMdisableAspectsForCurrentSessionString = "disableAspectsForCurrentSession";
	public final static int esCMdisableAspectsForCurrentSessionHash = esCMdisableAspectsForCurrentSessionString.hashCode();
	static { esClassMethodParams.add( "disableAspectsForCurrentSession" ); }
	public final static String esCMenableAspectsForAllSessionsString = "enableAspectsForAllSessions";
	public final static int esCMenableAspectsForAllSessionsHash = esCMenableAspectsForAllSessionsString.hashCode();
	static { esClassMethodParams.add( "enableAspectsForAllSessions" ); }
	public final static String esCMdisableAspectsForAllSessionsString = "disableAspectsForAllSessions";
	public final static int esCMdisableAspectsForAllSessionsHash = esCMdisableAspectsForAllSessionsString.hashCode();
	static { esClassMethodParams.add( "disableAspectsForAllSessions" ); }
}
