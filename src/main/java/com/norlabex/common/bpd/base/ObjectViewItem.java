/*
 * Holds the layout settings shared by object view entries: name, paneName, showAsValue and two
 * fill flags. It moves them between an XML node, a copy, a string buffer and a DOM element. The
 * XML constructor, copyFrom and getElementContents work only on these five fields and do not call
 * the Definition versions, while addAttributes and addElements do chain to Definition.
 * ObjectViewLayoutModifier and ObjectViewProcedure extend it by calling each method first and then
 * handling their own fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectViewItem;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ObjectViewItem extends Definition implements IObjectViewItem {
    public ObjectViewItem() {
    }

    /**
     * Only the implicit no-argument Definition constructor runs, so nothing else is read from the
     * node here. Each attribute is optional, and a missing one leaves its field at its default.
     */
    public ObjectViewItem(Node definitionNode, Converter converter) {
        NamedNodeMap attributes = definitionNode.getAttributes();
        Node attribute = null;
        
        attribute = attributes.getNamedItem("name");
        if (attribute != null) {
            name = attribute.getNodeValue();
        } 
        
        attribute = attributes.getNamedItem("paneName");
        if (attribute != null) {
            paneName = attribute.getNodeValue();
        } 
        
        attribute = attributes.getNamedItem("showAsValue");
        if (attribute != null) {
            showAsValue = attribute.getNodeValue();
        } 
        
        attribute = attributes.getNamedItem("fillHorizontally");
        if (attribute != null) {
            // Boolean.valueOf yields true only for "true" in any letter case. Any other text, such
            // as "yes" or "1", gives false.
            fillHorizontally = Boolean.valueOf(attribute.getNodeValue());
        } 
        
        attribute = attributes.getNamedItem("fillVertically");
        if (attribute != null) {
            fillVertically = Boolean.valueOf(attribute.getNodeValue());
        } 
    }

    public String getTypeName() {
        return "ObjectViewItem";
    }

    public void copyFrom(Object source) {
        // The cast throws ClassCastException for other types. Only the five fields below are
        // copied; no superclass copy step runs.
        ObjectViewItem other = (ObjectViewItem) source;
        name = other.name;
        paneName = other.paneName;
        showAsValue = other.showAsValue;
        fillHorizontally = other.fillHorizontally;
        fillVertically = other.fillVertically;
    }

    /**
     * Because copyFrom copies just these five fields, the clone carries them and default
     * Definition state.
     */
    public ObjectViewItem cloneShallow() {
        ObjectViewItem result = new ObjectViewItem();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);

        // The five attributes follow whatever Definition writes, in this fixed order.
        addAttribute(sb, "name", name);
        addAttribute(sb, "paneName", paneName);
        addAttribute(sb, "showAsValue", showAsValue);
        addAttribute(sb, "fillHorizontally", fillHorizontally);
        addAttribute(sb, "fillVertically", fillVertically);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        super.addElements(sb, false);
    }

    public Node getElementNode(Document document) {
        Element node = document.createElement("ObjectViewItem");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node) {
        // Each string attribute is set only when it is non-null, so an unset name is absent from
        // the element and reads back as null.
        if (name != null) node.setAttribute("name", name + "");
        if (paneName != null) node.setAttribute("paneName", paneName + "");
        if (showAsValue != null) node.setAttribute("showAsValue", showAsValue + "");
        // The two flags are always written, for example "false", and the constructor parses that
        // text back into the same boolean.
        node.setAttribute("fillHorizontally", fillHorizontally + "");
        node.setAttribute("fillVertically", fillVertically + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        // The name and pane strings are not searched here. The result is a new list holding only
        // what Definition reports.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Stays null until set or read from the XML.
	 */
	private String name;
	public String getName() {
		return name;
	}
	
	public void setName(String value) {
		this.name = value;
	}
	
	private String paneName;
	public String getPaneName() {
		return paneName;
	}
	
	public void setPaneName(String value) {
		this.paneName = value;
	}
	
	private String showAsValue;
	public String getShowAsValue() {
		return showAsValue;
	}
	
	public void setShowAsValue(String value) {
		this.showAsValue = value;
	}
	
	/**
	 * Defaults to false when the XML lacks the attribute.
	 */
	private boolean fillHorizontally = false;
	public boolean getFillHorizontally() {
		return fillHorizontally;
	}
	
	public void setFillHorizontally(boolean value) {
		this.fillHorizontally = value;
	}
	
	/**
	 * Defaults to false, and like fillHorizontally it is always serialized.
	 */
	private boolean fillVertically = false;
	public boolean getFillVertically() {
		return fillVertically;
	}
	
	public void setFillVertically(boolean value) {
		this.fillVertically = value;
	}
	
}
