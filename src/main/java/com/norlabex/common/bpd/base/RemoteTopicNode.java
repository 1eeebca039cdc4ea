/*
 * Subclass of TopicNode that adds no fields: construction, copying, serialisation, reference
 * search, equality and hashing all go to the superclass. Only the type name and the element name
 * RemoteTopicNode differ, so serialised output names the subtype in its XML.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemoteTopicNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RemoteTopicNode extends TopicNode implements IRemoteTopicNode
{
    public RemoteTopicNode()
    {
        super();
    }

    /**
     * The TopicNode constructor reads all the node's attributes and children; nothing extra is
     * parsed here.
     */
    public RemoteTopicNode(Node nodeRemoteTopicNode, Converter converter)
    {
        // Initialise attributes from the super types
        super(nodeRemoteTopicNode, converter);
    }

    public String getTypeName()
    {
        return "RemoteTopicNode";
    }

    public void copyFrom(Object objOther)
    {
        // Copy the values from the superclass
        super.copyFrom(objOther);
    }

    /**
     * copyFrom runs on a fresh RemoteTopicNode, so the clone gets whatever the superclass's
     * copyFrom copies, typed as this subclass.
     */
    public RemoteTopicNode cloneShallow()
    {
        // Create a new instance of this type
        RemoteTopicNode objClone = new RemoteTopicNode();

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
     * localeWritten is ignored and false is passed up.
     */
    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);
    }

    public Node getElementNode(Document document)
    {
        // Uses the same string as getTypeName for the element name.
        Element nodeRemoteTopicNode = document.createElement("RemoteTopicNode");
        getElementContents(document, nodeRemoteTopicNode);

        return nodeRemoteTopicNode;
    }

    protected void getElementContents(Document document, Element nodeRemoteTopicNode)
    {
        // Contents from superclass
        super.getElementContents(document, nodeRemoteTopicNode);
    }

    public List<IReference> findReferences(
       ISearchCriterion iSearchCriterion
      ,IAnalyserFactory iAnalyserFactory
      ,String sLocation
      ,String objectType)
    {
        // Find references in the superclass
        List<IReference> _results = new ArrayList<IReference>();
        // The superclass's hits are copied into a new list, and this class adds nothing to it.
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
}
