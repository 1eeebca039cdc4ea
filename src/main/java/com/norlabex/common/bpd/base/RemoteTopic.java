/*
 * Adds no state of its own to Topic: it changes only the type name and the DOM element name to
 * RemoteTopic, and every other operation goes to the superclass. cloneShallow creates an empty
 * instance and copies the superclass fields into it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemoteTopic;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RemoteTopic extends Topic implements IRemoteTopic
{
    public RemoteTopic()
    {
        super();
    }

    public RemoteTopic(Node nodeRemoteTopic, Converter converter)
    {
        // Initialise attributes from the super types
        super(nodeRemoteTopic, converter);
    }

    public String getTypeName()
    {
        return "RemoteTopic";
    }

    public void copyFrom(Object objOther)
    {
        // Copy the values from the superclass
        super.copyFrom(objOther);
    }

    /**
     * Produces a RemoteTopic, not a Topic, so the clone keeps this type name and element name.
     */
    public RemoteTopic cloneShallow()
    {
        // Create a new instance of this type
        RemoteTopic objClone = new RemoteTopic();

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
     * The superclass always receives false for localeWritten, whatever value arrives here.
     */
    protected void addElements(StringBuffer stringbuffer, boolean localeWritten)
    {
        // Attributes for the superclass
        super.addElements(stringbuffer, false);
    }

    /**
     * Creates the element under the name RemoteTopic and lets the superclass chain fill in its
     * attributes and children.
     */
    public Node getElementNode(Document document)
    {
        Element nodeRemoteTopic = document.createElement("RemoteTopic");
        getElementContents(document, nodeRemoteTopic);

        return nodeRemoteTopic;
    }

    protected void getElementContents(Document document, Element nodeRemoteTopic)
    {
        // Contents from superclass
        super.getElementContents(document, nodeRemoteTopic);
    }

    public List<IReference> findReferences(
       ISearchCriterion iSearchCriterion
      ,IAnalyserFactory iAnalyserFactory
      ,String sLocation
      ,String objectType)
    {
        // Find references in the superclass
        List<IReference> _results = new ArrayList<IReference>();
        // Returns a fresh list holding the superclass's references, so callers can change it
        // without altering the list the superclass returned.
        _results.addAll(super.findReferences(iSearchCriterion, iAnalyserFactory, sLocation, objectType));

        return _results;
    }

    /**
     * Equality and the hash code are exactly the superclass's.
     */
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
