/*
 * Models a simple-type definition node. The constructor reads a DOM element into a finalAttribute
 * string, an array of external attributes, and optional annotation, restriction, list and union
 * children. addAttributes and addElements write that state to a text buffer, getElementNode and
 * getElementContents rebuild a DOM element, and findReferences walks the same children to collect
 * matches. Each of these calls the superclass first, so inherited content always comes before the
 * parts declared here. copyFrom and cloneShallow copy references, not the child objects.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSlist;
import com.norlabex.common.bpd.interfaces.IXSrestriction;
import com.norlabex.common.bpd.interfaces.IXSsimpleType;
import com.norlabex.common.bpd.interfaces.IXSunion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSsimpleType extends XMLObjectDefinition implements IXSsimpleType {
	/**
	 * Static, so every instance returns the same name from getESClassname.
	 */
	private static final String esClassname = "GTxsSimpleType";

	/**
	 * Leaves every field null; cloneShallow relies on this form before copyFrom fills the fields.
	 */
	public XSsimpleType() { }

	/**
	 * The superclass constructor runs first, then the finalAttribute attribute and the child
	 * elements of the node are read.
	 */
	public XSsimpleType(Node node, Converter converter) {
		super(node, converter);

		// Initialize attributes
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("finalAttribute");
		// A missing attribute leaves finalAttribute null, and getElementContents then omits it.
		if(attribute != null)
			finalAttribute = attribute.getNodeValue();
		{
			// External attributes are collected in document order. Because the field starts as an
			// empty array, a node with none ends with a zero-length array rather than null.
			Vector externalAttributesV = new Vector();
			externalAttributes = new XSexternalAttribute[0];
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();
				// Skips DOM pseudo-nodes, whose names start with '#' (text and comment nodes, for
				// example), and any child whose name ends in "_loc".
				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;
				// Reuses an object already converted for this node. Only on a miss is the
				// converter asked, and the result is recorded with putConverted so the node is not
				// converted twice.
				Object nodeObject = getConverted(childNode);
				if( nodeObject == null ) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// When the plain conversion yields nothing, a second attempt uses a name qualified
				// by this class, passing this object as owner. For example, child "foo" is retried
				// as "XSsimpleType$foo".
				if ( nodeObject == null || !(nodeObject instanceof Definition) ) {
					nodeName = "XSsimpleType$" + nodeName;
					if ( nodeObject == null ) {
						nodeObject = converter.elementToNestedObject(this, XSsimpleType.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Dispatch is by runtime type. External attributes accumulate, while a repeated
				// annotation, restriction, list or union overwrites the earlier one, so the last
				// in document order wins. Objects of any other type are dropped.
				if (nodeObject instanceof XSexternalAttribute)
					externalAttributesV.addElement(nodeObject);
				else if(nodeObject instanceof XSannotation)
					annotation = (XSannotation) nodeObject;
				else if(nodeObject instanceof XSrestriction)
					restriction = (XSrestriction) nodeObject;
				else if(nodeObject instanceof XSlist)
					list = (XSlist) nodeObject;
				else if(nodeObject instanceof XSunion)
					union = (XSunion) nodeObject;
			}
			// toArray fills a correctly typed array; for example, three collected attributes give
			// a length-3 XSexternalAttribute[].
			externalAttributes = (XSexternalAttribute[]) externalAttributesV.toArray(externalAttributes);
		}
	}

	/**
	 * Returns the string "<code>XSsimpleType</code>".
	 */
	public String getTypeName() {
		return "XSsimpleType";
	}

	/**
	 * Casts the argument, so a non-XSsimpleType throws ClassCastException. The array and child
	 * objects are shared with the source, so a change made through one object is seen by the
	 * other.
	 */
	public void copyFrom(Object _from) {
		super.copyFrom(_from);
		XSsimpleType _object = (XSsimpleType)_from;
		finalAttribute = _object.finalAttribute;
		externalAttributes = _object.externalAttributes;
		annotation = _object.annotation;
		restriction = _object.restriction;
		list = _object.list;
		union = _object.union;
	}

	/**
	 * The new instance holds the same field references as this one; nested objects are not copied.
	 */
	public XSsimpleType cloneShallow() {
		XSsimpleType _clone = new XSsimpleType();
		_clone.copyFrom(this);
		return _clone;
	}

	protected void addAttributes(StringBuffer _buffer) {
		super.addAttributes(_buffer);
		addAttribute(_buffer, "finalAttribute", finalAttribute);
	}
	/**
	 * The incoming localeWritten flag is not forwarded: the superclass always receives false.
	 * Child order here matches getElementContents.
	 */
	protected void addElements(StringBuffer _buffer, boolean localeWritten) {
		super.addElements(_buffer, false);
		addArrayOfElements(_buffer, externalAttributes );
		addElement(_buffer, annotation);
		addElement(_buffer, restriction);
		addElement(_buffer, list);
		addElement(_buffer, union);
	}

	public Node getElementNode(Document factory) {
		Element _node = factory.createElement("XSsimpleType");
		getElementContents(factory, _node);
		return _node;
	}

	/**
	 * Superclass content comes first, then the attribute, then children in the order external
	 * attributes, annotation, restriction, list, union. Null members are left out.
	 */
	protected void getElementContents(Document factory, Element _node) {
		super.getElementContents(factory, _node);
		if(finalAttribute != null) {
			_node.setAttribute("finalAttribute", finalAttribute + "");
		}
		if(externalAttributes != null) {
			for(int index = 0; index < externalAttributes.length; index++)
				_node.appendChild(externalAttributes[index].getElementNode(factory));
		}
		if(annotation != null) {
			_node.appendChild(annotation.getElementNode(factory));
		}
		if(restriction != null) {
			_node.appendChild(restriction.getElementNode(factory));
		}
		if(list != null) {
			_node.appendChild(list.getElementNode(factory));
		}
		if(union != null) {
			_node.appendChild(union.getElementNode(factory));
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
		// Starts with the superclass matches, then searches each child under a path built from
		// parentPath. For example, "root" gives "root.externalAttributes" for every external
		// attribute (with no index) and "root.union" for the union.
		List<IReference> _results = new ArrayList<>();
		_results.addAll( super.findReferences(_criterion, _factory, parentPath, entryTypeName) );


		if (externalAttributes != null) {
			for (int index = 0; index < externalAttributes.length; index++) {
				addToResults(_criterion, _factory, _results, externalAttributes[index], parentPath + ".externalAttributes", entryTypeName);
			}
		}


		addToResults(_criterion, _factory, _results, annotation, parentPath + ".annotation", entryTypeName);

		addToResults(_criterion, _factory, _results, restriction, parentPath + ".restriction", entryTypeName);

		addToResults(_criterion, _factory, _results, list, parentPath + ".list", entryTypeName);

		addToResults(_criterion, _factory, _results, union, parentPath + ".union", entryTypeName);
		return _results;


	}

	/**
	 * Indicates whether some other object is "equal" to this one.
	 */
	public boolean equals(Object _object) {
		// Delegates entirely to the superclass, so the fields declared here play no part in
		// equality. hashCode follows the same rule, which keeps the two consistent.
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


	// For ESClass
	public static String getESClassname() {
		return  esClassname;
	}

	/**
	 * Static set shared by all instances, checked before the superclass is asked.
	 */
	private static final Set esClassMethodParams = new HashSet();
	/**
	 * Indicates whether or not a specified class method exists in
	 * ESClass.
	 *
	 * @return		Whether or not the method exists.
	 */

	public boolean esHasClassMethod(String methodname) {
              // True when this class's set holds the name; otherwise the superclass decides.
              return esClassMethodParams.contains(methodname) || super.esHasClassMethod(methodname);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	/**
	 * Indicates whether or not a specified instance method exists in
	 * ESClass.
	 *
	 * @return		Whether or not the method exists.
	 */

	public boolean esHasInstanceMethod(String methodname) {
	  // Same two-step lookup as esHasClassMethod, but against the instance-method set.
	  if(esInstanceMethodParams.contains(methodname))
	      return true;
	  return super.esHasInstanceMethod(methodname);
	}

	/**
	 * Any of these may be null, since the no-argument constructor assigns none of them.
	 */
	private String finalAttribute;
	private XSexternalAttribute[] externalAttributes;
	private XSannotation annotation;
	private XSrestriction restriction;
	private XSlist list;
	private XSunion union;
	/**
	 * Gets the Final Attribute for this simple type.
	 *
	 * @return		The Final Attribute for this simple type.
	 */
	public String getFinalAttribute() {
		return finalAttribute;
	}

	public void setFinalAttribute(String newValue) {
		finalAttribute = newValue;
	}

	public XSexternalAttribute[] getExternalAttributes() {
		return externalAttributes;
	}

	public void setExternalAttributes(XSexternalAttribute[] _array) {
		externalAttributes = _array;
	}

        /**
         * Returns the same array object, not a copy, viewed through Java array covariance. Storing
         * an element that is not an XSexternalAttribute through this view throws
         * ArrayStoreException.
         */
        public IXSexternalAttribute[] getIExternalAttributes() {
                return getExternalAttributes();
        }

	/**
	 * Replaces the current array with one of _elementCount null slots and returns it for the
	 * caller to fill. A negative count throws NegativeArraySizeException.
	 */
	public XSexternalAttribute[] newExternalAttributes(int _elementCount) {
		externalAttributes = new XSexternalAttribute[_elementCount];
		return externalAttributes;
	}

	/**
	 * Reallocates on every call: length 2 becomes 3, with the new element at index 2. A null array
	 * becomes a one-element array.
	 */
	public void addExternalAttribute(XSexternalAttribute _element) {
		XSexternalAttribute[] _array;
		if (externalAttributes == null) {
			_array = new XSexternalAttribute[1];
		}
		else {
			_array = new XSexternalAttribute[ externalAttributes.length+1];
			System.arraycopy( externalAttributes, 0, _array, 0, externalAttributes.length);
		}
		externalAttributes = _array;
		externalAttributes[externalAttributes.length - 1] = _element;
	}

	/**
	 * No bounds check: a bad index throws ArrayIndexOutOfBoundsException, and a null array throws
	 * NullPointerException. setExternalAttribute behaves the same way.
	 */
	public XSexternalAttribute getExternalAttribute(int _index) {
		return externalAttributes[_index];
	}

	public IXSexternalAttribute getIExternalAttribute(int _index) {
		return (IXSexternalAttribute) getExternalAttribute(_index);
	}

	/**
	 * Rebuilds the array without the first element equal to _element, since Vector.remove matches
	 * by equals. If nothing matches, the content is unchanged, and a null array becomes an empty
	 * one.
	 */
	public void removeExternalAttribute(XSexternalAttribute _element) {
		Vector _vector = new Vector();
		if (externalAttributes != null) {
			for (int index = 0; index < externalAttributes.length; index++) {
				_vector.addElement(externalAttributes[index]);
			}
		}
		_vector.remove(_element);
		externalAttributes = new XSexternalAttribute[0];
		externalAttributes = (XSexternalAttribute[]) _vector.toArray(externalAttributes);
	}

	public void setExternalAttribute(int _index, XSexternalAttribute _modifiedElement) {
		externalAttributes[_index] = _modifiedElement;
	}

	/**
	 * A null array counts as zero attributes.
	 */
	public int getNumberExternalAttributes() {
		return (externalAttributes != null) ? externalAttributes.length : 0;
	}

	public XSannotation getAnnotation() {
		return annotation;
	}

	public void setAnnotation(XSannotation newValue) {
		annotation = newValue;
	}
	public IXSannotation getIAnnotation() {
		return (IXSannotation) getAnnotation();
	}
	public XSrestriction getRestriction() {
		return restriction;
	}

	public void setRestriction(XSrestriction newValue) {
		restriction = newValue;
	}
	public IXSrestriction getIRestriction() {
		return (IXSrestriction) getRestriction();
	}
	public XSlist getList() {
		return list;
	}

	public void setList(XSlist newValue) {
		list = newValue;
	}
	public IXSlist getIList() {
		return (IXSlist) getList();
	}
	public XSunion getUnion() {
		return union;
	}

	public void setUnion(XSunion newValue) {
		union = newValue;
	}
	public IXSunion getIUnion() {
		return (IXSunion) getUnion();
	}

}
