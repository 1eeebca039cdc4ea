/*
 * Represents a runner node that adds no state to ExecutableNavigationNode. Reading from DOM,
 * copying, serialising, equality and reference search all defer to the superclass; only the
 * element and type name are set here, both to "PluginStructureRunner". Beyond that, the class
 * carries static lookup sets for the esHas* checks and a list of name constants, each paired with
 * its String hash code.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPluginStructureRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginStructureRunner extends ExecutableNavigationNode
     implements IPluginStructureRunner
{
    // Instance method and class constants.
    private static final String esClassname = "GTPluginStructureRunner";
    private static final Set    esClassMethodParams    = new HashSet();


    public boolean esHasClassMethod( String signatureString )
    {
        // The local static set is checked first, and the superclass only when it holds no match.
        return esClassMethodParams.contains( signatureString ) || super.esHasClassMethod( signatureString );
    }


    private static final Set    esInstanceMethodParams    = new HashSet();


    public boolean esHasInstanceMethod( String signatureString )
    {
        // Uses the same two-step lookup as esHasClassMethod, against the instance set.
        return esInstanceMethodParams.contains( signatureString ) || super.esHasInstanceMethod( signatureString );
    }


    // Constructor.
    public PluginStructureRunner() {
    }


    // Create the top level object using data from the DOM definition file.
    public PluginStructureRunner (Node node, Converter converter) {
        super(node, converter);
    }


    // Return the XML DTD top level element name for this object.
    public String getTypeName() {
        return "PluginStructureRunner";
    }


    public void copyFrom(Object object) {
        // With no fields of its own, copying is left entirely to the superclass, so cloneShallow
        // yields whatever the superclass copy holds.
        super.copyFrom(object);
    }


    // Create a shallow-copy clone of this object.
    public PluginStructureRunner cloneShallow() {
        PluginStructureRunner copiedObject = new PluginStructureRunner();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }


    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false to the superclass whatever localeWritten holds.
        super.addElements(buffer, false);
    }


    public Node getElementNode(Document document) {
        // The element name matches the text that getTypeName returns.
        Element element = document.createElement("PluginStructureRunner");
        getElementContents(document, element);
        return element;
    }


    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }


    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        // The result is a new list holding the superclass results, so callers may change it
        // without touching the list the superclass returned.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }


    public boolean equals(Object o) {
        return super.equals(o);
    }


    public int hashCode() {
        return super.hashCode();
    }


    public static String getESClassname() {
        return esClassname;
    }
    public static final String esIFformHolderString = "formHolder";
    /**
     * Each hash is computed once when the class loads. String.hashCode is fixed by the Java
     * language specification, so the value is the same on every JVM and every run.
     */
    public static final int    esIFformHolderHash   = esIFformHolderString.hashCode();
    public static final String esIFtreeHolderString = "treeHolder";
    public static final int    esIFtreeHolderHash   = esIFtreeHolderString.hashCode();
    public static final String esIFparentNodeIDString = "parentNodeID";
    public static final int    esIFparentNodeIDHash   = esIFparentNodeIDString.hashCode();
    public static final String esIFtoRunString = "toRun";
    public static final int    esIFtoRunHash   = esIFtoRunString.hashCode();
    public static final String esIFcontextDataMapString = "contextDataMap";
    public static final int    esIFcontextDataMapHash   = esIFcontextDataMapString.hashCode();
    public static final String esIFnodeFilterURLString = "nodeFilterURL";
    public static final int    esIFnodeFilterURLHash   = esIFnodeFilterURLString.hashCode();
    public static final String esIFpluginToRunString = "pluginToRun";
    public static final int    esIFpluginToRunHash   = esIFpluginToRunString.hashCode();

}
