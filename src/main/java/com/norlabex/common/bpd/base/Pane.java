/*
 * Models a form pane as a tree of nested panes, splitters, one layout and form items. It is built
 * from an XML DOM node and written back out in two ways: as text through the
 * addAttributes/addElements hooks, and as DOM elements through getElementNode. The XML constructor
 * walks the node's children once and routes each converted object into the matching array or field
 * by its runtime type. Any child whose name ends in "_loc" becomes a localisation tree instead.
 * The nested Locale class holds position and size values in a tree of variants, where
 * populateLocale fills each variant's unset values from its parent, and cloneLocale copies a tree
 * by shaping it with createVariants and then filling it with copyLocaleData.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormItem;
import com.norlabex.common.bpd.interfaces.ILayout;
import com.norlabex.common.bpd.interfaces.IPane;
import com.norlabex.common.bpd.interfaces.IPaneSplitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Mutable pane definition. After the XML constructor the three arrays are empty rather than null,
 * while the no-arg constructor leaves them null; the count, add and remove methods accept either
 * state.
 */
public class Pane extends Definition implements IPane {

    /*
     * Variable declarations
     */
    private String name;
    /**
     * rows, cols and resizePolicy are kept as the raw attribute strings; nothing here parses or
     * checks them.
     */
    private String rows;
    private String cols;
    private String resizePolicy;
    /**
     * Child panes in document order; add and remove replace this array with a new one rather than
     * changing its length in place.
     */
    private Pane[] panes;
    private PaneSplitter[] paneSplitters;

    /*
     * Constructors
     */
    public Pane()
    {
    }

