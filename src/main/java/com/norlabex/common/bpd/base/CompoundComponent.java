package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ICompoundComponent;
import com.norlabex.common.bpd.interfaces.ICompoundComponentLabel;
import com.norlabex.common.bpd.interfaces.IFormItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class is the form item to create a single component that consists of many components from a single data item.
 * 
 *  
 */
public class CompoundComponent extends Field implements ICompoundComponent {
    public CompoundComponent() {
		// do nothing
	}
    
    /**
     * Creates the definition object from the parse tree produced by the parser
     * 
     *  
     */
	public CompoundComponent(Node elem, Converter converter) {
        // After super has parsed the Field part, reads this class's attributes and children.
        // Absent attributes leave type null and layoutPolicy 0.
        super(elem, converter);
        NamedNodeMap map = elem.getAttributes();
        Node attr = null;
        attr = map.getNamedItem("type");
        if (attr != null) {
            String val = attr.getNodeValue();
            type = val;
        }
        attr = map.getNamedItem("layoutPolicy");
        if (attr != null) {
            String val = attr.getNodeValue();
            // Throws NumberFormatException for a non-integer value, such as "2.5", or one outside
            // int range.
            layoutPolicy = Integer.parseInt(val);
        }
        Vector itemsV;
        itemsV = new Vector();
        items = new FormItem[0];
        for (Node child = elem.getFirstChild(); child != null; child =
                child.getNextSibling()) {
            Object o;
            String name = child.getNodeName();
            // Skips "_loc" children and DOM pseudo-nodes whose names start with '#'.
            if (name.endsWith("_loc") || name.charAt(0) == '#') {
                continue;
            }
            // Reuses a cached conversion for this child, so a node is never converted twice.
            o = getConverted(child);
            if (o == null) {
                o = converter.elementToObject(name, child);
                putConverted(child, o);
            }
            // Definitions keep their name; others are looked up as "CompoundComponent$" plus the
            // element name, and only when conversion gave nothing.
            if (o != null && (o instanceof Definition)) {
                // keep the name of this element
            }
            else {
                name = "CompoundComponent$" + name;
                if (o == null) {
                    o =
                            converter.elementToNestedObject(
                                    this,
                                    CompoundComponent.class,
                                    name,
                                    child);
                    putConverted(child, o);
                }
            }
            // The label test comes first, so a label never lands in items. With several labels,
            // the last one wins.
            if (o instanceof CompoundComponentLabel) {
                compCompLabel = (CompoundComponentLabel) o;
            }
            else if (o instanceof FormItem) {
                itemsV.addElement(o);
            }
        }
        // No item children gives an empty array, not null.
        items = (FormItem[]) itemsV.toArray(items);
    }

    /**
     * The textual name of this type
     * 
     *  
     */
    public String getTypeName() {
        return "CompoundComponent";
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
        super.copyFrom(o);
        CompoundComponent ct = (CompoundComponent) o;
        compCompLabel = ct.compCompLabel;
        type = ct.type;
        // items is shared with the source, so setItem on either object is seen by both.
        items = ct.items;
        layoutPolicy = ct.layoutPolicy;
    }

    /**
     * Returns a copy of this object. Only properties of this class, and none of
     * the super-classes, need to be copied. No new objects need to be created.
     * 
     * @return the copy
     *  
     */
    public CompoundComponent cloneShallow() {
        CompoundComponent copy = new CompoundComponent();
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
        addAttribute(s, "type", type);
        addAttribute(s, "layoutPolicy", layoutPolicy);
    }

    /**
     * Adds the elements of this class to the XML definition. The elements of
     * superclasses are added first.
     * 
     *  
     */
    protected void addElements(StringBuffer s, boolean localeWritten) {
        // The superclass always receives false; the label is written before the
        // items.
        super.addElements(s, false);
        addElement(s, compCompLabel);
        addArrayOfElements(s, items);
    }

