/*
 * Represents one configured tree node: six boolean flags, a name, three hook strings, and up to
 * three child objects (a TreeNodeRenderer, NodeFields and NodeDataTypes). The DOM constructor
 * reads these from attributes and child elements. addAttributes/addElements write them into a
 * StringBuffer, and getElementNode/getElementContents build a DOM element; each of these paths
 * handles the superclass part first. findReferences searches the three children, and NodeFields
 * and NodeDataTypes in turn search their NodeView entries, so nested views are reached. copyFrom
 * and cloneShallow share the child objects with the copy.
 */
package com.norlabex.common.bpd.base;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NodeView extends ObjectModelElement implements com.norlabex.common.bpd.interfaces.INodeView
{
    public NodeView()
    {
    }

    public NodeView(Node element, Converter converter)
    {
        // The superclass reads its own part first. Field initialisers such as included = true then
        // run before the attribute reads below, so an absent attribute leaves the default in
        // place.
        super(element, converter);
        Object child;
        Node node = null;
        NamedNodeMap map = element.getAttributes();
        node = map.getNamedItem("included");
        if(node != null)
        included = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("showChildrenOnly");
        if(node != null)
        showChildrenOnly = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("hideNulls");
        if(node != null)
        hideNulls = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("startExpanded");
        if(node != null)
        startExpanded = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("recursive");
        if(node != null)
        recursive = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("repopulate");
        if(node != null)
        repopulate = Boolean.valueOf(node.getNodeValue()).booleanValue();

        node = map.getNamedItem("name");
        // String attributes are taken as given, and an absent one leaves the field null.
        if(node != null)
        name = node.getNodeValue();

        node = map.getNamedItem("nodeInitialiser");
        if(node != null)
        nodeInitialiser = node.getNodeValue();

        node = map.getNamedItem("nodeDepopulator");
        if(node != null)
        nodeDepopulator = node.getNodeValue();

        node = map.getNamedItem("nodeTypeURL");
        if(node != null)
        nodeTypeURL = node.getNodeValue();

        for(Node childNode = element.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
        {
            String nodeName = childNode.getNodeName();
            // Only element children are converted; text, comments and names ending in "_loc" are
            // skipped. Conversion reuses an object already recorded for the DOM node, then tries
            // plain conversion, then nested conversion under the "NodeView$" prefix.
            if(!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
            {
                child = getConverted(childNode);
                if(child == null)
                {
                    child = converter.elementToObject(nodeName,childNode);
                    putConverted(childNode,child);
                }
                if(child == null || !(child instanceof Definition))
                {
                    nodeName = "NodeView$" + nodeName;
                    if(child == null)
                    {
                        child = converter.elementToNestedObject(this,NodeView.class,nodeName,childNode);
                        putConverted(childNode,child);
                    }
                }
                // Each child is matched by type, not by element name. When two children have the
                // same type the later one replaces the earlier, and children of any other type are
                // ignored.
                if(child instanceof TreeNodeRenderer)
                    renderer = (TreeNodeRenderer)child;
                else
                if(child instanceof NodeFields)
                    fields = (NodeFields)child;
                else
                if(child instanceof NodeDataTypes)
                    dataTypes = (NodeDataTypes)child;
            }
        }
    }

    public String getTypeName()
    {
        return "NodeView";
    }

    public void copyFrom(Object src)
    {
        // Child objects are copied by reference, so the copy and the original share the same
        // renderer, fields and dataTypes instances.
        super.copyFrom(src);
        NodeView obj = (NodeView)src;
        included = obj.included;
        showChildrenOnly = obj.showChildrenOnly;
        hideNulls = obj.hideNulls;
        startExpanded = obj.startExpanded;
        recursive = obj.recursive;
        repopulate = obj.repopulate;
        name = obj.name;
        renderer = obj.renderer;
        fields = obj.fields;
        dataTypes = obj.dataTypes;
        nodeInitialiser = obj.nodeInitialiser;
        nodeDepopulator = obj.nodeDepopulator;
        nodeTypeURL = obj.nodeTypeURL;
    }

    public NodeView cloneShallow()
    {
        NodeView theClone = new NodeView();
        theClone.copyFrom(this);
        return theClone;
    }


    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
        // Booleans are written even at their default values, in this fixed order after the
        // superclass attributes.
        addAttribute(buf,"included",getIncluded());
        addAttribute(buf,"showChildrenOnly",getShowChildrenOnly());
        addAttribute(buf,"hideNulls",getHideNulls());
        addAttribute(buf,"startExpanded",getStartExpanded());
        addAttribute(buf,"recursive",getRecursive());
        addAttribute(buf,"repopulate",getRepopulate());
        addAttribute(buf,"name",getName());
        addAttribute(buf,"nodeInitialiser",getNodeInitialiser());
        addAttribute(buf,"nodeDepopulator",getNodeDepopulator());
        addAttribute(buf,"nodeTypeURL",getNodeTypeURL());
    }

    protected void addElements(StringBuffer buf,boolean localeWritten)
    {
        // False is passed on whatever value localeWritten has.
        super.addElements(buf,false);
        // Children are written in the order renderer, fields, dataTypes; the constructor matches
        // them by type, so it does not rely on this order.
        addElement(buf,getRenderer());
        addElement(buf,getFields());
        addElement(buf,getDataTypes());
    }

    public Node getElementNode(Document doc)
    {
        Element result = doc.createElement("NodeView");
        getElementContents(doc,result);
        return result;
    }

    protected void getElementContents(Document doc, Element result)
    {
        super.getElementContents(doc,result);
        // Boolean attributes are always set as "true" or "false". The name and the three hook
        // strings are set only when non-null, so a null field reads back as null rather than as
        // the text "null".
        result.setAttribute("included",this.getIncluded() + "");
        result.setAttribute("showChildrenOnly",this.getShowChildrenOnly() + "");
        result.setAttribute("hideNulls",this.getHideNulls() + "");
        result.setAttribute("startExpanded",this.getStartExpanded() + "");
        result.setAttribute("recursive",this.getRecursive() + "");
        result.setAttribute("repopulate",this.getRepopulate() + "");
        if(this.getName() != null)
        result.setAttribute("name",this.getName() + "");
        // Each child element is appended only when present, e.g. a view with fields but no
        // renderer gets a single NodeFields child.
        if(getRenderer() != null)
        result.appendChild(getRenderer().getElementNode(doc));

        if(getFields() != null)
        result.appendChild(getFields().getElementNode(doc));

        if(getDataTypes() != null)
        result.appendChild(getDataTypes().getElementNode(doc));

        if(this.getNodeInitialiser() != null)
        result.setAttribute("nodeInitialiser",this.getNodeInitialiser() + "");
        if(this.getNodeDepopulator() != null)
        result.setAttribute("nodeDepopulator",this.getNodeDepopulator() + "");
        if(this.getNodeTypeURL() != null)
        result.setAttribute("nodeTypeURL",this.getNodeTypeURL() + "");
    }

    public List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion _criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory _analyserFactory, String _location, String objectType)
    {
        List<com.norlabex.common.bpd.base.analysers.IReference> _results = new ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
        _results.addAll(super.findReferences(_criterion, _analyserFactory, _location, objectType));

        // Each child gets its own path suffix, e.g. "root" gives "root.renderer", "root.fields"
        // and "root.dataTypes".
        addToResults(_criterion, _analyserFactory, _results, renderer, _location + ".renderer", objectType);
        addToResults(_criterion, _analyserFactory, _results, fields, _location + ".fields", objectType);
        addToResults(_criterion, _analyserFactory, _results, dataTypes, _location + ".dataTypes", objectType);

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


    /**
     * The bit values are distinct powers of two, one per flag in declaration order, so they can be
     * ORed into a mask. The defaults (included and hideNulls true) would give 1 | 4 = 5.
     */
    public static final int INCLUDED_BIT = 1;
    /**
     * Defaults to true, so a view whose XML lacks the attribute is included.
     */
    private boolean included = true;

    /**
     * Indicates whether the node should be included or not.
     */
    public boolean getIncluded()
    {
        return included;
    }

    public void setIncluded(boolean newVal)
    {
        included = newVal;
    }

    public static final int SHOWCHILDRENONLY_BIT = 2;
    private boolean showChildrenOnly = false;

    public boolean getShowChildrenOnly()
    {
        return showChildrenOnly;
    }

    public void setShowChildrenOnly(boolean newVal)
    {
        showChildrenOnly = newVal;
    }

    public static final int HIDENULLS_BIT = 4;
    /**
     * Also defaults to true, unlike the other four flags.
     */
    private boolean hideNulls = true;

    public boolean getHideNulls()
    {
        return hideNulls;
    }

    public void setHideNulls(boolean newVal)
    {
        hideNulls = newVal;
    }

    public static final int STARTEXPANDED_BIT = 8;
    private boolean startExpanded = false;

    public boolean getStartExpanded()
    {
        return startExpanded;
    }

    public void setStartExpanded(boolean newVal)
    {
        startExpanded = newVal;
    }

    public static final int RECURSIVE_BIT = 16;
    private boolean recursive = false;

    public boolean getRecursive()
    {
        return recursive;
    }

    public void setRecursive(boolean newVal)
    {
        recursive = newVal;
    }

    public static final int REPOPULATE_BIT = 32;
    private boolean repopulate = false;

    public boolean getRepopulate()
    {
        return repopulate;
    }

    public void setRepopulate(boolean newVal)
    {
        repopulate = newVal;
    }

    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String newVal)
    {
        name = newVal;
    }

    /**
     * Set by the constructor from a TreeNodeRenderer child. It stays null when there is none, and
     * is then left out of getElementContents output.
     */
    private TreeNodeRenderer renderer;

    public TreeNodeRenderer getRenderer()
    {
        return renderer;
    }

    public void setRenderer(TreeNodeRenderer newVal)
    {
        renderer = newVal;
    }

    public com.norlabex.common.bpd.interfaces.ITreeNodeRenderer getIRenderer() {
        return getRenderer();
    }
    private NodeFields fields;

    public NodeFields getFields()
    {
        return fields;
    }

    public void setFields(NodeFields newVal)
    {
        fields = newVal;
    }

    public com.norlabex.common.bpd.interfaces.INodeFields getIFields() {
        return getFields();
    }
    private NodeDataTypes dataTypes;

    public NodeDataTypes getDataTypes()
    {
        return dataTypes;
    }

    public void setDataTypes(NodeDataTypes newVal)
    {
        dataTypes = newVal;
    }

    public com.norlabex.common.bpd.interfaces.INodeDataTypes getIDataTypes() {
        return getDataTypes();
    }
    private String nodeInitialiser;

    public String getNodeInitialiser()
    {
        return nodeInitialiser;
    }

    public void setNodeInitialiser(String newVal)
    {
        nodeInitialiser = newVal;
    }

    private String nodeDepopulator;

    public String getNodeDepopulator()
    {
        return nodeDepopulator;
    }

    public void setNodeDepopulator(String newVal)
    {
        nodeDepopulator = newVal;
    }

    private String nodeTypeURL;

    public String getNodeTypeURL()
    {
        return nodeTypeURL;
    }

    public void setNodeTypeURL(String newVal)
    {
        nodeTypeURL = newVal;
    }

}
