package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.ComponentTableInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IComponentTable;
import com.norlabex.common.bpd.interfaces.ICustomComponentType;
import com.norlabex.common.bpd.interfaces.IFormItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class holds the declared custom component types and form items.
 * 
 *  
 */
public class ComponentTable extends TypeDefinition implements IComponentTable {
    /**
     * Leaves customTypes and formItems null until they are set or added to; the counting methods
     * report 0 for null, but findReferences needs both arrays to be non-null.
     */
    public ComponentTable() {
		// do nothing
	}
    
    /**
     * Creates the definition object from the parse tree produced by the parser
     * 
     *  
     */
	public ComponentTable(Node elem, Converter converter) {
        // Builds the table from the child elements of elem. Custom types and form items are kept
        // in document order within each kind.
        super(elem, converter);
        Vector customTypesV, formItemsV;
        customTypesV = new Vector();
        customTypes = new CustomComponentType[0];
        formItemsV = new Vector();
        formItems = new FormItem[0];
        // Skips children whose names end in "_loc", and DOM pseudo-nodes such as "#text" or
        // "#comment" whose names start with '#'.
        for (Node child = elem.getFirstChild(); child != null; child =
                child.getNextSibling()) {
            Object o;
            String name = child.getNodeName();
            if (name.endsWith("_loc") || name.charAt(0) == '#') {
                continue;
            }
            // Reuses an object already converted for this child, so a node is never converted
            // twice, and caches any new result.
            o = getConverted(child);
            if (o == null) {
                o = converter.elementToObject(name, child);
                putConverted(child, o);
            }
            // Definitions keep their element name. Anything else is looked up as a nested type;
            // for example, child "entry" is tried as "ComponentTable$entry".
            if (o != null && (o instanceof Definition)) {
                // keep the name of this element
            }
            else {
                name = "ComponentTable$" + name;
                // The nested lookup only runs when the plain conversion gave nothing; a non-null
                // non-Definition result is kept as it is.
                if (o == null) {
                    o =
                            converter.elementToNestedObject(
                                    this,
                                    ComponentTable.class,
                                    name,
                                    child);
                    putConverted(child, o);
                }
            }
            // Children that are neither custom types nor form items are dropped without error.
            if (o instanceof CustomComponentType) {
                customTypesV.addElement(o);
            }
            else if (o instanceof FormItem) {
                formItemsV.addElement(o);
            }
        }
        // The zero-length arrays only fix the element type, so no matching children gives empty
        // arrays, never null.
        customTypes =
                (CustomComponentType[]) customTypesV.toArray(customTypes);
        formItems = (FormItem[]) formItemsV.toArray(formItems);
    }

    /**
     * The textual name of this type
     * 
     *  
     */
    public String getTypeName() {
        return "ComponentTable";
    }

    /**
     * Makes this object a copy of the given object. The two objects should be
     * of the same derived class. No attempt will be made to change the unique
     * key of the object or cause any kind of relocation of this object. Only
     * the properties in this current class need to be made identical (new
     * object).
     * 
     * @param o
     *            the source of the copy
     *  
     */
    public void copyFrom(Object o) {
        // Shares the source's arrays and map instead of copying them. setCustomType or setFormItem
        // on one object is seen by the other, but add and remove replace the array and are not.
        super.copyFrom(o);
        ComponentTable ct = (ComponentTable) o;
        customTypes = ct.customTypes;
        formItems = ct.formItems;
        formItemMap = ct.formItemMap;
    }