    /**
     * Return a DOM Element Node that represents this Object
     */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("CompoundComponent");
        getElementContents(doc, e);
        return e;
    }

    /**
     * Add to the given Element the att and element values that represent this
     * object.
     */
    protected void getElementContents(Document doc, Element e) {
        super.getElementContents(doc, e);
        if (compCompLabel != null) {
            e.appendChild(compCompLabel.getElementNode(doc));
        }
        if (type != null) {
            e.setAttribute("type", type + "");
        }
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                e.appendChild(items[i].getElementNode(doc));
            }
        }
        // Written even when 0, so a source without layoutPolicy comes back with layoutPolicy="0".
        e.setAttribute("layoutPolicy", layoutPolicy + "");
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
        addToResults(
                criterion,
                analyserFactory,
                _results,
                compCompLabel,
                initialLocation + ".compCompLabel",
                objectType);
        // A null items array, as left by the no-argument constructor, is treated as empty.
        for (int i = 0; items != null && i < items.length; i++) {
            addToResults(
                    criterion,
                    analyserFactory,
                    _results,
                    items[i],
                    initialLocation + ".items",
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
        // Only the superclass decides equality; type, label, items and layoutPolicy are not
        // compared.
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
     * The label to render for this compound component
     */
    private CompoundComponentLabel compCompLabel;

    /**
     * @return the label of this compound component.
     */
    public CompoundComponentLabel getCompCompLabel() {
        return compCompLabel;
    }

    /**
     * Sets the label of this compound component.
     */
    public void setCompCompLabel(CompoundComponentLabel o) {
        compCompLabel = o;
    }

    /* the label returned through its interface type */
    public ICompoundComponentLabel getICompCompLabel() {
        return getCompCompLabel();
    }

    /**
     * reference to the custom component (taken from the custom components table)
     */
    private String type;

    /**
     * @return the custom component type name.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the custom component type name.
     */
    public void setType(String o) {
        type = o;
    }


    /**
     * the fields of the compound components
     */
    private FormItem[] items;


    /**
     * @return the fields of this compound component.
     */
    public FormItem[] getItems() {
        return items;
    }

    /**
     * Sets the fields of this compound component.
     */
    public void setItems(FormItem[] o) {
        items = o;
    }

    /* the items returned through their interface type */
    public IFormItem[] getIItems() {
        return getItems();
    }

    /**
     * Replaces the items with a new empty array of the given size.
     */
    public FormItem[] newItems(int newSize) {
        items = new FormItem[newSize];
        return items;
    }

    /**
     * Adds the given element to the items array.
     */
    public void addItem(FormItem el) {
        // Grows and copies the array on each call; a null array counts as empty.
        FormItem[] tmp;
        if (items == null) {
            tmp = new FormItem[1];
        }
        else {
            tmp = new FormItem[items.length + 1];
            System.arraycopy(items, 0, tmp, 0, items.length);
        }
        items = tmp;
        items[items.length - 1] = el;
    }

    /**
     * Gets the object at the given index from the items array.
     */
    public FormItem getItem(int i) {
        return items[i];
    }

    /* the item returned through its interface type */
    public IFormItem getIItem(int i) {
        return getItem(i);
    }

    /**
     * Removes the given object from the items array.
     * If the object is not in the array, the contents stay the same.
     */
    public void removeItem(FormItem el) {
        // Only the first item equal to el is removed; a null array becomes empty.
        Vector v = new Vector();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                v.addElement(items[i]);
            }
        }
        v.remove(el);
        items = new FormItem[0];
        items = (FormItem[]) v.toArray(items);
    }

    /**
     * Sets the object at index in the items array.
     */
    public void setItem(int index, FormItem el) {
        // Does not grow the array, so index must be below the current length.
        items[index] = el;
    }

    /**
     * Returns the number of objects in the items array.
     */
    public int getNumberItems() {
        return items != null ? items.length : 0;
    }

    /**
     * The layout policy.
     */
    private int layoutPolicy;

    /**
     * @return the layout policy.
     */
    public int getLayoutPolicy() {
        return layoutPolicy;
    }

    /**
     * Sets the layout policy.
     */
    public void setLayoutPolicy(int o) {
        layoutPolicy = o;
    }

    {
        // Runs after the superclass constructor and before the constructor body, so a parsed
        // layoutPolicy attribute overrides this 0.
        layoutPolicy = 0;
    }

}
