/*
 * Holds a graph node that adds one TypeDefinitionReference and two growable arrays of
 * DataFlowEntry, inward and outward, to what NavigationNode provides. The DOM constructor fills
 * only the reference. The data-flow arrays start null and change only through the accessors below.
 * Serialisation, whether to a StringBuffer or to a DOM Element, and findReferences all run the
 * superclass step first and then handle the reference, so the arrays are neither written out nor
 * searched. copyFrom and cloneShallow share field values with the source instead of copying them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IPluginStructureGraphNode;
import com.norlabex.common.bpd.interfaces.ITypeDefinitionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginStructureGraphNode extends NavigationNode
     implements IPluginStructureGraphNode
{
    // Constructor.
    public PluginStructureGraphNode() {
    }


    // Create the top level object using data from the DOM definition file.
    public PluginStructureGraphNode (Node node, Converter converter) {
        // The superclass reads its own part of the node first; the loop below then looks only at
        // the child nodes.
        super(node, converter);
        for (Node n = node.getFirstChild(); (n != null); n = n.getNextSibling()) {
            String nodeName = n.getNodeName();
            // Children whose names end in "_loc" are skipped, and so are DOM nodes such as "#text"
            // or "#comment" whose names start with '#'.
            if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#')) {
                // getConverted returns an object already built for this DOM node, so a node
                // converted earlier is reused rather than rebuilt.
                Object value = getConverted(n);
                if (value == null) {
                    value = converter.elementToObject(nodeName, n);
                    putConverted(n, value);
                }
                // A result that is not a Definition, or no result at all, is looked up again under
                // the name prefixed with "PluginStructureGraphNode$", so "Foo" becomes
                // "PluginStructureGraphNode$Foo". The nested conversion runs only when nothing was
                // built.
                if ((value == null) || !(value instanceof Definition)) {
                    nodeName = "PluginStructureGraphNode$" + nodeName;
                    if (value == null) {
                        value = converter.elementToNestedObject(this, PluginStructureGraphNode.class, nodeName, n);
                        putConverted(n, value);
                    }
                }
                // Only a TypeDefinitionReference is kept, and if several appear the last one wins;
                // every other converted child is dropped.
                if (value instanceof TypeDefinitionReference) {
                    pluginStructureReference = (TypeDefinitionReference)value;
                }
            }
        }
    }


    // Return the XML DTD top level element name for this object.
    public String getTypeName() {
        return "PluginStructureGraphNode";
    }


    public void copyFrom(Object object) {
        super.copyFrom(object);
        PluginStructureGraphNode sourceObject = (PluginStructureGraphNode)object;
        // The arrays are shared, not copied. setInwardDataFlow on the copy also changes the
        // source, while add and remove give the copy a new array and break the link.
        pluginStructureReference = sourceObject.pluginStructureReference;
        inwardDataFlows = sourceObject.inwardDataFlows;
        outwardDataFlows = sourceObject.outwardDataFlows;
    }


    // Create a shallow-copy clone of this object.
    public PluginStructureGraphNode cloneShallow() {
        PluginStructureGraphNode copiedObject = new PluginStructureGraphNode();
        copiedObject.copyFrom(this);
        return copiedObject;
    }


    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }


    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        // Passes false to the superclass whatever localeWritten holds, then appends the reference
        // after the inherited content.
        super.addElements(buffer, false);
        addElement(buffer, pluginStructureReference);
    }


    public Node getElementNode(Document document) {
        Element element = document.createElement("PluginStructureGraphNode");
        getElementContents(document, element);
        return element;
    }


    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);

        // A null reference adds no child element, so the DOM output then matches that of the
        // superclass.
        if (pluginStructureReference != null) {
            element.appendChild(pluginStructureReference.getElementNode(document));
        }
    }


    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // Matches inside the reference are reported under the caller's path plus
        // ".pluginStructureReference", so "root" gives "root.pluginStructureReference".
        addToResults(criterion, analyserFactory, _results, pluginStructureReference, location + ".pluginStructureReference", objectType);
        return _results;
    }


    public boolean equals(Object o) {
        // Equality and hashing come only from the superclass; neither the reference nor either
        // array is compared.
        return super.equals(o);
    }


    public int hashCode() {
        return super.hashCode();
    }


    public TypeDefinitionReference getPluginStructureReference() {
        return pluginStructureReference;
    }

    public void setPluginStructureReference(TypeDefinitionReference pluginStructureReference) {
        this.pluginStructureReference = pluginStructureReference;
    }
    public ITypeDefinitionReference getIPluginStructureReference() {
        return getPluginStructureReference();
    }
    private DataFlowEntry[] inwardDataFlows;

    public DataFlowEntry[] getInwardDataFlows() {
        return inwardDataFlows;
    }

    public void setInwardDataFlows(DataFlowEntry[] inwardDataFlows) {
        this.inwardDataFlows = inwardDataFlows;
    }
    public IDataFlowEntry[] getIInwardDataFlows() {
        return getInwardDataFlows();
    }


    /**
     * Replaces any existing array with size null slots, to be filled through setInwardDataFlow; a
     * negative size throws NegativeArraySizeException.
     */
    public DataFlowEntry[] newInwardDataFlows(int size) {
        inwardDataFlows = new DataFlowEntry[size];
        return inwardDataFlows;
    }

    /**
     * Each call allocates a new array one longer and copies the old entries, so length 2 becomes 3
     * with the new entry at index 2. A null array becomes length 1.
     */
    public void addInwardDataFlow(DataFlowEntry inwardDataFlow) {
        DataFlowEntry[] newArray;
        if (inwardDataFlows == null) {
            newArray = new DataFlowEntry[1];
        }
        else {
            newArray = new DataFlowEntry[inwardDataFlows.length + 1];
            System.arraycopy(inwardDataFlows, 0, newArray, 0, inwardDataFlows.length);
        }
        inwardDataFlows = newArray;
        inwardDataFlows[inwardDataFlows.length - 1] = inwardDataFlow;
    }

    public DataFlowEntry getInwardDataFlow(int index) {
        // Throws NullPointerException when no array exists, and ArrayIndexOutOfBoundsException for
        // an index outside 0 to length-1.
        return inwardDataFlows[index];
    }
    public IDataFlowEntry getIInwardDataFlow(int index) {
        return getInwardDataFlow(index);
    }

    /**
     * Copies into a Vector, removes the first entry equal to the argument and rebuilds the array.
     * An absent entry leaves the contents unchanged, and a null array becomes a zero-length one.
     */
    public void removeInwardDataFlow(DataFlowEntry inwardDataFlow) {
        Vector inwardDataFlowsV = new Vector();
        if (inwardDataFlows != null) {
            for (int i = 0; (i < inwardDataFlows.length); i++) {
                inwardDataFlowsV.addElement(inwardDataFlows[i]);
            }
        }
        inwardDataFlowsV.remove(inwardDataFlow);
        inwardDataFlows = new DataFlowEntry[0];
        inwardDataFlows = (DataFlowEntry[])inwardDataFlowsV.toArray(inwardDataFlows);
    }

    public void setInwardDataFlow(int index, DataFlowEntry inwardDataFlow) {
        // Writes in place, so the array must already exist and be long enough, for example after
        // newInwardDataFlows.
        inwardDataFlows[ index ] = inwardDataFlow;
    }

    public int getNumberInwardDataFlows() {
        // Reports 0 for a null array, so callers need not test for null before looping.
        return (inwardDataFlows != null) ? inwardDataFlows.length : 0 ;
    }
    private DataFlowEntry[] outwardDataFlows;

    public DataFlowEntry[] getOutwardDataFlows() {
        return outwardDataFlows;
    }

    public void setOutwardDataFlows(DataFlowEntry[] outwardDataFlows) {
        this.outwardDataFlows = outwardDataFlows;
    }
    public IDataFlowEntry[] getIOutwardDataFlows() {
        return getOutwardDataFlows();
    }


    public DataFlowEntry[] newOutwardDataFlows(int size) {
        outwardDataFlows = new DataFlowEntry[size];
        return outwardDataFlows;
    }

    /**
     * Uses the same growth as addInwardDataFlow, one new array per call, for the outward entries.
     */
    public void addOutwardDataFlow(DataFlowEntry outwardDataFlow) {
        DataFlowEntry[] newArray;
        if (outwardDataFlows == null) {
            newArray = new DataFlowEntry[1];
        }
        else {
            newArray = new DataFlowEntry[outwardDataFlows.length + 1];
            System.arraycopy(outwardDataFlows, 0, newArray, 0, outwardDataFlows.length);
        }
        outwardDataFlows = newArray;
        outwardDataFlows[outwardDataFlows.length - 1] = outwardDataFlow;
    }

    public DataFlowEntry getOutwardDataFlow(int index) {
        return outwardDataFlows[index];
    }
    public IDataFlowEntry getIOutwardDataFlow(int index) {
        return getOutwardDataFlow(index);
    }

    /**
     * Works as removeInwardDataFlow does: the first equal entry is removed, and a null array turns
     * into an empty one.
     */
    public void removeOutwardDataFlow(DataFlowEntry outwardDataFlow) {
        Vector outwardDataFlowsV = new Vector();
        if (outwardDataFlows != null) {
            for (int i = 0; (i < outwardDataFlows.length); i++) {
                outwardDataFlowsV.addElement(outwardDataFlows[i]);
            }
        }
        outwardDataFlowsV.remove(outwardDataFlow);
        outwardDataFlows = new DataFlowEntry[0];
        outwardDataFlows = (DataFlowEntry[])outwardDataFlowsV.toArray(outwardDataFlows);
    }

    public void setOutwardDataFlow(int index, DataFlowEntry outwardDataFlow) {
        outwardDataFlows[ index ] = outwardDataFlow;
    }

    public int getNumberOutwardDataFlows() {
        return (outwardDataFlows != null) ? outwardDataFlows.length : 0 ;
    }

    private TypeDefinitionReference pluginStructureReference;
}