    /**
     * Returns a copy of this object. Only properties of this class, and none of
     * the super-classes, need to be copied. No new objects need to be created.
     * 
     * @return the copy
     *  
     */
    public ComponentTable cloneShallow() {
        ComponentTable copy = new ComponentTable();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Adds the relevant attributes of this class to the XML element. The
     * attributes of superclasses are added first.
     * 
     *  
     */
    protected void addAttributes(StringBuffer s) {
        super.addAttributes(s);
    }

    /**
     * Adds the elements of this class to the XML element. The elements of
     * superclasses are added first.
     * 
     *  
     */
    protected void addElements(StringBuffer s, boolean localeWritten) {
        // The superclass always receives false, whatever localeWritten says.
        super.addElements(s, false);
        // Custom types are written before form items, whatever their order in the source.
        addArrayOfElements(s, customTypes);
        addArrayOfElements(s, formItems);
    }

    /**
     * The initialise super-object for this class.
     */
    private static Initialiser initialiser = new ComponentTableInitialiser();

    /**
     * Initialises the definition object. This may involve downloading and
     * processing the definitions or external files which are referenced in this
     * object.
     * 
     * @throws InitialisationException
     *             if thrown, some or all of the definitions could not be
     *             properly resolved.
     *  
     */
    protected void initialiseDefinition() throws InitialisationException {
        // safety call
        if (initialised) {
            // Skips both steps when initialised is already true.
            return;
        }
        // The superclass is initialised before the table-specific initialiser runs, which is
        // shared by all instances.
        super.initialiseDefinition();
        initialiser.initialise(this);
    }

    /**
     * Return a DOM Element Node that represents this Object
     */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ComponentTable");
        getElementContents(doc, e);
        return e;
    }

    /**
     * Add to the given Element the att and element values that represent this
     * object.
     */
    protected void getElementContents(Document doc, Element e) {
        super.getElementContents(doc, e);
        // Null checks allow a table made with the no-argument constructor to be serialised.
        if (customTypes != null) {
            for (int i = 0; i < customTypes.length; i++) {
                e.appendChild(customTypes[i].getElementNode(doc));
            }
        }
        if (formItems != null) {
            for (int i = 0; i < formItems.length; i++) {
                e.appendChild(formItems[i].getElementNode(doc));
            }
        }
    }

    /**
     * Adds the references in this class to the results. Steps through the
     * objects in this class and if any refer to the object specified in the
     * criteria, sends them to the analyser and adds the results to the
     * result-list.
     * 
     *  
     */
    public List<IReference> findReferences(
            ISearchCriterion criterion,
            IAnalyserFactory analyserFactory,
            String initialLocation,
            String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(
                super.findReferences(
                        criterion,
                        analyserFactory,
                        initialLocation,
                        objectType));
        // Every element of a kind gets the same location with no index. For example,
        // initialLocation "root" gives "root.customTypes" for each custom type.
        for (int i = 0; i < customTypes.length; i++) {
            addToResults(
                    criterion,
                    analyserFactory,
                    _results,
                    customTypes[i],
                    initialLocation + ".customTypes",
                    objectType);
        }
        for (int i = 0; i < formItems.length; i++) {
            addToResults(
                    criterion,
                    analyserFactory,
                    _results,
                    formItems[i],
                    initialLocation + ".formItems",
                    objectType);
        }
        return _results;
    }

    /**
     * Returns true if the given object is equal to this instance. This
     * comparison only takes into account the properties of this objects and any
     * of the super classes.
     * 
     *  
     */
    public boolean equals(Object o) {
        // Only the superclass decides equality; custom types, form items and the map are not
        // compared. hashCode also delegates, so the two stay consistent.
        return super.equals(o);
    }

    /**
     * Returns the hashcode of this object
     * 
     *  
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * a table that declares new component types
     */
    private CustomComponentType[] customTypes;


    /**
     * @return the declared custom component types.
     */
    public CustomComponentType[] getCustomTypes() {
        return customTypes;
    }

    /**
     * Sets the declared custom component types.
     */
    public void setCustomTypes(CustomComponentType[] o) {
        customTypes = o;
    }

    /* the custom types returned through their interface type */
    public ICustomComponentType[] getICustomTypes() {
        return getCustomTypes();
    }

    /**
     * Replaces the custom types with a new empty array of the given size.
     */
    public CustomComponentType[] newCustomTypes(int newSize) {
        // Every slot starts null until setCustomType fills it.
        customTypes = new CustomComponentType[newSize];
        return customTypes;
    }

    /**
     * Adds the given element to the customTypes array.
     */
    public void addCustomType(CustomComponentType el) {
        // Grows the array by one and copies it on each call; a null array counts as empty. For
        // example, 3 types become a new array of 4 with el last.
        CustomComponentType[] tmp;
        if (customTypes == null) {
            tmp = new CustomComponentType[1];
        }
        else {
            tmp = new CustomComponentType[customTypes.length + 1];
            System.arraycopy(customTypes, 0, tmp, 0, customTypes.length);
        }
        customTypes = tmp;
        customTypes[customTypes.length - 1] = el;
    }

