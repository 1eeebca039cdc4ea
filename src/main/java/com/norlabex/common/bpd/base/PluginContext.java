/*
 * A record definition for plugin contexts that declares no fields. Parsing, copying,
 * serialisation, reference search, equality and hashing all defer to RecordDefinition. Its own
 * additions are a constant class name returned by getESClassname, and two private static signature
 * sets. esHasClassMethod and esHasInstanceMethod check those sets before asking the parent.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPluginContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginContext extends com.norlabex.common.bpd.implementation.RecordDefinition implements IPluginContext {

    /**
     * Static, so every instance and caller sees the same value through getESClassname.
     */
    private static final String esClassname = "GTPluginContext";

    public PluginContext() {
    }

    public PluginContext(Node pNode, Converter pConverter) {
        super(pNode, pConverter);
    }

    public String getTypeName() {
        return "PluginContext";
    }

    public void copyFrom(Object pSource) {
        super.copyFrom(pSource);
    }

    /**
     * A new instance is filled through the parent's copyFrom, since this class has no state of its
     * own to copy.
     */
    public PluginContext cloneShallow() {
        PluginContext lClone = new PluginContext();
        lClone.copyFrom(this);
        return lClone;
    }

    protected void addAttributes(StringBuffer pBuf) {
        super.addAttributes(pBuf);
    }

    /**
     * The caller's locale flag is not passed on; the parent always receives false.
     */
    protected void addElements(StringBuffer pBuf, boolean pLocaleWritten) {
        super.addElements(pBuf, false);

    }

    public Node getElementNode(Document pDoc) {
        Node lNode = pDoc.createElement("PluginContext");
        getElementContents(pDoc, (Element) lNode);
        return lNode;
    }

    protected void getElementContents(Document pDoc, Element pElement) {
        super.getElementContents(pDoc, pElement);
    }

    /**
     * The result is a new list holding only the parent's matches.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String parentsType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, parentsType));

        return _results;
    }

    public boolean equals(Object pOther) {
        return super.equals(pOther);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public static String getESClassname() {
        return esClassname;
    }

    /**
     * The raw set is matched by exact string equality through HashSet.contains, and it starts
     * empty.
     */
    private static final Set esClassMethodParams = new HashSet();

    /**
     * Returns true if either this class's set or the parent reports the signature; the ||
     * short-circuits, so the parent is not asked when the local set already contains it.
     */
    public boolean esHasClassMethod(String mtdSignature) {
        return PluginContext.esClassMethodParams.contains(mtdSignature) || super.esHasClassMethod(mtdSignature);
    }

    private static final Set esInstanceMethodParams = new HashSet();

    /**
     * Same check as esHasClassMethod, but against the instance-method set and the parent's
     * instance-method check.
     */
    public boolean esHasInstanceMethod(String mtdSignature) {
        return PluginContext.esInstanceMethodParams.contains(mtdSignature) || super.esHasInstanceMethod(mtdSignature);
    }

}
