/*
 * Models a union node holding a memberTypes string and at most one nested simple type. The
 * constructor reads these from a DOM element. addAttributes and addElements write them back to a
 * text buffer, and getElementNode with getElementContents writes them to a DOM element. Each of
 * these, and findReferences, handles superclass content before this class's own parts.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;
import com.norlabex.common.bpd.interfaces.IXSunion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSunion extends XSannotatedElement implements IXSunion {

	public XSunion() { }

	public XSunion(Node node, Converter converter) {
		super(node, converter);

		// Initialize attributes
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("memberTypes");
		// A missing attribute leaves memberTypes null, so it is later left out of the DOM output.
		if(attribute != null)
			memberTypes = attribute.getNodeValue();
		{
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();
				// Skips '#' pseudo-nodes such as text and comments, and names ending in "_loc".
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;
				// Conversion is cached per node. A miss falls back to the converter, then to a
				// name qualified by this class, such as "XSunion$foo".
				Object nodeObject = getConverted(childNode);
				if( nodeObject == null ) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if ( nodeObject == null || !(nodeObject instanceof Definition) ) {
					nodeName = "XSunion$" + nodeName;
					if ( nodeObject == null ) {
						nodeObject = converter.elementToNestedObject(this, XSunion.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Only XSsimpleType children are kept, and a later one replaces an earlier one;
				// anything else is ignored.
				if(nodeObject instanceof XSsimpleType)
					simpleType = (XSsimpleType) nodeObject;
			}
		}
	}

	/**
	 * Returns the string "<code>XSunion</code>".
	 */
	public String getTypeName() {
		return "XSunion";
	}

	/**
	 * Shares the source's simpleType object rather than copying it. A non-XSunion argument throws
	 * ClassCastException.
	 */
	public void copyFrom(Object _from) {
		super.copyFrom(_from);
		XSunion _object = (XSunion)_from;
		memberTypes = _object.memberTypes;
		simpleType = _object.simpleType;
	}

	public XSunion cloneShallow() {
		XSunion _clone = new XSunion();
		_clone.copyFrom(this);
		return _clone;
	}

	protected void addAttributes(StringBuffer _buffer) {
		super.addAttributes(_buffer);
		addAttribute(_buffer, "memberTypes", memberTypes);
	}
	protected void addElements(StringBuffer _buffer, boolean localeWritten) {
		super.addElements(_buffer, false);
		addElement(_buffer, simpleType);
	}

	public Node getElementNode(Document factory) {
		Element _node = factory.createElement("XSunion");
		getElementContents(factory, _node);
		return _node;
	}

	/**
	 * Writes memberTypes as an attribute and the nested type as the only child added here, each
	 * only when non-null.
	 */
	protected void getElementContents(Document factory, Element _node) {
		super.getElementContents(factory, _node);
		if(memberTypes != null) {
			_node.setAttribute("memberTypes", memberTypes + "");
		}
		if(simpleType != null) {
			_node.appendChild(simpleType.getElementNode(factory));
		}
	}

	/**
	 * Finds all the References within this object that match the specified criterion.
	 *
	 * <p>See {@link com.norlabex.common.bpd.base.analysers.IReference IReference}.
	 *
	 * @param		_criterion
	 * 				Criterion to match the Reference with.
	 *
	 * @param		_factory
	 * 				Used to create the search analyser.
	 *
	 * @return		A List of the matching References found in this object and its children.
	 */
	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String parentPath, String entryTypeName) {
		// Superclass matches come first. The nested type is then searched under parentPath plus
		// ".simpleType", so "u" gives "u.simpleType".
		List<IReference> _results = new ArrayList<>();
		_results.addAll( super.findReferences(_criterion, _factory, parentPath, entryTypeName) );


		addToResults(_criterion, _factory, _results, simpleType, parentPath + ".simpleType", entryTypeName);
		return _results;


	}

	/**
	 * Indicates whether some other object is "equal" to this one.
	 */
	public boolean equals(Object _object) {
		// Equality and hashCode depend on the superclass alone, ignoring memberTypes and
		// simpleType.
		return super.equals(_object);
	}

	/**
	 * Returns a hash code value for the object.
	 *
	 * @return		A hash code value for this object.
	 */
	public int hashCode() {
		return super.hashCode();
	}


	private String memberTypes;
	private XSsimpleType simpleType;
	public String getMemberTypes() {
		return memberTypes;
	}

	public void setMemberTypes(String newValue) {
		memberTypes = newValue;
	}

	public XSsimpleType getSimpleType() {
		return simpleType;
	}

	public void setSimpleType(XSsimpleType newValue) {
		simpleType = newValue;
	}
	/**
	 * Returns the same object as getSimpleType, viewed through the interface.
	 */
	public IXSsimpleType getISimpleType() {
		return (IXSsimpleType) getSimpleType();
	}

}
