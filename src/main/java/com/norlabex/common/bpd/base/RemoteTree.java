/*
 * Extends TreeComponent with no fields of its own. It differs only in its type name, its DOM
 * element name RemoteTree, and a static class name GTRemoteTree. esHasClassMethod and
 * esHasInstanceMethod check a per-class static name set first and then fall back to the
 * superclass, so a method name counts if either level knows it. Every other operation, from
 * parsing to reference search, goes to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemoteTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RemoteTree extends TreeComponent implements IRemoteTree
{
    /**
     * Holds the same string that getESClassname returns as a literal.
     */
    private static final String esClassname = "GTRemoteTree";

    public RemoteTree()
    {
        super();
    }

    public RemoteTree(Node nodeRemoteTree, Converter converter)
    {
        // Initialise attributes from the super types
        super(nodeRemoteTree, converter);
    }

    public String getTypeName()
    {
        return "RemoteTree";
    }

    public void copyFrom(Object objOther)
    {
        // Copy the values from the superclass
        super.copyFrom(objOther);
    }

    /**
     * Returns a RemoteTree, so the clone keeps this subclass's type name and element name.
     */
    public RemoteTree cloneShallow()
    {
        // Create a new instance of this type
        RemoteTree objClone = new RemoteTree();

        // Copy from this type
        objClone.copyFrom(this);

        return objClone;
    }

    protected void addAttributes(StringBuffer stringbuffer)
    {
        // Attributes for the superclass
        super.addAttributes(stringbuffer);
    }

    /**
     * False is always passed up as localeWritten.
     */
    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);
    }

    public Node getElementNode(Document document)
    {
        Element nodeRemoteTree = document.createElement("RemoteTree");
        getElementContents(document, nodeRemoteTree);

        return nodeRemoteTree;
    }

    protected void getElementContents(Document document, Element nodeRemoteTree)
    {
        // Contents from superclass
        super.getElementContents(document, nodeRemoteTree);
    }

    public List<IReference> findReferences(
       ISearchCriterion iSearchCriterion
      ,IAnalyserFactory iAnalyserFactory
      ,String sLocation
      ,String objectType)
    {
        // Find references in the superclass
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(iSearchCriterion, iAnalyserFactory, sLocation, objectType));

        return _results;
    }

    public boolean equals(Object objToCheckAgainst)
    {
        boolean ret = super.equals(objToCheckAgainst);

        return ret;
    }

    public int hashCode()
    {
        int ret = super.hashCode();

        return ret;
    }

    public static String getESClassname()
    {
        return "GTRemoteTree";
    }


    /**
     * Static set of method names shared by every RemoteTree instance. contains uses String
     * equality, so names are case-sensitive.
     */
    private static final Set esClassMethodParams = new HashSet();
    @Override
    public boolean esHasClassMethod(String sMethodName)
    {
        // Short-circuits: the superclass is asked only when the name is not in this class's set.
        boolean ret = esClassMethodParams.contains(sMethodName) || super.esHasClassMethod(sMethodName);
        return ret;
    }

    /**
     * Instance-method counterpart of esClassMethodParams, also static and shared across instances.
     */
    private static final Set esInstanceMethodParams = new HashSet();
    @Override
    public boolean esHasInstanceMethod(String sMethodName)
    {
        // Same two-level lookup as esHasClassMethod, applied to instance methods.
        boolean ret = esInstanceMethodParams.contains(sMethodName) || super.esHasInstanceMethod(sMethodName);
        return ret;
    }
}
