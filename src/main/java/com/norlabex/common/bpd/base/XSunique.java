/*
 * Models a uniqueness constraint node with a name, one selector and an ordered array of fields.
 * The constructor reads these from a DOM element. addAttributes and addElements write them to a
 * text buffer, and getElementNode with getElementContents rebuild a DOM element, always placing
 * the selector before the fields and after any superclass content. findReferences searches the
 * same children, and the remaining methods edit the fields array in place or replace it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSfield;
import com.norlabex.common.bpd.interfaces.IXSselector;
import com.norlabex.common.bpd.interfaces.IXSunique;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSunique extends XSannotatedElement implements IXSunique {

	public XSunique() { }

	public XSunique(Node node, Converter converter) {
		super(node, converter);

		// Initialize attributes
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("name");
		// A missing name attribute leaves name null, so it is left out of the DOM output.
		if(attribute != null)
			name = attribute.getNodeValue();
		{
			// Fields accumulate in document order. Starting from an empty array means a node with
			// no fields ends with a zero-length array, not null.
			Vector fieldsV = new Vector();
			fields = new XSfield[0];
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();
				// Skips '#' pseudo-nodes such as text and comments, and names ending in "_loc".
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;
				// Conversion is cached per node. A miss falls back to the converter, then to a
				// name qualified by this class, such as "XSunique$foo".
				Object nodeObject = getConverted(childNode);
				if( nodeObject == null ) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if ( nodeObject == null || !(nodeObject instanceof Definition) ) {
					nodeName = "XSunique$" + nodeName;
					if ( nodeObject == null ) {
						nodeObject = converter.elementToNestedObject(this, XSunique.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// A later selector replaces an earlier one, while every field is kept in order;
				// objects of other types are dropped.
				if(nodeObject instanceof XSselector)
					selector = (XSselector) nodeObject;
				else if (nodeObject instanceof XSfield)
					fieldsV.addElement(nodeObject);
			}
			fields = (XSfield[]) fieldsV.toArray(fields);
		}
	}

	/**
	 * Returns the string "<code>XSunique</code>".
	 */
	public String getTypeName() {
		return "XSunique";
	}

	/**
	 * Shares the selector and the fields array with the source, so a setField on either object
	 * shows in both.
	 */
	public void copyFrom(Object _from) {
		super.copyFrom(_from);
		XSunique _object = (XSunique)_from;
		name = _object.name;
		selector = _object.selector;
		fields = _object.fields;
	}

	public XSunique cloneShallow() {
		XSunique _clone = new XSunique();
		_clone.copyFrom(this);
		return _clone;
	}

	protected void addAttributes(StringBuffer _buffer) {
		super.addAttributes(_buffer);
		addAttribute(_buffer, "name", name);
	}
	/**
	 * The localeWritten flag is not forwarded: the superclass always receives false.
	 */
	protected void addElements(StringBuffer _buffer, boolean localeWritten) {
		super.addElements(_buffer, false);
		addElement(_buffer, selector);
		addArrayOfElements(_buffer, fields );
	}

	public Node getElementNode(Document factory) {
		Element _node = factory.createElement("XSunique");
		getElementContents(factory, _node);
		return _node;
	}

	protected void getElementContents(Document factory, Element _node) {
		super.getElementContents(factory, _node);
		if(name != null) {
			_node.setAttribute("name", name + "");
		}
		if(selector != null) {
			_node.appendChild(selector.getElementNode(factory));
		}
		if(fields != null) {
			for(int index = 0; index < fields.length; index++)
				_node.appendChild(fields[index].getElementNode(factory));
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
		// Every field is searched under the same path, for example "k.fields" for parentPath "k",
		// so a result does not say which index matched.
		List<IReference> _results = new ArrayList<>();
		_results.addAll( super.findReferences(_criterion, _factory, parentPath, entryTypeName) );


		addToResults(_criterion, _factory, _results, selector, parentPath + ".selector", entryTypeName);

		if (fields != null) {
			for (int index = 0; index < fields.length; index++) {
				addToResults(_criterion, _factory, _results, fields[index], parentPath + ".fields", entryTypeName);
			}
		}
		return _results;


	}

	/**
	 * Indicates whether some other object is "equal" to this one.
	 */
	public boolean equals(Object _object) {
		// Delegates to the superclass, so name, selector and fields play no part in equality or in
		// hashCode.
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


	private String name;
	private XSselector selector;
	private XSfield[] fields;
	public String getName() {
		return name;
	}

	public void setName(String newValue) {
		name = newValue;
	}

	public XSselector getSelector() {
		return selector;
	}

	public void setSelector(XSselector newValue) {
		selector = newValue;
	}
	public IXSselector getISelector() {
		return (IXSselector) getSelector();
	}

	public XSfield[] getFields() {
		return fields;
	}

	public void setFields(XSfield[] _array) {
		fields = _array;
	}

        /**
         * Returns the same array object through Java array covariance. Storing a non-XSfield
         * element through this view throws ArrayStoreException.
         */
        public IXSfield[] getIFields() {
                return getFields();
        }

	/**
	 * Replaces the array with _elementCount null slots for the caller to fill. A negative count
	 * throws NegativeArraySizeException.
	 */
	public XSfield[] newFields(int _elementCount) {
		fields = new XSfield[_elementCount];
		return fields;
	}

	/**
	 * Reallocates on every call: three fields become four, with the new one at index 3. A null
	 * array becomes a one-element array.
	 */
	public void addField(XSfield _element) {
		XSfield[] _array;
		if (fields == null) {
			_array = new XSfield[1];
		}
		else {
			_array = new XSfield[ fields.length+1];
			System.arraycopy( fields, 0, _array, 0, fields.length);
		}
		fields = _array;
		fields[fields.length - 1] = _element;
	}

	/**
	 * No bounds check: a bad index or a null array throws, and setField behaves the same way.
	 */
	public XSfield getField(int _index) {
		return fields[_index];
	}

	public IXSfield getIField(int _index) {
		return (IXSfield) getField(_index);
	}

	/**
	 * Drops only the first field equal to _element, since Vector.remove matches by equals. If
	 * nothing matches, the content is unchanged, and a null array becomes an empty one.
	 */
	public void removeField(XSfield _element) {
		Vector _vector = new Vector();
		if (fields != null) {
			for (int index = 0; index < fields.length; index++) {
				_vector.addElement(fields[index]);
			}
		}
		_vector.remove(_element);
		fields = new XSfield[0];
		fields = (XSfield[]) _vector.toArray(fields);
	}

	public void setField(int _index, XSfield _modifiedElement) {
		fields[_index] = _modifiedElement;
	}

	/**
	 * A null array counts as zero fields.
	 */
	public int getNumberFields() {
		return (fields != null) ? fields.length : 0;
	}

}
