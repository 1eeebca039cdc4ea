package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILogicNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A ConditionNode that adds an OR, AND or NOT type, stored as "LogicNode".
 */
public class LogicNode extends ConditionNode implements ILogicNode {
	public LogicNode() {
	}

	public String getTypeName() {
		return "LogicNode";
	}

	/**
 	 * Constructor to create a java object from a XML element.
 	 * @param node XML node
	 * @param converter Delegate to the converter so it can do recursive processing
	 */
	public LogicNode(org.w3c.dom.Node node, Converter converter) {
		// The parent reads its own attributes and children first. This constructor only adds the
		// type.
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node namedItem = null;

		namedItem = attributes.getNamedItem("type");
		if (namedItem != null) {
			// An unrecognised name is stored as -1. On output it is written as "OR".
			this.type = convertEnumForType(namedItem.getNodeValue());
		}

	}

	/**
	 * Return a copy of the java object as an element node for an XML document
	 * @param doc the xml document
	 * @return Node the element node
	 */
	public org.w3c.dom.Node getElementNode(Document doc) {
		Element e = doc.createElement("LogicNode");
		getElementContents(doc, e);
		return e;
	}

	public boolean equals(Object o) {
		// Equality is the parent's. This override adds no comparison of type.
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	protected void getElementContents(Document doc, Element e) {

		super.getElementContents(doc, e);

		// type is always written. Both the default Integer.MAX_VALUE and -1 come out as "OR", so
		// they read back as 0.
		e.setAttribute("type", getStringEnumForType(this.type));
	}


	public LogicNode cloneShallow() {
		LogicNode copiedObject = new LogicNode();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Copy method for use with cloneShallow/cloneChanged type methods
	 * @param obj
	 */
	public void copyFrom(Object obj) {
		super.copyFrom(obj);
		LogicNode other = (LogicNode) obj;
		type = other.type;
	}
	
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "type", getStringEnumForType(type));
	}
	
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
	}
	
	/**
	 * Finds the references to the given search criterion within the object.
	 * @param criterion
	 * @param _location
	 * @param _type
	 * @return List
	 */
	public List<IReference> findReferences(
	    ISearchCriterion criterion, IAnalyserFactory analyserFactory, String _location, String _type) {

		List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion, analyserFactory, _location, _type));
        return _results;
	}	


    
    /**
     * The default lies outside the TYPE range and marks a type that was never set.
     */
    private int type = Integer.MAX_VALUE;

	/* (non-Javadoc)
	 * @see com.norlabex.common.bpd.interfaces.ILogicNode#getType()
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the value for the local member variable (type).
	 * @param value
	 */
	public void setType(int value) {
		this.type = value;
	}
 		
	/**
	 * These values are indexes into TYPE_ENUMS and must follow its order.
	 */
	public static final int TYPE_OR = 0;
	public static final int TYPE_AND = 1;
	public static final int TYPE_NOT = 2;

	private static final String[] TYPE_ENUMS = new String[] {
		"OR", "AND", "NOT"	};

	/**
	 * Converts from string enumeration name to index. Returns
	 * -1 if the enum name does not match a valid value.
	 * @param enumName
	 * @return int
	 */
	public static int convertEnumForType(String enumName) {
		for (int i = 0; i < TYPE_ENUMS.length; i++) {
			// The match is case-sensitive. A null enumName throws NullPointerException.
			if (enumName.equals(TYPE_ENUMS[i]))
				return i;
		}
		return -1;
	}
	
    /**
	 * Converts from integer enumeration value to a string value.
	 * Returns TYPE_OR enumeration string if enum value does not match a known value.
	 * @param enumValue
	 * @return String
	 */
	public static String getStringEnumForType(int enumValue) {
		if ((enumValue < 0) || (enumValue >= TYPE_ENUMS.length))
			enumValue = TYPE_OR;
		return TYPE_ENUMS[enumValue];
	}

}
