/*
 * Defines a definition type that holds no fields of its own. getElementNode produces a
 * RemotePluginStructure element with no attributes or children. Text serialisation, reference
 * search, equality and hashing defer to Definition. The es members expose a script class name and
 * a member-name constant with its precomputed hash.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemotePluginStructure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RemotePluginStructure extends Definition implements IRemotePluginStructure {

    public RemotePluginStructure() {
    }

    public RemotePluginStructure(Node source, Converter converter) {
    }

    public String getTypeName() {
        return "RemotePluginStructure";
    }

    public void copyFrom(Object source) {
    }

    /**
     * Builds the copy by running copyFrom on a new instance made with the no-argument constructor.
     */
    public RemotePluginStructure cloneShallow() {
        RemotePluginStructure copiedObject = new RemotePluginStructure();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document doc) {
        Node result = doc.createElement("RemotePluginStructure");
        getElementContents(doc, (Element) result);
        return result;
    }

    protected void getElementContents(Document doc, Element element) {
    }

    public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analyserFactory, String path, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criteria, analyserFactory, path, objectType));

        return _results;
    }

    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    private static final String esClassname = "GTRemotePluginStructure";
    /**
     * This is the script-facing class name, which carries a GT prefix unlike getTypeName.
     */
    public static String getESClassname() {
        return esClassname;
    }

    private static final Set esClassMethodParams = new HashSet();
    /**
     * A name missing from this class's set is looked up in the superclass, so the answer covers
     * both levels.
     */
    public boolean esHasClassMethod(String methodName) {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    private static final Set esInstanceMethodParams = new HashSet();
    /**
     * The sessionID name is paired below with its String.hashCode, computed once when the class is
     * initialised.
     */
    public static final String esIFsessionIDString = "sessionID";
    public boolean esHasInstanceMethod(String methodName) {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }
    public static final int esIFsessionIDHash = esIFsessionIDString.hashCode();
}
