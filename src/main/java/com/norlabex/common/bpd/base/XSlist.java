/*
 * Models a list element. The DOM constructor reads the itemType attribute and keeps the converted
 * simpleType child, and the other methods write those two values back out as text, as a new DOM
 * element, or as reference-search results. copyFrom and cloneShallow copy the simpleType
 * reference, so a clone shares the nested object with its source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSlist;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSlist extends XSannotatedElement implements IXSlist{
    public XSlist() {
    }
    
    /**
     * A missing itemType attribute leaves the field null, and getElementContents then writes no
     * itemType attribute.
     */
    public XSlist(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("itemType");
        if (attribute != null) 
            itemType = attribute.getNodeValue();

        // process nested elements
        Node childNode = node.getFirstChild();
        while (childNode != null) {
            String nodeName = childNode.getNodeName();
            // Skips DOM nodes named with a leading '#', such as "#text" and "#comment", and
            // elements whose names end in "_loc".
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // Reuses a conversion stored for this node when getConverted returns one;
                // otherwise the converter builds it and putConverted records the result.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // name nested anonymous types
                if (!(nodeObject instanceof Definition)) {
                    // A null conversion is not a Definition, so it falls here and is retried
                    // through elementToNestedObject under a prefixed name; for example,
                    // "simpleType" becomes "XSlist$simpleType".
                    nodeName = "XSlist$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, XSlist.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                
                // Only XSsimpleType children are kept, and a later one replaces an earlier one;
                // other converted children are discarded.
                if (nodeObject instanceof XSsimpleType) {
                    simpleType = ((XSsimpleType) nodeObject);
                }
            }
            childNode = childNode.getNextSibling();
        }
    }

    public String getTypeName() {
        return "XSlist";
    }

    /**
     * Copies from.
     *
     * @param object the object
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);

        // Throws ClassCastException if the argument is not an XSlist.
        XSlist sourceObject = (XSlist) object;

        itemType = sourceObject.itemType;
        simpleType = sourceObject.simpleType;
        
    }

    /**
     * Clone shallow.
     *
     * @return the xS list
     */
    public XSlist cloneShallow() {
        XSlist copiedObject = new XSlist();
        copiedObject.copyFrom(this);

        return copiedObject;
    }

    /**
     * Adds the attributes.
     *
     * @param buffer the buffer
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        addAttribute(buffer, "itemType", itemType);
    }

    /**
     * Adds the elements.
     *
     * @param buffer the buffer
     * @param localeWritten the locale written
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, simpleType);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("XSlist");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        if (itemType != null)
        	element.setAttribute("itemType", itemType + "");
        // The nested type element is appended after the superclass contents, and only when
        // simpleType is set.
        if (simpleType != null)
        	element.appendChild(simpleType.getElementNode(document));
    }

    /**
     * Find references.
     *
     * @param criterion the criterion
     * @param analyserFactory the analyser factory
     * @param location the location
     * @param objectType the object type
     * @return the list
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();

        // nested elements
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        // The nested hit path is the location plus ".simpleType", so "schema.list" gives
        // "schema.list.simpleType".
        addToResults(criterion, analyserFactory, _results, simpleType, location +
         	".simpleType", objectType); 

        return _results;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Only the superclass comparison applies here; itemType and simpleType are not compared,
        // and hashCode follows the same rule.
        return super.equals(object);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }
	private String itemType;
	private XSsimpleType simpleType;

	public String getItemType() {
		return itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public XSsimpleType getSimpleType() {
		return simpleType;
	}
	public void setSimpleType(XSsimpleType simpleType) {
		this.simpleType = simpleType;
	}
	public IXSsimpleType getISimpleType() {
		return getSimpleType();
	}
	 
}