    /**
     * Gets the object at the given index from the customTypes array.
     */
    public CustomComponentType getCustomType(int i) {
        // Throws ArrayIndexOutOfBoundsException when i is outside 0..length-1.
        return customTypes[i];
    }

    /* the custom type returned through its interface type */
    public ICustomComponentType getICustomType(int i) {
        return getCustomType(i);
    }

    /**
     * Removes the given object from the customTypes array.
     * If the object is not in the array, the contents stay the same.
     */
    public void removeCustomType(CustomComponentType el) {
        // Vector.remove drops only the first element equal to el by equals. For example, [a, b, a]
        // becomes [b, a]. A null array becomes an empty one.
        Vector v = new Vector();
        if (customTypes != null) {
            for (int i = 0; i < customTypes.length; i++) {
                v.addElement(customTypes[i]);
            }
        }
        v.remove(el);
        customTypes = new CustomComponentType[0];
        customTypes = (CustomComponentType[]) v.toArray(customTypes);
    }

    /**
     * Sets the object at index in the customTypes array.
     */
    public void setCustomType(int index, CustomComponentType el) {
        // Does not grow the array, so index must be below the current length.
        customTypes[index] = el;
    }

    /**
     * Returns the number of objects in the customTypes array.
     */
    public int getNumberCustomTypes() {
        // A null array counts as 0.
        return customTypes != null ? customTypes.length : 0;
    }


    /**
     * a table that declares new form items
     */
    private FormItem[] formItems;


    /**
     * @return the declared form items.
     */
    public FormItem[] getFormItems() {
        return formItems;
    }

    /**
     * Sets the declared form items.
     */
    public void setFormItems(FormItem[] o) {
        formItems = o;
    }

    /* the form items returned through their interface type */
    public IFormItem[] getIFormItems() {
        return getFormItems();
    }

    /**
     * Replaces the form items with a new empty array of the given size.
     */
    public FormItem[] newFormItems(int newSize) {
        // Every slot starts null until setFormItem fills it.
        formItems = new FormItem[newSize];
        return formItems;
    }

    /**
     * Adds the given element to the formItems array.
     */
    public void addFormItem(FormItem el) {
        // Grows the array by one and copies it on each call; a null array counts as empty.
        FormItem[] tmp;
        if (formItems == null) {
            tmp = new FormItem[1];
        }
        else {
            tmp = new FormItem[formItems.length + 1];
            System.arraycopy(formItems, 0, tmp, 0, formItems.length);
        }
        formItems = tmp;
        formItems[formItems.length - 1] = el;
    }

    /**
     * Gets the object at the given index from the formItems array.
     */
    public FormItem getFormItem(int i) {
        return formItems[i];
    }

    /* the form item returned through its interface type */
    public IFormItem getIFormItem(int i) {
        return getFormItem(i);
    }

    /**
     * Removes the given object from the formItems array.
     * If the object is not in the array, the contents stay the same.
     */
    public void removeFormItem(FormItem el) {
        // Only the first equal element is removed; a null array becomes an empty one.
        Vector v = new Vector();
        if (formItems != null) {
            for (int i = 0; i < formItems.length; i++) {
                v.addElement(formItems[i]);
            }
        }
        v.remove(el);
        formItems = new FormItem[0];
        formItems = (FormItem[]) v.toArray(formItems);
    }

    /**
     * Sets the object at index in the formItems array.
     */
    public void setFormItem(int index, FormItem el) {
        // Does not grow the array, so index must be below the current length.
        formItems[index] = el;
    }

    /**
     * Returns the number of objects in the formItems array.
     */
    public int getNumberFormItems() {
        return formItems != null ? formItems.length : 0;
    }

    // ==========================================================================
    // DEFINITION LINKS
    // ==========================================================================

    /**
     * @return the form item map.
     */
    public Map getFormItemMap() {
        return formItemMap;
    }

    /**
     * Sets the form item map.
     */
    public void setFormItemMap(Map o) {
        formItemMap = o;
    }

    /**
     * Not read by the parsing constructor and not written by either serialiser; it is only carried
     * over by copyFrom.
     */
    private Map formItemMap;

}
