package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IComponentNode;
import com.norlabex.common.bpd.interfaces.IFormReference;

import java.util.ArrayList;
import java.util.List;

/**
 * ROOT.ComponentNode : Represents a Component Node
 */
public class ComponentNode extends IconNode implements IComponentNode {

	/**
	 * Creates a new instance and initializes all the attributes
	 */
	public ComponentNode() {
		super();

	}

	/**
	 * Creates a new instance and initializes all the attributes from a DOM
	 * element and its subelements.
	 */
	public ComponentNode(org.w3c.dom.Node elem, Converter converter) {
		// The superclass reads its part of the same node first.
		super(elem, converter);
		org.w3c.dom.NamedNodeMap attrs = elem.getAttributes();
		org.w3c.dom.Node attr = null;
		// get attribute for componentName
		attr = attrs.getNamedItem("componentName");
		if (attr != null) {
			// The value is stored as given, with no check. When the attribute is absent,
			// componentName stays null.
			componentName = attr.getNodeValue();
		} // if
			// loop through subelements and convert
		for (org.w3c.dom.Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// don't convert _loc temporary nodes
			if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
				// Names starting with '#' are text, comment and CDATA nodes, so whitespace is
				// skipped.
				continue;
			} // if
				// check if instance is already converted and cached
			Object obj = getConverted(child);
			if (obj == null) { // if not cached, convert subelement
				obj = converter.elementToObject(childName, child);
				// store in cache
				putConverted(child, obj);
			}
			// Only a null result is retried, under a name such as "ComponentNode$" plus the child
			// name. A non-Definition object keeps its first conversion.
			if (obj == null || !(obj instanceof Definition)) { // if subelement
				// could not
				// be converted
				// into a
				// Definition
				childName = "ComponentNode$" + childName;
				// try to convert subelement into ( and store ) generic object
				if (obj == null) {
					obj = converter.elementToNestedObject(this, ComponentNode.class, childName, child);
					// store in cache
					putConverted(child, obj);
				} // if
			} // if
				// insert object into appropriate member variables
			if (obj instanceof FormReference) {
				// Only FormReference children are kept, the last one in document order. Other
				// objects are dropped.
				formRef = (FormReference) obj;
			} // if

		} // for
	} // ComponentNode

	/**
	 * returns xml element name for this class
	 */
	public String getTypeName() {
		return "ComponentNode";
	} // getTypeName

	/**
	 * copy attributes from another core element to this element
	 * 
	 * @param obj :
	 *            the element who's state we are to copy
	 */
	public void copyFrom(Object obj) {
		// copy from superclass
		super.copyFrom(obj);
		// Throws ClassCastException for other types. formRef is shared with src, not copied.
		ComponentNode src = (ComponentNode) obj;
		// copy from subcomponent componentName
		componentName = src.componentName;
		// copy from subcomponent formRef
		formRef = src.formRef;
	} // copyFrom

	/**
	 * apply a shallow clone to this object. shallow cloning involves creating a
	 * new instance of this object and copying only the attribute values from
	 * this instance into the new one.
	 * 
	 * @return a shallow clone of this object
	 */
	public ComponentNode cloneShallow() {
		// create a new instance of this class, and copy content
		ComponentNode clone = new ComponentNode();
		clone.copyFrom(this);
		return clone;
	} // cloneShallow

	/**
	 * add attributes from dml. methods that serialize elements can use this
	 * method to write out string representation of element.
	 * 
	 * @param buffer :
	 *            the buffer to write to
	 */
	protected void addAttributes(StringBuffer buffer) {
		// add attributes from super class
		super.addAttributes(buffer);
		// add attribute componentName
		addAttribute(buffer, "componentName", componentName);
	}

	/**
	 * add elements from dml. methods that serialize elements can use this method
	 * to write out string representation of element subelements.
	 * 
	 * @param buffer :
	 *            the buffer to write to
	 * @param writeLoc :
	 *            indicates whether display elements should be included
	 */
	protected void addElements(StringBuffer buffer, boolean writeLoc) {
		// add elements from super class
		super.addElements(buffer, false);
		// add element formRef
		addElement(buffer, formRef);
	}

	// return a dom node for this element
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// create a new xml element
		org.w3c.dom.Element result = doc.createElement("ComponentNode");
		// add attributes and elements
		getElementContents(doc, result);
		// return completed element
		return result;
	} // getElementNode

	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result) {
		super.getElementContents(doc, result);
		// add attribute componentName
		if (componentName != null) {
			// Written only when set, so a null name adds no attribute. Appending "" leaves a
			// non-null name unchanged.
			result.setAttribute("componentName", componentName + "");
		}
		// add subelement formRef to dom
		if (formRef != null) {
			result.appendChild(formRef.getElementNode(doc));
		}
	} // getElementContents

	/**
	 * Find all references to a search criterion for this instance.
	 * 
	 * @param criterion :
	 *            the criterion to look for.
	 * @param analyserFactory :
	 *            the factory to provide analysers to create referenced objects
	 * @param location :
	 *            the location of this instance.
	 * @param objectType :
	 *            object's register type
	 * @return a List of all references
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		// add other elements (formRef)
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// With location "n", the path is "n.formRef", after the superclass references.
		addToResults(criterion, analyserFactory, _results, formRef, location + ".formRef", objectType);
		return _results;
	}

	public boolean equals(Object obj) {
		// componentName and formRef are not compared here. hashCode follows the same rule.
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * returns member variable componentName
	 */
	public String getComponentName() {
		return componentName;
	} // getComponentName

	/**
	 * sets member variable componentName to the passed value
	 */
	public void setComponentName(String newValue) {
		componentName = newValue;
	} // setComponentName

	/**
	 * The 'componentName' attribute.
	 */
	private String componentName;

	/**
	 * returns member variable formRef
	 */
	public FormReference getFormRef() {
		return formRef;
	} // getFormRef

	/**
	 * sets member variable formRef to the passed value
	 */
	public void setFormRef(FormReference newValue) {
		formRef = newValue;
	} // setFormRef

	public IFormReference getIFormRef() {
		return getFormRef();
	}

	/**
	 * The 'FormRef' element.
	 */
	private FormReference formRef;

} // ComponentNode
