/*
 * Extends an object view item with one integer layout type. Every path first lets ObjectViewItem
 * handle the name, pane and fill settings, then handles type. This covers XML parsing, copying,
 * attribute and string output, and DOM output. cloneShallow builds a blank instance and fills it
 * through copyFrom, so it carries the item fields and type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectViewLayoutModifier;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ObjectViewLayoutModifier extends ObjectViewItem implements IObjectViewLayoutModifier {
    public ObjectViewLayoutModifier() {
    }

    public ObjectViewLayoutModifier(Node definitionNode, Converter converter) {
        // The ObjectViewItem constructor reads name, paneName, showAsValue and the fill flags
        // before type is parsed.
        super(definitionNode, converter);
        NamedNodeMap attributes = definitionNode.getAttributes();
        Node attribute = null;
        
        // An absent type attribute leaves type at 0.
        attribute = attributes.getNamedItem("type");
        if (attribute != null) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException.
            type = Integer.parseInt(attribute.getNodeValue());
        } 
    }

    public String getTypeName() {
        return "ObjectViewLayoutModifier";
    }

    public void copyFrom(Object source) {
        // The item fields are copied before the cast. Because ObjectViewItem.copyFrom casts as
        // well, a source of the wrong class fails there with ClassCastException.
        super.copyFrom(source);
        ObjectViewLayoutModifier other = (ObjectViewLayoutModifier) source;
        type = other.type;
    }

    public ObjectViewLayoutModifier cloneShallow() {
        ObjectViewLayoutModifier result = new ObjectViewLayoutModifier();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);

        addAttribute(sb, "type", type);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        // addLocale is ignored, and false is passed on.
        super.addElements(sb, false);
    }

    public Node getElementNode(Document document) {
        Element node = document.createElement("ObjectViewLayoutModifier");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);

        // Written after the item attributes, and always present even when 0.
        node.setAttribute("type", type + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        // Type adds nothing to search, so only inherited references are returned.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		// Type is not compared here; equality is entirely the superclass's.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Defaults to 0 when not given in the XML.
	 */
	private int type = 0;
	
	public int getType() {
		return type;
	}
	
	public void setType(int value) {
		this.type = value;
	}
}
