/*
 * Models a keyref element as a tree object. The DOM constructor reads the name and refer
 * attributes and converts the child elements, keeping one selector and collecting the field
 * children in document order. The same state is written back out three ways: as text through
 * addAttributes and addElements, as a new DOM element through getElementNode, and as
 * reference-search results through findReferences. copyFrom and cloneShallow copy only references
 * to the selector and to the fields array, so a clone and its source share them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSfield;
import com.norlabex.common.bpd.interfaces.IXSkeyref;
import com.norlabex.common.bpd.interfaces.IXSselector;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSkeyref extends XSannotatedElement implements IXSkeyref{
    public XSkeyref() {
    }
    
    public XSkeyref(Node node, Converter converter) {
        super(node, converter);
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = null;
        attribute = attributes.getNamedItem("name");
        if (attribute != null) 
            name = attribute.getNodeValue();
        attribute = attributes.getNamedItem("refer");
        if (attribute != null) 
            refer = attribute.getNodeValue();

        // fields starts as an empty XSfield array so that toArray at the end returns a typed
        // array; with no field children the result is a zero-length array, not null.
        Vector fieldsV = new Vector();
        fields = new XSfield[0];
        // process nested elements
        Node childNode = node.getFirstChild();
        while (childNode != null) {
            String nodeName = childNode.getNodeName();
            // Skips DOM nodes whose names begin with '#', such as "#text" and "#comment", and
            // elements whose names end in "_loc".
            if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
                // A conversion stored earlier for this node is reused; the converter is asked only
                // when getConverted yields null, and putConverted then stores its result.
                Object nodeObject = getConverted(childNode);
                if (nodeObject == null) {
                    nodeObject = converter.elementToObject(nodeName, childNode);
                    putConverted(childNode, nodeObject);
                }
                // name nested anonymous types
                if (!(nodeObject instanceof Definition)) {
                    // A null result is not a Definition, so it reaches this branch and gets a
                    // second attempt through elementToNestedObject under a prefixed name; for
                    // example, a child named "selector" becomes "XSkeyref$selector". A non-null
                    // result that is not a Definition only has its name changed here.
                    nodeName = "XSkeyref$" + nodeName;
                    if (nodeObject == null) {
                        nodeObject = converter.elementToNestedObject(this, XSkeyref.class, nodeName, childNode);
                        putConverted(childNode, nodeObject);
                    }
                }
                
                // A later selector child replaces an earlier one, so only the last is kept;
                // converted children of other types are dropped.
                if (nodeObject instanceof XSselector) {
                    selector = ((XSselector) nodeObject);
                }
                else if (nodeObject instanceof XSfield) {
                    fieldsV.addElement(nodeObject);
                }
            }
            childNode = childNode.getNextSibling();
        }
        fields = (XSfield[]) fieldsV.toArray(fields);
    }

    public String getTypeName() {
        return "XSkeyref";
    }

    /**
     * Copies from.
     *
     * @param object the object
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);

        XSkeyref sourceObject = (XSkeyref) object;

        name = sourceObject.name;
        refer = sourceObject.refer;
        // Afterwards the source and the target hold the same selector object and the same fields
        // array.
        selector = sourceObject.selector;
        fields = sourceObject.fields;
        
    }

    /**
     * Clone shallow.
     *
     * @return the xS keyref
     */
    public XSkeyref cloneShallow() {
        XSkeyref copiedObject = new XSkeyref();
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
        addAttribute(buffer, "name", name);
        addAttribute(buffer, "refer", refer);
    }

    /**
     * Adds the elements.
     *
     * @param buffer the buffer
     * @param localeWritten the locale written
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
        addElement(buffer, selector);
        addArrayOfElements(buffer, fields);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("XSkeyref");
        getElementContents(document, element);
        return element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        if (name != null)
        	element.setAttribute("name", name + "");
        if (refer != null)
        	element.setAttribute("refer", refer + "");
        if (selector != null)
        	element.appendChild(selector.getElementNode(document));
        // A null fields array writes no field children; otherwise each field is appended after the
        // selector, in array order.
        if (fields != null)
        for(int index = 0; index < fields.length; index++)
        	element.appendChild(fields[index].getElementNode(document));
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
        // Each nested hit is recorded under a dotted path, so location "schema.keyref" gives
        // "schema.keyref.selector". Every field shares the one suffix ".fields", with no index.
        addToResults(criterion, analyserFactory, _results, selector, location +
         	".selector", objectType); 
        if (fields != null)
        for(int index = 0; index < fields.length; index++)
        	addToResults(criterion, analyserFactory, _results, fields[index],
        	 location + ".fields", objectType); 

        return _results;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Only the superclass comparison applies here; name, refer, selector and fields are not
        // compared, and hashCode follows the same rule.
        return super.equals(object);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return super.hashCode();
    }
	private String name;
	private String refer;
	private XSselector selector;
	private XSfield[] fields;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getRefer() {
		return refer;
	}
	public void setRefer(String refer) {
		this.refer = refer;
	}

	public XSselector getSelector() {
		return selector;
	}
	public void setSelector(XSselector selector) {
		this.selector = selector;
	}
	public IXSselector getISelector() {
		return getSelector();
	}

	public XSfield[] getFields() {
		return fields;
	}
	public void setFields(XSfield[] fields) {
		this.fields = fields;
	}
	/**
	 * Returns the same array as getFields through array covariance, so storing an IXSfield that is
	 * not an XSfield into it throws ArrayStoreException.
	 */
	public IXSfield[] getIFields() {
		return getFields();
	}
	/**
	 * Replaces the current fields with size null slots and returns that array for the caller to
	 * fill.
	 */
	public XSfield[] newFields(int size) {
		fields = new XSfield[size];
		return fields;
	}
	/**
	 * Each call copies the old contents into a new array one element longer. With two fields, a
	 * length-3 array is built and the element goes at index 2; a null array yields length 1.
	 */
	public void addField(XSfield element) {
		XSfield[] array = null;
		if (fields == null) {
			array = new XSfield[1];
		}
		else {
			array = new XSfield[fields.length + 1];
		    System.arraycopy(fields, 0, array, 0, fields.length);
		}
		fields = array;
		fields[fields.length -1] = element;
	}
	/**
	 * Throws NullPointerException when fields is null and ArrayIndexOutOfBoundsException for an
	 * index outside 0..length-1; setField behaves the same way.
	 */
	public XSfield getField(int index) {
		return fields[index];
	}
	public IXSfield getIField(int index) {
		return getField(index);
	}
	/**
	 * Vector.remove drops only the first entry that equals element. When none matches, a new array
	 * with the same contents still replaces the old one, and a null fields array becomes a
	 * zero-length array.
	 */
	public void removeField(XSfield element) {
		Vector v = new Vector();
		if (fields != null)
		for(int index=0;index < fields.length;index++) 
		    v.addElement(fields[index]);
		v.remove(element);
		fields = new XSfield[0];
		fields = (XSfield[]) v.toArray(fields);
	}
	public void setField(int index, XSfield element) {
		fields[index] = element;
	}
	public int getNumberFields() {
		return (fields != null)?fields.length:0;
	}
	 
}
