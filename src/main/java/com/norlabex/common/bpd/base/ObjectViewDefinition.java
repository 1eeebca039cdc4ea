/*
 * Holds the view definition for an object: form sizes and flags, ordered lists of ignored fields,
 * ignored procedures, view items and pane views, and single references to a default view, record
 * definition, template form, page templates, tab order and root layout container. The parsing
 * constructor builds these from a DOM element through a Converter, caching each converted child.
 * getElementNode and addAttributes/addElements write the same state back out, as DOM nodes or as
 * text in a StringBuffer. findReferences walks the same fields to collect matches for a search
 * criterion, and initialiseDefinition runs the superclass setup before a shared view-specific
 * initialiser.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ObjectViewDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IFormReference;
import com.norlabex.common.bpd.interfaces.IIgnoredField;
import com.norlabex.common.bpd.interfaces.IIgnoredProcedure;
import com.norlabex.common.bpd.interfaces.ILayoutContainer;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinition;
import com.norlabex.common.bpd.interfaces.IObjectViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.IObjectViewItem;
import com.norlabex.common.bpd.interfaces.IPageTemplatesReference;
import com.norlabex.common.bpd.interfaces.IPaneView;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITabOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Name handling, the conversion cache (getConverted/putConverted), the attribute and element
 * writers and the reference search are inherited; this class adds only the view state held in its
 * own fields.
 */
public class ObjectViewDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IObjectViewDefinition {
    // my constructors//
    // this creates basically a blank stub...
    public ObjectViewDefinition ()
    {
        // Every array and reference field stays null here, while shouldAddViewFieldOnChange stays
        // true; cloneShallow starts from this constructor and then fills everything through
        // copyFrom.
        super();
    }

