/*
 * Models a line inside an object view graphic as an ObjectViewGraphicsComponent plus one integer
 * attribute, type. The XML constructor lets the superclass read the node first and then parses
 * type. copyFrom, addAttributes and getElementContents each run the superclass step first and then
 * handle type, which keeps copying, string output and DOM output in step. cloneShallow builds an
 * empty instance and fills it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectViewGraphicsLine;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ObjectViewGraphicsLine extends ObjectViewGraphicsComponent implements IObjectViewGraphicsLine {
    public ObjectViewGraphicsLine() {
    }

    public ObjectViewGraphicsLine(Node definitionNode, Converter converter) {
        super(definitionNode, converter);
        NamedNodeMap attributes = definitionNode.getAttributes();
        Node attribute = null;
        
        // When the node has no type attribute, type keeps its field default of 0.
        attribute = attributes.getNamedItem("type");
        if (attribute != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric value, so a malformed
            // attribute aborts construction.
            type = Integer.parseInt(attribute.getNodeValue());
        } 
    }

    public String getTypeName() {
        return "ObjectViewGraphicsLine";
    }

    public void copyFrom(Object source) {
        super.copyFrom(source);
        // The cast throws ClassCastException when source is not an ObjectViewGraphicsLine.
        ObjectViewGraphicsLine other = (ObjectViewGraphicsLine) source;
        type = other.type;
    }

    public ObjectViewGraphicsLine cloneShallow() {
        ObjectViewGraphicsLine result = new ObjectViewGraphicsLine();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);

        addAttribute(sb, "type", type);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        // The addLocale argument is not forwarded; the superclass always receives false.
        super.addElements(sb, false);
    }

    public Node getElementNode(Document document) {
        Element node = document.createElement("ObjectViewGraphicsLine");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);

        // Type is written even when it is 0, as "0", so reading the element back with the XML
        // constructor restores the same value.
        node.setAttribute("type", type + "");
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        // No references of its own are added, because type is a plain number.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		// Nothing is compared here, so type is not checked by this method.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Starts at 0 and stays 0 when the XML gives no type attribute.
	 */
	private int type = 0;
	
	public int getType() {
		return type;
	}
	
	public void setType(int value) {
		this.type = value;
	}
}
