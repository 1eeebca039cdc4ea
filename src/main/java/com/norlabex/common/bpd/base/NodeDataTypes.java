/*
 * Holds an ordered array of NodeView entries and converts it between XML and objects. The DOM
 * constructor walks the child elements, converts each one through the Converter, and keeps only
 * the NodeView results. addElements and getElementContents write the array back out in the same
 * order, and findReferences searches each entry. The accessors below read, replace, grow and
 * shrink this one array, and copyFrom shares the array with the copy rather than duplicating it.
 */
package com.norlabex.common.bpd.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NodeDataTypes extends Definition implements com.norlabex.common.bpd.interfaces.INodeDataTypes
{
    /**
     * The DOM constructor always leaves at least an empty array here, so it is null only after the
     * no-argument constructor or setNodess(null). getNodes and setNodes index it without a null
     * check.
     */
    private NodeView[ ] nodess;

    public NodeDataTypes()
    {
    }

    public NodeDataTypes(Node element, Converter converter)
    {
        Object child;
        Vector nodessV = new Vector();
        nodess = new NodeView[ 0 ];
        for(Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            // Skips children whose names end in "_loc", and DOM nodes such as text and comments,
            // whose names start with '#' (for example "#text").
            if(!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
            {
                // A child converted earlier is reused from getConverted. Only when none is found
                // does the Converter build it, and that result is recorded with putConverted even
                // if it is null.
                child = getConverted(childNode);
                if(child == null)
                {
                    child = converter.elementToObject(nodeName,childNode);
                    putConverted(childNode,child);
                }
                // When plain conversion yields null or a non-Definition, the name becomes
                // "NodeDataTypes$" plus the element name (e.g. "NodeDataTypes$foo"). A nested
                // conversion, with this object as owner, is tried only if the child is still null.
                if(child == null || !(child instanceof Definition))
                {
                    nodeName = "NodeDataTypes$" + nodeName;
                    if(child == null)
                    {
                        child = converter.elementToNestedObject(this,NodeDataTypes.class,nodeName,childNode);
                        putConverted(childNode,child);
                    }
                }
                // Children that end up as null or as anything other than a NodeView are dropped.
                if(child instanceof NodeView)
                    nodessV.addElement(child);
            }
        }
        // The zero-length array gives toArray its element type, so the result is a NodeView[] in
        // document order; with no kept children it stays empty, not null.
        nodess = (NodeView[])nodessV.toArray(nodess);
    }

    public String getTypeName()
    {
        return "NodeDataTypes";
    }

    public void copyFrom(Object src)
    {
        // Only the array reference is copied, so setNodes on either object changes both, while
        // addNodes or removeNodes replace the array and break the link.
        NodeDataTypes obj = (NodeDataTypes)src;
        nodess = obj.nodess;
    }

    public NodeDataTypes cloneShallow()
    {
        NodeDataTypes theClone = new NodeDataTypes();
        theClone.copyFrom(this);
        return theClone;
    }


    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
    }

    protected void addElements(StringBuffer buf,boolean localeWritten)
    {
        super.addElements(buf,false);
        addArrayOfElements(buf,nodess);
    }

    public Node getElementNode(Document doc)
    {
        Element result = doc.createElement("NodeDataTypes");
        getElementContents(doc,result);
        return result;
    }

    protected void getElementContents(Document doc, Element result)
    {
        // A null array writes no children; each entry must be non-null because its getElementNode
        // is called directly.
        if(nodess != null)
        {
            for(int i = 0; i < nodess.length; i++)
            {
                result.appendChild(nodess[i].getElementNode(doc));
            }
        }
    }

    public List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyserFactory, String _location, String objectType)
    {
        List<com.norlabex.common.bpd.base.analysers.IReference> _results = new ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, _location, objectType));

        if(nodess != null)
        {
            for(int i = 0; i < nodess.length; i++)
            {
                // Every entry gets the same location with no index, e.g. "root" becomes
                // "root.nodess" for all of them.
                addToResults(_criterion, _analyserFactory, _results, nodess[i], _location + ".nodess", objectType);
            }
        }

        return _results;
    }

    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }



    //Attribute location and access methods

    /** Get element(s) of the indexed property defined by array nodess */
    public NodeView[ ] getNodess()
    {
        return nodess;
    }

    /** Set element(s) of the indexed property defined by array nodess */
    public void setNodess(NodeView[ ] nodess)
    {
        this.nodess = nodess;
    }


    /** Get element(s) of the indexed property defined by array nodess */
    public com.norlabex.common.bpd.interfaces.INodeView[ ] getINodess() {
        return getNodess();
    }
    /** Replaces the array nodess with a new empty array of the given size */
    public com.norlabex.common.bpd.base.NodeView[ ] newNodess(int size) {
        // The new entries are null until filled with setNodes.
        return this.nodess = new com.norlabex.common.bpd.base.NodeView[size];
    }
    /** Adds one element to the indexed property defined by array nodess */
    public void addNodes(com.norlabex.common.bpd.base.NodeView newElement) {
        // Copies into an array one longer: with 2 entries the new array has length 3 and
        // newElement lands at index 2; a null array becomes a one-entry array.
        NodeView[ ] newArray;
        if(nodess == null) newArray = new NodeView[1];
        else
        {
            newArray = new NodeView[nodess.length + 1];
            System.arraycopy(nodess,0,newArray,0,nodess.length);
        }
        nodess = newArray;
        this.nodess[nodess.length - 1 ] = newElement;
    }

    /** Get element(s) of the indexed property defined by array nodess */
    public com.norlabex.common.bpd.base.NodeView getNodes(int index) {
        return this.nodess[index];
    }

    /** Get element(s) of the indexed property defined by array nodess */
    public com.norlabex.common.bpd.interfaces.INodeView getINodes(int index) {
        return getNodes(index);
    }

    /** Removes one element from the indexed property defined by array nodess */
    public void removeNodes(com.norlabex.common.bpd.base.NodeView oldElement) {
        // Vector.remove drops only the first entry equal to oldElement by equals. If none matches,
        // the array is rebuilt unchanged, and a null array becomes an empty one.
        Vector nodessV = new Vector();
        if(nodess != null)
        {
            for(int i = 0; i < nodess.length; i++)
            {
                nodessV.addElement(nodess[i]);
            }
        }
        nodessV.remove(oldElement);
        nodess = new NodeView[ 0 ];
        nodess = (NodeView[])nodessV.toArray(nodess);
    }

    /** Sets element(s) of the indexed property defined by array nodess */
    public void setNodes(int index, com.norlabex.common.bpd.base.NodeView newElement) {
        // Overwrites in place without growing; an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        this.nodess[ index ] = newElement;
    }

    /** Get number of elements in indexed property defined by array nodess */
    public int getNumberNodess()
    {
        // A null array counts as 0 entries.
        return (nodess != null) ? nodess.length : 0;
    }

}