    // builds the definition from its DOM element: attributes first, then the child elements
    public ObjectViewDefinition (Node DOM_root, Converter converter)
    {
        // The superclass reads its own part of the element first. Each attribute below is
        // optional, and a missing one keeps the field's declared default.
        super(DOM_root,converter);
        NamedNodeMap nnm = DOM_root.getAttributes();
        Node objectNode = null;
        objectNode = nnm.getNamedItem("useDefaults");
        if (objectNode!=null)
        {
            // Integer.parseInt throws NumberFormatException for a non-numeric value such as
            // "12px", which aborts construction; startHeight and startWidth behave the same way.
            useDefaults=Integer.parseInt(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("startHeight");
        if (objectNode!=null)
        {
            startHeight=Integer.parseInt(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("startWidth");
        if (objectNode!=null)
        {
            startWidth=Integer.parseInt(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("shouldAddViewFieldOnChange");
        if (objectNode!=null)
        {
            // Boolean.valueOf yields true only for "true" in any letter case. A value such as
            // "yes" or "1" gives false, so it switches off this flag, which defaults to true.
            shouldAddViewFieldOnChange= Boolean.valueOf(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("autoSizeForm");
        if (objectNode!=null)
        {
            autoSizeForm= Boolean.valueOf(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("shouldFormatLabels");
        if (objectNode!=null)
        {
            shouldFormatLabels= Boolean.valueOf(objectNode.getNodeValue());
        }
        objectNode = nnm.getNamedItem("defaultPaneToAddTo");
        if (objectNode!=null)
        {
            // Stored as given; nothing here checks that a pane with this name exists.
            defaultPaneToAddTo=objectNode.getNodeValue();
        }        Node n = DOM_root.getFirstChild();
        String nodeName;
        Vector ignoredFieldsV = new Vector();
        // Each collection starts as a zero-length typed array. With no matching children the field
        // therefore ends as an empty array rather than null, and toArray below has an array of the
        // right type to size from.
        ignoredFields = new IgnoredField[0];
        Vector ignoredProceduresV = new Vector();
        ignoredProcedures = new IgnoredProcedure[0];
        Vector objectViewItemsV = new Vector();
        objectViewItems = new ObjectViewItem[0];
        Vector paneViewsV = new Vector();
        paneViews = new PaneView[0];
        // Children are visited in document order, and that order is kept in the resulting arrays.
        while (n != null) {
            nodeName = n.getNodeName();
            // Skips localised variants whose names end in "_loc" and DOM pseudo-nodes such as
            // #text and #comment, whose names begin with '#'.
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#')
            {
                // A node that was already converted is taken from the cache, so reading the same
                // node again does not convert it twice.
                Object objValue = getConverted(n);
                if (objValue == null)
                {
                    objValue = converter.elementToObject(nodeName,n);
                    putConverted(n, objValue);
                }
                // When plain conversion gives nothing, the child is retried as a type nested in
                // this class under a qualified name, with this instance as owner. For example,
                // child "TabOrder" becomes "ObjectViewDefinition$TabOrder". A non-null result that
                // is not a Definition keeps its value, and only the name changes.
                if (objValue == null || !(objValue instanceof Definition))
                {
                    nodeName = "ObjectViewDefinition" + "$"+nodeName;
                    if (objValue == null)
                    {
                        objValue = converter.elementToNestedObject(this,ObjectViewDefinition.class, nodeName,n);
                        putConverted(n, objValue);
                    }
                }                if (objValue instanceof IgnoredField)
                {
                    // Repeated child kinds accumulate in document order. For the single-valued
                    // kinds further down, a later element of the same kind replaces an earlier
                    // one. Objects of any other type fall through every branch and are dropped.
                    ignoredFieldsV.addElement(objValue);
                }
                else if (objValue instanceof IgnoredProcedure)
                {
                    ignoredProceduresV.addElement(objValue);
                }
                else if (objValue instanceof ObjectViewItem)
                {
                    objectViewItemsV.addElement(objValue);
                }
                else if (objValue instanceof PaneView)
                {
                    paneViewsV.addElement(objValue);
                }
                else if (objValue instanceof ObjectViewDefinitionReference)
                {
                    defaultView = (ObjectViewDefinitionReference) objValue;
                }
                else if (objValue instanceof RecordDefinitionReference)
                {
                    recordDefinitionReference = (RecordDefinitionReference) objValue;
                }
                else if (objValue instanceof FormReference)
                {
                    templateForm = (FormReference) objValue;
                }
                else if (objValue instanceof PageTemplatesReference)
                {
                    pageTemplates = (PageTemplatesReference) objValue;
                }
                else if (objValue instanceof TabOrder)
                {
                    tabOrder = (TabOrder) objValue;
                }                else if (objValue instanceof LayoutContainer)
                {
                    rootLayoutContainer = (LayoutContainer) objValue;
                }            }
            n = n.getNextSibling();
        }
        // Passing the empty typed array lets toArray allocate a new array of the same runtime type
        // and the right size, which the cast needs in order to succeed.
        ignoredFields = (IgnoredField[])ignoredFieldsV.toArray(ignoredFields);
        ignoredProcedures = (IgnoredProcedure[])ignoredProceduresV.toArray(ignoredProcedures);
        objectViewItems = (ObjectViewItem[])objectViewItemsV.toArray(objectViewItems);
        paneViews = (PaneView[])paneViewsV.toArray(paneViews);
    }

    /**
     * The same string is used as the element tag in getElementNode and as the nested-lookup prefix
     * in the parsing constructor.
     */
    public java.lang.String getTypeName() {
        return "ObjectViewDefinition";
    }

    public void copyFrom(Object source) {
        // The superclass copies its part first, and the cast throws ClassCastException for any
        // other source type. Arrays are assigned, not copied, so setIgnoredField on one object is
        // seen by the other. addIgnoredField, by contrast, installs a new array and so separates
        // them.
        super.copyFrom(source);
        ObjectViewDefinition typedSource = (ObjectViewDefinition)source;
        useDefaults=typedSource.useDefaults;
        startHeight=typedSource.startHeight;
        startWidth=typedSource.startWidth;
        shouldAddViewFieldOnChange=typedSource.shouldAddViewFieldOnChange;
        autoSizeForm=typedSource.autoSizeForm;
        shouldFormatLabels=typedSource.shouldFormatLabels;
        defaultPaneToAddTo=typedSource.defaultPaneToAddTo;
        ignoredFields=typedSource.ignoredFields;
        ignoredProcedures=typedSource.ignoredProcedures;
        objectViewItems=typedSource.objectViewItems;
        paneViews=typedSource.paneViews;
        defaultView=typedSource.defaultView;
        recordDefinitionReference=typedSource.recordDefinitionReference;
        templateForm=typedSource.templateForm;
        pageTemplates=typedSource.pageTemplates;
        tabOrder=typedSource.tabOrder;
        rootLayoutContainer=typedSource.rootLayoutContainer;
    }    public ObjectViewDefinition cloneShallow() {
        //  Note: All the properties of the returned object will be references
        //        to the same objects as the object this method was originally
        //        called on.  Be careful
        ObjectViewDefinition clone = new ObjectViewDefinition();
        // The empty constructor avoids any parsing; copyFrom then supplies every field, the
        // superclass's included.
        clone.copyFrom(this);
        return clone;
    }    protected void addAttributes(StringBuffer out)
    {
        // Scalar attributes follow the superclass's. defaultPaneToAddTo is passed even when null,
        // so how null is written depends on addAttribute.
        super.addAttributes(out);
        addAttribute(out,"useDefaults", useDefaults);
        addAttribute(out,"startHeight", startHeight);
        addAttribute(out,"startWidth", startWidth);
        addAttribute(out,"shouldAddViewFieldOnChange", shouldAddViewFieldOnChange);
        addAttribute(out,"autoSizeForm", autoSizeForm);
        addAttribute(out,"shouldFormatLabels", shouldFormatLabels);
        addAttribute(out,"defaultPaneToAddTo", defaultPaneToAddTo);
    }

    protected void addElements(StringBuffer out, boolean includeLocale)
    {
        // The superclass is always called with includeLocale false, whatever this call received.
        // The child groups then follow in the same order that getElementContents uses.
        super.addElements(out, false);
        addArrayOfElements(out, ignoredFields);
        addArrayOfElements(out, ignoredProcedures);
        addArrayOfElements(out, objectViewItems);
        addArrayOfElements(out, paneViews);
        addElement(out, defaultView);
        addElement(out, recordDefinitionReference);
        addElement(out, templateForm);
        addElement(out, pageTemplates);
        addElement(out, tabOrder);
        addElement(out, rootLayoutContainer);
    }

    /**
     * A single initialiser, created when the class loads, serves every instance.
     */
    private static Initialiser initialiser = new ObjectViewDefinitionInitialiser();

    /**
     * Initialise definition
     * 
     * @throws InitialisationException
     *             thrown if an error occurs with the initialising of the
     *             definition
     */
    protected void initialiseDefinition() throws InitialisationException {
        // Guarded by the inherited initialised flag. The base definition is initialised before the
        // view-specific initialiser sees this object, and either step may throw
        // InitialisationException.
        if (!initialised) {
            super.initialiseDefinition();
            initialiser.initialise(this);
        }
    }

    public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
    {
        // Creates the tag and then fills it through the protected getElementContents, so an
        // override of the contents still gets the same tag.
        org.w3c.dom.Element node = doc.createElement("ObjectViewDefinition");
        getElementContents(doc, node);
        return node;
    }    protected void getElementContents(org.w3c.dom.Document doc, Element node)
    {
        super.getElementContents(doc, node);
        // Numbers and booleans are always written. For example, startHeight 0 becomes "0" and
        // autoSizeForm false becomes "false", so the output states them explicitly instead of
        // relying on the declared defaults.
        node.setAttribute("useDefaults",useDefaults+"");
        node.setAttribute("startHeight",startHeight+"");
        node.setAttribute("startWidth",startWidth+"");
        node.setAttribute("shouldAddViewFieldOnChange",shouldAddViewFieldOnChange+"");
        node.setAttribute("autoSizeForm",autoSizeForm+"");
        node.setAttribute("shouldFormatLabels",shouldFormatLabels+"");
        // This is the only optional attribute: when the field is null the attribute is left out.
        if (defaultPaneToAddTo!=null)
        {
            node.setAttribute("defaultPaneToAddTo",defaultPaneToAddTo+"");
        }
        // A null array writes nothing. A null entry inside an array throws NullPointerException at
        // getElementNode, for example a slot left unfilled after newIgnoredFields(3).
        if (ignoredFields!=null)
        {
            for (int i=0;i<ignoredFields.length;i++)
            {
                node.appendChild(ignoredFields[i].getElementNode(doc));
            }
        }        if (ignoredProcedures!=null)
        {
            for (int i=0;i<ignoredProcedures.length;i++)
            {
                node.appendChild(ignoredProcedures[i].getElementNode(doc));
            }
        }        if (objectViewItems!=null)
        {
            for (int i=0;i<objectViewItems.length;i++)
            {
                node.appendChild(objectViewItems[i].getElementNode(doc));
            }
        }        if (paneViews!=null)
        {
            for (int i=0;i<paneViews.length;i++)
            {
                node.appendChild(paneViews[i].getElementNode(doc));
            }
        }        if (defaultView!=null)
        {
            // Single references are appended after all array groups, each only when set.
            node.appendChild(defaultView.getElementNode(doc));
        }
        if (recordDefinitionReference!=null)
        {
            node.appendChild(recordDefinitionReference.getElementNode(doc));
        }
        if (templateForm!=null)
        {
            node.appendChild(templateForm.getElementNode(doc));
        }
        if (pageTemplates!=null)
        {
            node.appendChild(pageTemplates.getElementNode(doc));
        }
        if (tabOrder!=null)
        {
            node.appendChild(tabOrder.getElementNode(doc));
        }
        if (rootLayoutContainer!=null)
        {
            node.appendChild(rootLayoutContainer.getElementNode(doc));
        }
    }    /** Scans this definition for references which match the specified 
     *  search criterion. 
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String currentPath, String type)
    {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, factory, currentPath, type));
        // One counter is shared by the four loops; each loop resets it to 0.
        int i;
        // A null array counts as empty here. The
        // parsing constructor ensures they are set. The no-argument constructor does not, and
        // neither does passing null to a setter.
        for (i=0;ignoredFields!=null && i<ignoredFields.length;i++)
        {
            // Every element of a group gets the same path with no index. For example, currentPath
            // "view" gives "view.ignoredFields" for each ignored field.
            addToResults(criterion, factory, _results, ignoredFields[i], currentPath + ".ignoredFields",type);
        }
        for (i=0;ignoredProcedures!=null && i<ignoredProcedures.length;i++)
        {
            addToResults(criterion, factory, _results, ignoredProcedures[i], currentPath + ".ignoredProcedures",type);
        }
        for (i=0;objectViewItems!=null && i<objectViewItems.length;i++)
        {
            addToResults(criterion, factory, _results, objectViewItems[i], currentPath + ".objectViewItems",type);
        }
        for (i=0;paneViews!=null && i<paneViews.length;i++)
        {
            addToResults(criterion, factory, _results, paneViews[i], currentPath + ".paneViews",type);
        }
        // The single references are passed whether or not they are set, so treating a null value
        // is up to addToResults.
        addToResults(criterion, factory, _results, defaultView, currentPath+".defaultView",type);
        addToResults(criterion, factory, _results, recordDefinitionReference, currentPath+".recordDefinitionReference",type);
        addToResults(criterion, factory, _results, templateForm, currentPath+".templateForm",type);
        addToResults(criterion, factory, _results, pageTemplates, currentPath+".pageTemplates",type);
        addToResults(criterion, factory, _results, tabOrder, currentPath+".tabOrder",type);
        addToResults(criterion, factory, _results, rootLayoutContainer, currentPath+".rootLayoutContainer",type);
        return _results;
    }

    public boolean equals(Object obj)
    {
        // Equality is decided entirely by the superclass; none of the fields declared in this
        // class is compared here.
        return super.equals(obj);
    }

    public int hashCode()
    {
        // Delegates like equals, so the two stay consistent with each other.
        return super.hashCode();
    }

    /**
     * Stored as a plain integer with no range check; it is 0 when neither the parser nor a setter
     * supplies a value.
     */
    private int useDefaults = 0;
    /**
     * Both sizes default to 0 through field initialisation and are not checked against any range.
     */
    private int startHeight;
    private int startWidth;

    public int getUseDefaults()
    {
        return useDefaults;
    }

    public void setUseDefaults(int _useDefaults)
    {
        useDefaults=_useDefaults;
    }

    public int getStartHeight()
    {
        return startHeight;
    }

    public void setStartHeight(int _startHeight)
    {
        startHeight=_startHeight;
    }

    public int getStartWidth()
    {
        return startWidth;
    }

    public void setStartWidth(int _startWidth)
    {
        startWidth=_startWidth;
    }

    /**
     * Unlike the other flags this defaults to true, so both an element without the attribute and
     * an object from the empty constructor have it on.
     */
    private boolean shouldAddViewFieldOnChange = true;
    private boolean autoSizeForm;
    private boolean shouldFormatLabels;
    private String defaultPaneToAddTo;
    /**
     * Array fields are null after the empty constructor and empty arrays after parsing. The
     * getters return the live array, not a copy.
     */
    private IgnoredField[] ignoredFields;
    private IgnoredProcedure[] ignoredProcedures;
    private ObjectViewItem[] objectViewItems;
    private PaneView[] paneViews;
    /**
     * Single references stay null when the element has no such child and no setter was called.
     */
    private ObjectViewDefinitionReference defaultView;
    private RecordDefinitionReference recordDefinitionReference;    private FormReference templateForm;
    private PageTemplatesReference pageTemplates;
    private TabOrder tabOrder;
    private LayoutContainer rootLayoutContainer;


    public boolean getShouldAddViewFieldOnChange()
    {
        return shouldAddViewFieldOnChange;
    }

    public void setShouldAddViewFieldOnChange(boolean _shouldAddViewFieldOnChange)
    {
        shouldAddViewFieldOnChange=_shouldAddViewFieldOnChange;
    }

    public boolean getAutoSizeForm()
    {
        return autoSizeForm;
    }

    public void setAutoSizeForm(boolean _autoSizeForm)
    {
        autoSizeForm=_autoSizeForm;
    }

    public boolean getShouldFormatLabels()
    {
        return shouldFormatLabels;
    }

    public void setShouldFormatLabels(boolean _shouldFormatLabels)
    {
        shouldFormatLabels=_shouldFormatLabels;
    }

    public String getDefaultPaneToAddTo()
    {
        return defaultPaneToAddTo;
    }

    public void setDefaultPaneToAddTo(String _defaultPaneToAddTo)
    {
        defaultPaneToAddTo=_defaultPaneToAddTo;
    }    public IgnoredField[] getIgnoredFields()
    {
        return ignoredFields;
    }

    public void setIgnoredFields(IgnoredField[] _ignoredFields)
    {
        ignoredFields = _ignoredFields;
    }
    /**
     * Returns the same array typed as the interface. Because Java arrays are covariant, storing
     * another IIgnoredField implementation into it throws ArrayStoreException.
     */
    public IIgnoredField[] getIIgnoredFields()
    {
    	return getIgnoredFields();
    }

    public IgnoredField[] newIgnoredFields(int count)
    {
        // Replaces any existing entries with count null slots, to be filled through
        // setIgnoredField. A negative count throws NegativeArraySizeException.
        ignoredFields = new IgnoredField[count];
        return ignoredFields;
    }
    public void addIgnoredField(IgnoredField arrayElement)
    {
        IgnoredField[] old;
        // Each add allocates a new array one longer and copies the old entries. Adding ten items
        // one at a time therefore copies 0+1+...+9 = 45 references.
        if (ignoredFields==null)
        {
            old = new IgnoredField[1];
            ignoredFields = old;
        }
        else
        {
            old = new IgnoredField[ignoredFields.length+1];
            System.arraycopy(ignoredFields, 0, old, 0, ignoredFields.length);
            ignoredFields = old;
        }
        // The new element always goes in the last slot, which keeps insertion order.
        ignoredFields[ignoredFields.length-1]=arrayElement;
    }

    public IgnoredField getIgnoredField(int index)
    {
        // Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException
        // outside 0 to length-1.
        return ignoredFields[index];
    }
    
    public IIgnoredField getIIgnoredField(int index)
    {
        return getIgnoredField(index);
    }
    
    public void removeIgnoredField(IgnoredField arrayElement)
    {
        Vector v = new Vector();
        if (ignoredFields!=null)
        {
            for (int i=0;i<ignoredFields.length;i++)
            {
                v.addElement(ignoredFields[i]);
            }
        }
        // Vector.remove drops only the first entry that is equal by equals. If nothing matches,
        // the array is rebuilt unchanged, and a null array becomes an empty one.
        v.remove(arrayElement);
        ignoredFields=new IgnoredField[0];
        ignoredFields = (IgnoredField[])v.toArray(ignoredFields);
    }

    public void setIgnoredField(int index, IgnoredField arrayElement)
    {
        // Writes into the live array, so the index must already exist, for example after
        // newIgnoredFields.
        ignoredFields[index]=arrayElement;
    }

    public int getNumberIgnoredFields()
    {
        // Counts a null array as zero entries, so this is usable straight after the empty
        // constructor.
        return ignoredFields!=null?ignoredFields.length:0;
    }    public IgnoredProcedure[] getIgnoredProcedures()
    {
        return ignoredProcedures;
    }

    public void setIgnoredProcedures(IgnoredProcedure[] _ignoredProcedures)
    {
        ignoredProcedures = _ignoredProcedures;
    }
    public IIgnoredProcedure[] getIIgnoredProcedures()
    {
    	return getIgnoredProcedures();
    }

    public IgnoredProcedure[] newIgnoredProcedures(int count)
    {
        // Like newIgnoredFields: it discards the current procedures and leaves count null slots.
        ignoredProcedures = new IgnoredProcedure[count];
        return ignoredProcedures;
    }
    public void addIgnoredProcedure(IgnoredProcedure arrayElement)
    {
        IgnoredProcedure[] old;
        if (ignoredProcedures==null)
        {
            old = new IgnoredProcedure[1];
            ignoredProcedures = old;
        }
        else
        {
            // Uses the same grow-by-one copy as addIgnoredField, so each add costs a copy of every
            // existing entry.
            old = new IgnoredProcedure[ignoredProcedures.length+1];
            System.arraycopy(ignoredProcedures, 0, old, 0, ignoredProcedures.length);
            ignoredProcedures = old;
        }
        ignoredProcedures[ignoredProcedures.length-1]=arrayElement;
    }

    public IgnoredProcedure getIgnoredProcedure(int index)
    {
        return ignoredProcedures[index];
    }
    
    public IIgnoredProcedure getIIgnoredProcedure(int index)
    {
        return getIgnoredProcedure(index);
    }
    
    public void removeIgnoredProcedure(IgnoredProcedure arrayElement)
    {
        Vector v = new Vector();
        if (ignoredProcedures!=null)
        {
            for (int i=0;i<ignoredProcedures.length;i++)
            {
                v.addElement(ignoredProcedures[i]);
            }
        }
        // Only the first equal entry is removed; a null array is turned into an empty one.
        v.remove(arrayElement);
        ignoredProcedures=new IgnoredProcedure[0];
        ignoredProcedures = (IgnoredProcedure[])v.toArray(ignoredProcedures);
    }

    public void setIgnoredProcedure(int index, IgnoredProcedure arrayElement)
    {
        ignoredProcedures[index]=arrayElement;
    }

    public int getNumberIgnoredProcedures()
    {
        return ignoredProcedures!=null?ignoredProcedures.length:0;
    }    public ObjectViewItem[] getObjectViewItems()
    {
        return objectViewItems;
    }

    public void setObjectViewItems(ObjectViewItem[] _objectViewItems)
    {
        objectViewItems = _objectViewItems;
    }
    
    /**
     * Shares the concrete array; storing a different IObjectViewItem implementation through it
     * throws ArrayStoreException.
     */
    public IObjectViewItem[] getIObjectViewItems()
    {
    	return getObjectViewItems();
    }

    public ObjectViewItem[] newObjectViewItems(int count)
    {
        objectViewItems = new ObjectViewItem[count];
        return objectViewItems;
    }
    public void addObjectViewItem(ObjectViewItem arrayElement)
    {
        ObjectViewItem[] old;
        if (objectViewItems==null)
        {
            old = new ObjectViewItem[1];
            objectViewItems = old;
        }
        else
        {
            // Existing items keep their positions, and the new item goes last.
            old = new ObjectViewItem[objectViewItems.length+1];
            System.arraycopy(objectViewItems, 0, old, 0, objectViewItems.length);
            objectViewItems = old;
        }
        objectViewItems[objectViewItems.length-1]=arrayElement;
    }

    public ObjectViewItem getObjectViewItem(int index)
    {
        return objectViewItems[index];
    }

 
    public IObjectViewItem getIObjectViewItem(int index)
    {
        return getObjectViewItem(index);
    }
    public void removeObjectViewItem(ObjectViewItem arrayElement)
    {
        Vector v = new Vector();
        if (objectViewItems!=null)
        {
            for (int i=0;i<objectViewItems.length;i++)
            {
                v.addElement(objectViewItems[i]);
            }
        }
        // Only the first item equal to the argument is removed, and later items shift down by one.
        v.remove(arrayElement);
        objectViewItems=new ObjectViewItem[0];
        objectViewItems = (ObjectViewItem[])v.toArray(objectViewItems);
    }

    public void setObjectViewItem(int index, ObjectViewItem arrayElement)
    {
        objectViewItems[index]=arrayElement;
    }

    public int getNumberObjectViewItems()
    {
        // Returns 0 for a null array rather than throwing.
        return objectViewItems!=null?objectViewItems.length:0;
    }    public PaneView[] getPaneViews()
    {
        return paneViews;
    }

    public void setPaneViews(PaneView[] _paneViews)
    {
        paneViews = _paneViews;
    }
    public IPaneView[] getIPaneViews()
    {
    	return getPaneViews();
    }

    public PaneView[] newPaneViews(int count)
    {
        paneViews = new PaneView[count];
        return paneViews;
    }
    public void addPaneView(PaneView arrayElement)
    {
        PaneView[] old;
        if (paneViews==null)
        {
            old = new PaneView[1];
            paneViews = old;
        }
        else
        {
            // Each add copies all existing panes into an array one longer.
            old = new PaneView[paneViews.length+1];
            System.arraycopy(paneViews, 0, old, 0, paneViews.length);
            paneViews = old;
        }
        paneViews[paneViews.length-1]=arrayElement;
    }

    public PaneView getPaneView(int index)
    {
        return paneViews[index];
    }
    
    public IPaneView getIPaneView(int index)
    {
        return getPaneView(index);
    }
    
    public void removePaneView(PaneView arrayElement)
    {
        Vector v = new Vector();
        if (paneViews!=null)
        {
            for (int i=0;i<paneViews.length;i++)
            {
                v.addElement(paneViews[i]);
            }
        }
        // Only the first matching pane is removed; if none matches, the panes are unchanged apart
        // from the fresh array.
        v.remove(arrayElement);
        paneViews=new PaneView[0];
        paneViews = (PaneView[])v.toArray(paneViews);
    }

    public void setPaneView(int index, PaneView arrayElement)
    {
        paneViews[index]=arrayElement;
    }

    public int getNumberPaneViews()
    {
        // Returns 0 for a null array rather than throwing.
        return paneViews!=null?paneViews.length:0;
    }    public ObjectViewDefinitionReference getDefaultView()
    {
        return defaultView;
    }

    public void setDefaultView(ObjectViewDefinitionReference _defaultView)
    {
        defaultView = _defaultView;
    }    public IObjectViewDefinitionReference getIDefaultView()
    {
    	return getDefaultView();
    }

    public RecordDefinitionReference getRecordDefinitionReference()
    {
        return recordDefinitionReference;
    }

    public void setRecordDefinitionReference(RecordDefinitionReference _recordDefinitionReference)
    {
        recordDefinitionReference = _recordDefinitionReference;
    }
    
    public IRecordDefinitionReference getIRecordDefinitionReference()
    {
    	return getRecordDefinitionReference();
    }
    public FormReference getTemplateForm()
    {
        return templateForm;
    }

    public void setTemplateForm(FormReference _templateForm)
    {
        templateForm = _templateForm;
    }
    
    public IFormReference getITemplateForm()
    {
    	return getTemplateForm();
    }
    public PageTemplatesReference getPageTemplates()
    {
        return pageTemplates;
    }

    public void setPageTemplates(PageTemplatesReference _pageTemplates)
    {
        pageTemplates = _pageTemplates;
    }
    
    public IPageTemplatesReference getIPageTemplates()
    {
    	return getPageTemplates();
    }
    public TabOrder getTabOrder()
    {
        return tabOrder;
    }

    public void setTabOrder(TabOrder _tabOrder)
    {
        tabOrder = _tabOrder;
    }
    
    public ITabOrder getITabOrder()
    {
    	return getTabOrder();
    }

    public LayoutContainer getRootLayoutContainer()
    {
        return rootLayoutContainer;
    }

    public void setRootLayoutContainer(LayoutContainer _rootLayoutContainer)
    {
        rootLayoutContainer = _rootLayoutContainer;
    }
    
    public ILayoutContainer getIRootLayoutContainer()
    {
    	return getRootLayoutContainer();
    }


    /**
     * Returned by the static getESClassname, which a subclass can hide but not override.
     */
    private static final String esClassname = "GTObjectViewDefinition";

    public static String getESClassname()
    {
        return esClassname;
    }

    private static final java.util.Set esClassMethodParams=new java.util.HashSet();

    /**
     * True when the name is in this class's set. Otherwise the answer is left to the superclass.
     */
    public boolean esHasClassMethod(String methodname)
    {
        return esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname);
    }

    /**
     * Must be declared above the static block that adds to it. Java rejects the forward reference
     * otherwise, and the set must exist before the block runs.
     */
    private static final java.util.Set esInstanceMethodParams=new java.util.HashSet();


    public static final String esIMaddFieldViewString = "addFieldView";
    
    public boolean esHasInstanceMethod(String methodname)
    {
        // Matching is exact and case-sensitive, so "addButton" matches but "AddButton" does not.
        // Names not found here are delegated to the superclass.
        return esInstanceMethodParams.contains(methodname) || super.esHasInstanceMethod(methodname);
    }

    /**
     * Calculated with String.hashCode when the class initialises, so this is not a compile-time
     * constant. Each hash pairs with the name string declared with it.
     */
    public static final int esIMaddFieldViewHash = esIMaddFieldViewString.hashCode();
    public static final String esIMaddButtonString = "addButton";
    public static final int esIMaddButtonHash = esIMaddButtonString.hashCode();
    public static final String esIMaddComponentString = "addComponent";
    public static final int esIMaddComponentHash = esIMaddComponentString.hashCode();

    static
    {
    	// Registers the three instance method names in esInstanceMethodParams; esClassMethodParams
    	// is not added to here.
    	esInstanceMethodParams.add(esIMaddFieldViewString);
        esInstanceMethodParams.add(esIMaddButtonString);
        esInstanceMethodParams.add(esIMaddComponentString);
    }

    /**
     * A name and hash pair like the method ones, but it is not added to either set, so
     * esHasInstanceMethod does not report it.
     */
    public static final String esIFlayoutContainerString = "layoutContainer";
    public static final int esIFlayoutContainerHash = esIFlayoutContainerString.hashCode();
}
