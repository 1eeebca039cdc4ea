/*
 * Defines a navigation node type that extends ExecutableNavigationNode and keeps no state of its
 * own. Construction from XML, copying, both kinds of serialisation, reference search, equality and
 * hashing are all handled by the superclass; this class contributes only its type and element
 * name. The es members publish the script class name and constants for the member names
 * formHolder, treeHolder, parentNodeID, toRun and nodeFilterURL, each paired with its precomputed
 * hash.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemotePluginStructureRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RemotePluginStructureRunner extends ExecutableNavigationNode implements IRemotePluginStructureRunner {

    public RemotePluginStructureRunner() {
    }

    public RemotePluginStructureRunner(Node source, Converter converter) {
        // Everything in source is read by the superclass constructor; nothing more is extracted
        // here.
        super(source, converter);

    }

    public String getTypeName() {
        return "RemotePluginStructureRunner";
    }

    public void copyFrom(Object source) {
        super.copyFrom(source);
    }

    /**
     * Returns a new instance filled through copyFrom, so it holds whatever the superclass copy
     * transfers.
     */
    public RemotePluginStructureRunner cloneShallow() {
        RemotePluginStructureRunner copiedObject = new RemotePluginStructureRunner();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * Passes false to the superclass whatever localeWritten holds.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    /**
     * The element name comes from this class, while its attributes and children come from the
     * superclass through getElementContents.
     */
    public Node getElementNode(Document doc) {
        Node result = doc.createElement("RemotePluginStructureRunner");
        getElementContents(doc, (Element) result);
        return result;
    }

    protected void getElementContents(Document doc, Element element) {
        super.getElementContents(doc, element);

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

    /**
     * This is the script class name, the type name with a GT prefix.
     */
    private static final String esClassname = "GTRemotePluginStructureRunner";
    public static String getESClassname() {
        return esClassname;
    }

    private static final Set esClassMethodParams = new HashSet();
    /**
     * Combines this class's set with the superclass answer, so inherited class methods are still
     * reported.
     */
    public boolean esHasClassMethod(String methodName) {
        return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
    }

    private static final Set esInstanceMethodParams = new HashSet();
    /**
     * Each member-name constant has a companion Hash constant holding its String.hashCode,
     * evaluated once when the class loads.
     */
    public static final String esIFformHolderString = "formHolder";
    public boolean esHasInstanceMethod(String methodName) {
        return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
    }
    public static final int esIFformHolderHash = esIFformHolderString.hashCode();
    public static final String esIFtreeHolderString = "treeHolder";
    public static final int esIFtreeHolderHash = esIFtreeHolderString.hashCode();
    public static final String esIFparentNodeIDString = "parentNodeID";
    public static final int esIFparentNodeIDHash = esIFparentNodeIDString.hashCode();
    /**
     * toRun and nodeFilterURL are member names that the two connection types in this package do
     * not declare.
     */
    public static final String esIFtoRunString = "toRun";
    public static final int esIFtoRunHash = esIFtoRunString.hashCode();
    public static final String esIFnodeFilterURLString = "nodeFilterURL";
    public static final int esIFnodeFilterURLHash = esIFnodeFilterURLString.hashCode();
}