    /**
     * Reads attributes first, then makes one pass over the child nodes, where each child's
     * converted object is placed by its runtime type. A child of any other type is dropped without
     * error, and a later Layout child replaces an earlier one.
     */
    public Pane(Node xmlNode, Converter converter)
    {
        // read attributes of xml node
        NamedNodeMap attributeMap = xmlNode.getAttributes();
        Node attributeNode = null;
        // Every attribute is optional; an absent one leaves the field at its default, null for the
        // strings and false for the two flags.
        attributeNode = attributeMap.getNamedItem("name");
        if (attributeNode != null)
            name = attributeNode.getNodeValue();
        attributeNode = attributeMap.getNamedItem("rows");
        if (attributeNode != null)
            rows = attributeNode.getNodeValue();
        attributeNode = attributeMap.getNamedItem("cols");
        if (attributeNode != null)
            cols = attributeNode.getNodeValue();
        attributeNode = attributeMap.getNamedItem("resizePolicy");
        if (attributeNode != null)
            resizePolicy = attributeNode.getNodeValue();

        // Boolean.valueOf gives true only for the text "true" in any letter case, so "yes" or "1"
        // reads as false.
        attributeNode = attributeMap.getNamedItem("enforceMinimumWidth");
        if (attributeNode != null)
            enforceMinimumWidth = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
        attributeNode = attributeMap.getNamedItem("enforceMinimumHeight");
        if (attributeNode != null)
            enforceMinimumHeight = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
        // initialise any arrays
        Vector vPanes = new Vector();
        // These empty arrays serve as the type argument for toArray below and as the result when
        // no child of that kind exists, so the fields are non-null once the constructor ends.
        panes = new Pane[0];
        Vector vPaneSplitters = new Vector();
        paneSplitters = new PaneSplitter[0];
        Vector vItems = new Vector();
        items = new FormItem[0];

        // step through DOM Tree
        for(Node elementNode = xmlNode.getFirstChild(); elementNode != null; elementNode = elementNode.getNextSibling())
        {
            String elementName = elementNode.getNodeName();
            // Localisation children are recognised by their suffix alone and consumed here, even
            // when the class check below skips building them.
            if (elementName.endsWith("_loc"))
            {
                // set the localisation data
                if (this.getClass().getName().equals("com.norlabex.common.bpd.base.Pane"))
                {
                    // Passing null builds a fresh tree from this element. populateLocale must run
                    // before setLocale so that variants already hold their inherited values when
                    // the tree becomes visible.
                    Locale temp = (Locale) buildLocale(null, elementNode, converter);
                    temp.populateLocale(temp);
                    setLocale(temp);
                }
                continue;
            }
            // DOM names text, comment and CDATA nodes "#text", "#comment" and so on, so the first
            // character is enough to skip them.
            if (elementName.charAt(0) == '#')
                // ignore text, comment and other non-element nodes
                continue;
            // A node converted earlier is reused through getConverted; otherwise the converter's
            // result is recorded with putConverted, so the same node keeps mapping to the same
            // object.
            Object object = getConverted(elementNode);
            if (object == null)
            {
                // check whether there is an object specific to that name
                object = converter.elementToObject(elementName, elementNode);
                putConverted(elementNode, object);
            }
            // Only a null result triggers the nested lookup. A non-null object that is not a
            // Definition keeps its value and only has its name prefixed.
            if (object == null || !(object instanceof Definition))
            {
                // there isnt - try a nested object of this class
                elementName = "Pane$" + elementName;
                if (object == null)
                {
                    // Passes this pane as the enclosing instance and a "Pane$" name, which is the
                    // binary-name form of a class nested in Pane.
                    object = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.Pane.class, elementName, elementNode);
                    putConverted(elementNode, object);
                }
            }
            // The first matching test wins, which matters only for an object whose type extends
            // more than one of these classes.
            if (object instanceof Pane)
                vPanes.addElement(object);
            else if (object instanceof PaneSplitter)
                vPaneSplitters.addElement(object);
            else if (object instanceof Layout)
                layout = (Layout)object;
            else if (object instanceof FormItem)
                vItems.addElement(object);

        }
        // toArray takes its element type from the empty array passed in, giving correctly typed
        // arrays that hold the children in document order.
        panes = (Pane[]) vPanes.toArray(panes);
        paneSplitters = (PaneSplitter[]) vPaneSplitters.toArray(paneSplitters);
        items = (FormItem[]) vItems.toArray(items);
    }

    /**
     * Builds a Locale from xmlNode and then, recursively, one variant for each direct child that
     * has the same node name. For example, a Pane_loc holding two Pane_loc children gives a top
     * Locale with two variants, each built the same way from its own children. The returned Locale
     * is always newly built from xmlNode.
     */
    public LocalisedData buildLocale(LocalisedData topLocale, Node xmlNode, Converter converter)
    {
        NodeList xmlNodeChildNodes = xmlNode.getChildNodes();
        String xmlNodeName = xmlNode.getNodeName();
        Vector vVariants = new Vector();
        for (int i=0; i<xmlNodeChildNodes.getLength(); i++)
        {
            Node variantNode = xmlNodeChildNodes.item(i);
            // Only direct children are compared here; deeper same-named nodes become variants of
            // variants through the recursion.
            if (variantNode.getNodeName().equals(xmlNodeName))
                vVariants.addElement(variantNode);
        }
        if (vVariants.size() == 0)
        {
            // no variants
            topLocale = new Locale(xmlNode, converter);
            return topLocale;
        }
        // there are variants
        topLocale = new Locale(xmlNode, converter);
        for (int i=0; i<vVariants.size(); i++)
        {
            LocalisedData levelLocale = buildLocale(topLocale, (Node) vVariants.elementAt(i), converter);
            topLocale.addVariant(levelLocale);
        }
        return topLocale;
    }

    public String getTypeName()
    {
        return "Pane";
    }

    /**
     * Copies every field by assignment, so the arrays, layout and locale are shared with the
     * source. setPane on either object changes both, while addPane or removePane gives only the
     * caller a new array. A non-Pane argument throws ClassCastException.
     */
    public void copyFrom(Object obj)
    {
        Pane sourceObject = (Pane) obj;
        name = sourceObject.name;
        rows = sourceObject.rows;
        cols = sourceObject.cols;
        resizePolicy = sourceObject.resizePolicy;
        panes = sourceObject.panes;
        paneSplitters = sourceObject.paneSplitters;
        enforceMinimumWidth = sourceObject.enforceMinimumWidth;
        enforceMinimumHeight = sourceObject.enforceMinimumHeight;
        layout = sourceObject.layout;
        layoutPolicy = sourceObject.layoutPolicy;
        parentPaneID = sourceObject.parentPaneID;
        paneID = sourceObject.paneID;
        items = sourceObject.items;
        locale = sourceObject.locale;
    }

    /**
     * Shallow because copyFrom shares the child arrays and the locale; cloneLocale produces a
     * separate locale tree.
     */
    public Pane cloneShallow()
    {
        Pane theClone = new Pane();
        theClone.copyFrom(this);
        return theClone;
    }

    /**
     * Text serialisation hook: Definition's attributes come first, then this pane's own attributes
     * in a fixed order.
     */
    protected void addAttributes(StringBuffer buf)
    {
        super.addAttributes(buf);
        addAttribute(buf, "name", name);
        addAttribute(buf, "rows", rows);
        addAttribute(buf, "cols", cols);
        addAttribute(buf, "resizePolicy", resizePolicy);
        addAttribute(buf, "enforceMinimumWidth", enforceMinimumWidth);
        addAttribute(buf, "enforceMinimumHeight", enforceMinimumHeight);
    }

    /**
     * Passes true so the superclass emits no locale. Children are then written as panes,
     * splitters, layout and items, with this pane's locale last and only when ignoreLocale is
     * false; this order is the order in the output.
     */
    protected void addElements(StringBuffer buf, boolean ignoreLocale)
    {
        super.addElements(buf, true);
        addArrayOfElements(buf, panes);
        addArrayOfElements(buf, paneSplitters);
        addElement(buf, layout);
        addArrayOfElements(buf, items);
        if (!ignoreLocale)
            addElement(buf, getLocale());
    }

    /**
     * getElementContents fills the new element, and because it is protected it can also fill an
     * element created under another name.
     */
    public Node getElementNode(Document doc)
    {
        Element node = doc.createElement("Pane");
        getElementContents(doc, node);
        return node;
    }

    /**
     * Null strings and null arrays are skipped. The two flags are always written as "true" or
     * "false", which the XML constructor reads back unchanged. Children follow as panes,
     * splitters, layout and items, and nothing here writes the locale.
     */
    protected void getElementContents(Document doc, Element node)
    {
        if (name != null)
            node.setAttribute("name", name + "");
        if (rows != null)
            node.setAttribute("rows", rows + "");
        if (cols != null)
            node.setAttribute("cols", cols + "");
        if (resizePolicy != null)
            node.setAttribute("resizePolicy", resizePolicy + "");
        if (panes != null)
            for (int i = 0; i < panes.length; i++)
                node.appendChild(panes[i].getElementNode(doc));
        if (paneSplitters != null)
            for (int i = 0; i < paneSplitters.length; i++)
                node.appendChild(paneSplitters[i].getElementNode(doc));
        node.setAttribute("enforceMinimumWidth", enforceMinimumWidth + "");
        node.setAttribute("enforceMinimumHeight", enforceMinimumHeight + "");
        if (layout != null)
            node.appendChild(layout.getElementNode(doc));
        if (items != null)
            for (int i = 0; i < items.length; i++)
                node.appendChild(items[i].getElementNode(doc));
    }

    /**
     * Gathers Definition's matches, then the locale's, then each child's under its own location
     * suffix; a location "form" reports children under "form.panes", "form.layout" and so on.
     * panes, paneSplitters and items are read without null checks, so they must be non-null, as
     * the XML constructor leaves them.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
        List<IReference> results = new ArrayList<IReference>();
        results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        Locale l = getLocale();
        if (l != null)
            results.addAll(l.findReferences(criterion, analyserFactory, location, objectType));
        for (int i = 0; i < panes.length; i++)
            addToResults(criterion, analyserFactory, results, panes[i], location + ".panes", objectType);
        for (int i = 0; i < paneSplitters.length; i++)
            addToResults(criterion, analyserFactory, results, paneSplitters[i], location + ".paneSplitters", objectType);
        addToResults(criterion, analyserFactory, results, layout, location + ".layout", objectType);
        for (int i = 0; i < items.length; i++)
            addToResults(criterion, analyserFactory, results, items[i], location + ".items", objectType);
        return results;
    }

    /**
     * Equality and hashing both defer to Definition, which keeps them consistent; removePane,
     * removePaneSplitter and removeItem match elements through this equals.
     */
    public boolean equals(Object obj)
    {
        return super.equals(obj);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     *
     * @return String
     */
    public String getName()
    {
        return name;
    }

    public void setName(String aName)
    {
        name = aName;
    }

    /**
     *
     * @return String
     */
    public String getRows()
    {
        return rows;
    }

    public void setRows(String aRows)
    {
        rows = aRows;
    }

    /**
     *
     * @return String
     */
    public String getCols()
    {
        return cols;
    }

    public void setCols(String aCols)
    {
        cols = aCols;
    }

    /**
     *
     * @return String
     */
    public String getResizePolicy()
    {
        return resizePolicy;
    }

    public void setResizePolicy(String aResizePolicy)
    {
        resizePolicy = aResizePolicy;
    }

    /**
     *
     * @return array of Pane objects
     */
    public Pane[] getPanes()
    {
        return panes;
    }

    public void setPanes(Pane[] aPanes)
    {
        panes = aPanes;
    }

    /**
     * The cast succeeds through array covariance, because the runtime array type is Pane[] and
     * Pane implements IPane; a null array passes through as null.
     */
    public IPane[] getIPanes()
    {
        return (IPane[]) getPanes();
    }

    /**
     *
     * @param count int
     * @return newly created Pane array
     */
    public Pane[] newPanes(int count)
    {
        panes = new Pane[count];
        return panes;
    }

    /**
     *
     * @param value Pane
     */
    public void addPane(Pane value)
    {
        Pane newPanes[];
        if (panes == null)
            newPanes = new Pane[1];
        else
        {
            newPanes = new Pane[panes.length + 1];
            System.arraycopy(panes, 0, newPanes, 0, panes.length);
        }
        panes = newPanes;
        panes[panes.length - 1] = value;
    }

    /**
     *
     * @return Pane
     * @param index int
     */
    public Pane getPane(int index)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to getNumberPanes()-1, and
        // NullPointerException when the array is null.
        return panes[index];
    }

    public IPane getIPane(int index)
    {
        return (IPane) getPane(index);
    }

    /**
     *
     * @param value Pane
     */
    public void removePane(Pane value)
    {
        Vector tmp = new Vector();
        if (panes != null)
            for (int i = 0; i < panes.length; i++)
                tmp.addElement(panes[i]);
        tmp.remove(value);
        panes = new Pane[0];
        panes = (Pane[]) tmp.toArray(panes);
    }

    /**
     *
     * @param index int
     * @param value Pane
     */
    public void setPane(int index, Pane value)
    {
        panes[index] = value;
    }

    public int getNumberPanes()
    {
        // Treats a null array as zero panes, so this is the safe bound for getPane and setPane
        // loops.
        return panes != null ? panes.length : 0;
    }

    /**
     *
     * @return array of PaneSplitter objects
     */
    public PaneSplitter[] getPaneSplitters()
    {
        return paneSplitters;
    }

    public void setPaneSplitters(PaneSplitter[] aPaneSplitters)
    {
        paneSplitters = aPaneSplitters;
    }

    public IPaneSplitter[] getIPaneSplitters()
    {
        return (IPaneSplitter[]) getPaneSplitters();
    }

    /**
     *
     * @param count int
     * @return newly created PaneSplitter array
     */
    public PaneSplitter[] newPaneSplitters(int count)
    {
        paneSplitters = new PaneSplitter[count];
        return paneSplitters;
    }

    /**
     *
     * @param value PaneSplitter
     */
    public void addPaneSplitter(PaneSplitter value)
    {
        PaneSplitter newPaneSplitters[];
        if (paneSplitters == null)
            newPaneSplitters = new PaneSplitter[1];
        else
        {
            newPaneSplitters = new PaneSplitter[paneSplitters.length + 1];
            System.arraycopy(paneSplitters, 0, newPaneSplitters, 0, paneSplitters.length);
        }
        paneSplitters = newPaneSplitters;
        paneSplitters[paneSplitters.length - 1] = value;
    }

    /**
     *
     * @return PaneSplitter
     * @param index int
     */
    public PaneSplitter getPaneSplitter(int index)
    {
        return paneSplitters[index];
    }

    public IPaneSplitter getIPaneSplitter(int index)
    {
        return (IPaneSplitter) getPaneSplitter(index);
    }

    /**
     *
     * @param value PaneSplitter
     */
    public void removePaneSplitter(PaneSplitter value)
    {
        Vector tmp = new Vector();
        if (paneSplitters != null)
            for (int i = 0; i < paneSplitters.length; i++)
                tmp.addElement(paneSplitters[i]);
        tmp.remove(value);
        paneSplitters = new PaneSplitter[0];
        paneSplitters = (PaneSplitter[]) tmp.toArray(paneSplitters);
    }

    /**
     *
     * @param index int
     * @param value PaneSplitter
     */
    public void setPaneSplitter(int index, PaneSplitter value)
    {
        paneSplitters[index] = value;
    }

    public int getNumberPaneSplitters()
    {
        return paneSplitters != null ? paneSplitters.length : 0;
    }

    /*
     * Variable declarations
     */
    private boolean enforceMinimumWidth = false;
    public static final int ENFORCEMINIMUMWIDTH_BIT = 1;
    private boolean enforceMinimumHeight = false;
    public static final int ENFORCEMINIMUMHEIGHT_BIT = 2;
    private Layout layout;
    /**
     * layoutPolicy, parentPaneID and paneID are neither read from XML nor written by either
     * serialiser here; only their setters and copyFrom change them.
     */
    private int layoutPolicy;
    private int parentPaneID;
    private int paneID;
    private FormItem[] items;
    /**
     * Root of this pane's localisation tree, null until set; findReferences checks for null before
     * descending.
     */
    private Locale locale;

    /*
     * Accessors
     */
    public boolean getEnforceMinimumWidth()
    {
        return enforceMinimumWidth;
    }

    public void setEnforceMinimumWidth(boolean args)
    {
        enforceMinimumWidth = args;
    }

    public boolean getEnforceMinimumHeight()
    {
        return enforceMinimumHeight;
    }

    public void setEnforceMinimumHeight(boolean args)
    {
        enforceMinimumHeight = args;
    }

    public Layout getLayout()
    {
        return layout;
    }

    public void setLayout(Layout arg)
    {
        layout = arg;
    }

    public ILayout getILayout()
    {
        return (ILayout) getLayout();
    }

    public int getLayoutPolicy()
    {
        return layoutPolicy;
    }

    public void setLayoutPolicy(int arg)
    {
        layoutPolicy = arg;
    }

    public int getParentPaneID()
    {
        return parentPaneID;
    }

    public void setParentPaneID(int arg)
    {
        parentPaneID = arg;
    }

    public int getPaneID()
    {
        return paneID;
    }

    public void setPaneID(int arg)
    {
        paneID = arg;
    }

    public FormItem[] getItems()
    {
        return items;
    }

    public void setItems(FormItem[] arg)
    {
        items = arg;
    }

    /**
     * Same covariant array cast as getIPanes.
     */
    public IFormItem[] getIItems()
    {
        return (IFormItem[]) getItems();
    }

    public FormItem[] newItems(int count)
    {
        items = new FormItem[count];
        return items;
    }

    /**
     * Grows by one element per call, like addPane.
     */
    public void addItem(FormItem value)
    {
        FormItem newItems[];
        if (items == null)
            newItems = new FormItem[1];
        else
        {
            newItems = new FormItem[items.length + 1];
            System.arraycopy(items, 0, newItems, 0, items.length);
        }
        items = newItems;
        items[items.length - 1] = value;
    }

    public FormItem getItem(int index)
    {
        return items[index];
    }

    public IFormItem getIItem(int index)
    {
        return (IFormItem) getItem(index);
    }

    /**
     * Removes at most one item, the first one that equals value; a null array becomes empty.
     */
    public void removeItem(FormItem value)
    {
        Vector tmp = new Vector();
        if (items != null)
            for (int i = 0; i < items.length; i++)
                tmp.addElement(items[i]);
        tmp.remove(value);
        items = new FormItem[0];
        items = (FormItem[]) tmp.toArray(items);
    }

    public void setItem(int index, FormItem value)
    {
        items[index] = value;
    }

    public int getNumberItems()
    {
        return items != null ? items.length : 0;
    }

    /**
     * Non-static inner class, so each Locale belongs to an enclosing Pane, and new Locale() inside
     * these methods binds to the same Pane as the current object. It holds one set of position and
     * size values plus the tree of variants managed by LocalisedData.
     */
    public class Locale extends LocalisedData implements Serializable, ILocale
    {

        /*
         * Variable declarations
         */
        private int xCoord;
        private int yCoord;
        private int width;
        private int height;
        private int minimumWidth;
        private int minimumHeight;

        /*
         * Constructors
         */
        public Locale()
        {
        }

        /**
         * Each integer present is parsed and flagged with memberSet, so populateLocale can tell an
         * explicit 0 from an absent value. A non-integer value throws NumberFormatException.
         */
        public Locale(Node xmlNode, Converter converter)
        {
            super(xmlNode, converter);
            // read attributes of xml node
            NamedNodeMap attributeMap = xmlNode.getAttributes();
            Node attributeNode = null;
            attributeNode = attributeMap.getNamedItem("locale");
            if (attributeNode != null)
                setLocaleString(attributeNode.getNodeValue());
            attributeNode = attributeMap.getNamedItem("xCoord");
            if (attributeNode != null)
            {
                xCoord = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("xCoord", true);
            }
            attributeNode = attributeMap.getNamedItem("yCoord");
            if (attributeNode != null)
            {
                yCoord = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("yCoord", true);
            }
            attributeNode = attributeMap.getNamedItem("width");
            if (attributeNode != null)
            {
                width = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("width", true);
            }
            attributeNode = attributeMap.getNamedItem("height");
            if (attributeNode != null)
            {
                height = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("height", true);
            }
            attributeNode = attributeMap.getNamedItem("minimumWidth");
            if (attributeNode != null)
            {
                minimumWidth = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("minimumWidth", true);
            }
            attributeNode = attributeMap.getNamedItem("minimumHeight");
            if (attributeNode != null)
            {
                minimumHeight = Integer.parseInt(attributeNode.getNodeValue());
                memberSet("minimumHeight", true);
            }
        }

        /**
         * Any of the six values a variant did not set is copied from its parent, and then the
         * variant's own variants are processed the same way. For example, a top width of 200 with
         * a variant that sets only xCoord=10 leaves that variant with xCoord 10 and width 200. A
         * parent is filled before its variants are visited, so a grandchild also receives values
         * its parent inherited.
         */
        public void populateLocale(LocalisedData topLocale)
        {
            super.populateLocale(topLocale);
            int len = topLocale.getVariantsSize();
            if (len == 0)
                return;
            for (int i = 0; i < len; i++)
            {
                // The casts assume every node in the tree is a Pane Locale.
                Locale tLocale = (Locale) topLocale;
                Locale vLocale = (Locale) tLocale.getVariant(i);
                if (!vLocale.isSet("xCoord"))
                    vLocale.setXCoord(tLocale.getXCoord());
                if (!vLocale.isSet("yCoord"))
                    vLocale.setYCoord(tLocale.getYCoord());
                if (!vLocale.isSet("width"))
                    vLocale.setWidth(tLocale.getWidth());
                if (!vLocale.isSet("height"))
                    vLocale.setHeight(tLocale.getHeight());
                if (!vLocale.isSet("minimumWidth"))
                    vLocale.setMinimumWidth(tLocale.getMinimumWidth());
                if (!vLocale.isSet("minimumHeight"))
                    vLocale.setMinimumHeight(tLocale.getMinimumHeight());
                // Called on this with the variant as the argument, so the recursion walks the
                // argument's tree rather than this object's tree.
                populateLocale(vLocale);
            }
        }

        /**
         * Ensure that there are just as many next levels as in the argument
         * - the callee will contain an identical number of variants,
         * recursively at every level
         * @param fromLocale Locale
         */
        public void createVariants(Locale fromLocale)
        {
            int len = fromLocale.getVariantsSize();
            if (len == 0)
                return;
            newVariants(len);
            for (int i = 0; i < len; i++)
            {
                // Each new variant is shaped in full before its next sibling is created, so the
                // copy is built depth first.
                Locale newLocale = new Locale();
                addVariant(newLocale);
                newLocale.createVariants((Locale) (fromLocale.getVariant(i)));
            }
        }

        /**
         * Ensure that contents of arguments are put into this Locale
         * - arguments must have same structure (so you will need to call
         * createVariants() first)! (this is assumed to be the case by
         * not checking)
         * @param fromLocale Locale
         */
        protected void copyLocaleData(Locale fromLocale)
        {
            // assume have identical levels
            super.copyLocaleData(fromLocale);
            setXCoord(fromLocale.getXCoord());
            setYCoord(fromLocale.getYCoord());
            setWidth(fromLocale.getWidth());
            setHeight(fromLocale.getHeight());
            setMinimumWidth(fromLocale.getMinimumWidth());
            setMinimumHeight(fromLocale.getMinimumHeight());
            // step down to variants
            int len = fromLocale.getVariantsSize();
            for (int i = 0; i < len; i++)
            {
                Locale fromVariantLocale = (Locale) fromLocale.getVariant(i);
                // If the two trees differ in shape, getVariant here fails or yields null, which is
                // why cloneLocale calls createVariants first.
                Locale toVariantLocale = (Locale) getVariant(i);
                toVariantLocale.copyLocaleData(fromVariantLocale);
            }
        }

        public Node getElementNode(Document doc)
        {
            Element node = doc.createElement("Pane_loc");
            getElementContents(doc, node);
            return node;
        }

        protected void getElementContents(Document doc, Element node)
        {
            // All six values are written, including zeros never given in XML, so reading the
            // output back marks all six as set.
            node.setAttribute("xCoord", xCoord + "");
            node.setAttribute("yCoord", yCoord + "");
            node.setAttribute("width", width + "");
            node.setAttribute("height", height + "");
            node.setAttribute("minimumWidth", minimumWidth + "");
            node.setAttribute("minimumHeight", minimumHeight + "");
        }

        public final Locale getPaneVariant(int index)
        {
            return (Locale) getVariant(index);
        }

        public final Locale matchPaneVariant(String target)
        {
            return (Locale) matchVariant(target);
        }

        public final ILocale matchIPaneVariant(String target)
        {
            return matchPaneVariant(target);
        }

        public String getTypeName()
        {
            return "Pane_loc";
        }

        /**
         * Same six values as getElementContents, appended after the superclass attributes.
         */
        protected void addAttributes(StringBuffer buf)
        {
            super.addAttributes(buf);
            addAttribute(buf, "xCoord", xCoord);
            addAttribute(buf, "yCoord", yCoord);
            addAttribute(buf, "width", width);
            addAttribute(buf, "height", height);
            addAttribute(buf, "minimumWidth", minimumWidth);
            addAttribute(buf, "minimumHeight", minimumHeight);
        }

        protected void addElements(StringBuffer buf, boolean ignoreLocale)
        {
            // Passing true stops the superclass from emitting a nested locale; a Locale writes no
            // child elements of its own here.
            super.addElements(buf, true);
        }


        /**
         * Create variants - however many you wish! Lets you change the
         * number of variants after having already been constructed (and
         * perhaps populated as well).
         */
        public void allocateVariants(int number)
        {
            allocateVariantArray(number);
            // Each slot from 0 to number-1 gets a fresh Locale with no values set and no variants.
            for (int i = 0; i < number; i++)
                setVariant(i, new Locale());
        }


        /**
         * Searches only what LocalisedData covers; the six integer values are not examined.
         */
        public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
        {
            List<IReference> results = new ArrayList<IReference>();
            results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
            return results;
        }


        /**
         *
         * @return int
         */
        public int getXCoord()
        {
            return xCoord;
        }

        public void setXCoord(int aXCoord)
        {
            xCoord = aXCoord;
        }

        /**
         *
         * @return int
         */
        public int getYCoord()
        {
            return yCoord;
        }

        public void setYCoord(int aYCoord)
        {
            yCoord = aYCoord;
        }

        /**
         *
         * @return int
         */
        public int getWidth()
        {
            return width;
        }

        public void setWidth(int aWidth)
        {
            width = aWidth;
        }

        /**
         *
         * @return int
         */
        public int getHeight()
        {
            return height;
        }

        public void setHeight(int aHeight)
        {
            height = aHeight;
        }

        /**
         *
         * @return int
         */
        public int getMinimumWidth()
        {
            return minimumWidth;
        }

        public void setMinimumWidth(int aMinimumWidth)
        {
            minimumWidth = aMinimumWidth;
        }

        /**
         *
         * @return int
         */
        public int getMinimumHeight()
        {
            return minimumHeight;
        }

        public void setMinimumHeight(int aMinimumHeight)
        {
            minimumHeight = aMinimumHeight;
        }
    }

    /*
     * Locale related methods
     */
    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale aLocale)
    {
        locale = aLocale;
    }

    public final ILocale getILocale()
    {
        return getLocale();
    }

    /**
     * Copies a locale tree in two ordered steps: createVariants builds an empty tree of the same
     * shape, then copyLocaleData fills it level by level. A fromLocale that is not a Pane Locale
     * throws ClassCastException.
     */
    public Locale cloneLocale(LocalisedData fromLocale)
    {
        Locale toLocale = new Locale();
        toLocale.createVariants((Locale) fromLocale);
        toLocale.copyLocaleData((Locale) fromLocale);
        return toLocale;
    }
}
