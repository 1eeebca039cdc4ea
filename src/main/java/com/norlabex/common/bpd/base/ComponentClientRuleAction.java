package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IComponentClientRuleAction;
import com.norlabex.common.bpd.interfaces.IFormItemReference;
import com.norlabex.common.bpd.interfaces.IValueOperand;

import java.util.ArrayList;
import java.util.List;

/**
 * ROOT.ClientRuleAction.ComponentClientRuleAction : Represents a Component Client Rule Action
 */
public class ComponentClientRuleAction extends ClientRuleAction implements IComponentClientRuleAction {

	/**
	 * Creates a new instance and initializes all the attributes
	 */
	public ComponentClientRuleAction() {
		super();

	}

	/**
	 * Creates a new instance and initializes all the attributes from a DOM
	 * element and its subelements.
	 */
	public ComponentClientRuleAction(org.w3c.dom.Node elem, Converter converter) {
		// The superclass reads its part of the same node first.
		super(elem, converter);
		org.w3c.dom.NamedNodeMap attrs = elem.getAttributes();
		org.w3c.dom.Node attr = null;
		// get attribute for componentAttribute
		attr = attrs.getNamedItem("componentAttribute");
		if (attr != null) {
			// Exact, case-sensitive match: "IS_ENABLED" gives 3, while "is_enabled" gives -1.
			// Without the attribute the field keeps Integer.MAX_VALUE. Both are written back as
			// "VALUE".
			componentAttribute = convertEnumForComponentAttribute(attr.getNodeValue());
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
			// Only a null result goes on to elementToNestedObject, under a name such as
			// "ComponentClientRuleAction$" plus the child name. A non-Definition object keeps its
			// first conversion.
			if (obj == null || !(obj instanceof Definition)) { // if subelement
				// could not
				// be converted
				// into a
				// Definition
				childName = "ComponentClientRuleAction$" + childName;
				// try to convert subelement into ( and store ) generic object
				if (obj == null) {
					obj = converter.elementToNestedObject(this, ComponentClientRuleAction.class, childName, child);
					// store in cache
					putConverted(child, obj);
				} // if
			} // if
				// insert object into appropriate member variables
			if (obj instanceof FormItemReference) {
				// Children are read in document order, so the last match wins for each field.
				// Other objects are dropped.
				formItemReference = (FormItemReference) obj;
			} // if
			else if (obj instanceof ValueOperand) {
				newValue = (ValueOperand) obj;
			} // if

		} // for
	} // ComponentClientRuleAction

	/**
	 * returns xml element name for this class
	 */
	public String getTypeName() {
		return "ComponentClientRuleAction";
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
		// Throws ClassCastException for other types. formItemReference and newValue end up shared
		// with src, not copied.
		ComponentClientRuleAction src = (ComponentClientRuleAction) obj;
		// copy from subcomponent formItemReference
		formItemReference = src.formItemReference;
		// copy from subcomponent componentAttribute
		componentAttribute = src.componentAttribute;
		// copy from subcomponent newValue
		newValue = src.newValue;
	} // copyFrom

	/**
	 * apply a shallow clone to this object. shallow cloning involves creating a
	 * new instance of this object and copying only the attribute values from
	 * this instance into the new one.
	 * 
	 * @return a shallow clone of this object
	 */
	public ComponentClientRuleAction cloneShallow() {
		// create a new instance of this class, and copy content
		ComponentClientRuleAction clone = new ComponentClientRuleAction();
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
		// add attribute componentAttribute
		addAttribute(buffer, "componentAttribute", getStringEnumForComponentAttribute(componentAttribute));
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
		// add element formItemReference
		addElement(buffer, formItemReference);
		// add element newValue
		addElement(buffer, newValue);
	}

	// return a dom node for this element
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// create a new xml element
		org.w3c.dom.Element result = doc.createElement("ComponentClientRuleAction");
		// add attributes and elements
		getElementContents(doc, result);
		// return completed element
		return result;
	} // getElementNode

	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result) {
		super.getElementContents(doc, result);
		// add subelement formItemReference to dom
		if (formItemReference != null) {
			// componentAttribute is always set below, so an unset value is written as "VALUE".
			result.appendChild(formItemReference.getElementNode(doc));
		}
		// add attribute componentAttribute
		result.setAttribute("componentAttribute", getStringEnumForComponentAttribute(componentAttribute));
		// add subelement newValue to dom
		if (newValue != null) {
			result.appendChild(newValue.getElementNode(doc));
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
		// Superclass references come first. With location "a", the paths are "a.formItemReference"
		// and "a.newValue".
		List<IReference> _results = new ArrayList<IReference>();
		// add other elements (formItemReference, newValue)
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, formItemReference, location + ".formItemReference",
				objectType);
		addToResults(criterion, analyserFactory, _results, newValue, location + ".newValue", objectType);
		return _results;
	}

	public boolean equals(Object obj) {
		// The fields declared here are not compared. hashCode follows the same rule.
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * returns member variable formItemReference
	 */
	public FormItemReference getFormItemReference() {
		return formItemReference;
	} // getFormItemReference

	/**
	 * sets member variable formItemReference to the passed value
	 */
	public void setFormItemReference(FormItemReference newValue) {
		// The parameter named newValue hides the field of that name, but this assignment targets
		// formItemReference only.
		formItemReference = newValue;
	} // setFormItemReference

	public IFormItemReference getIFormItemReference() {
		return getFormItemReference();
	}

	/**
	 * The 'FormItemReference' element.
	 */
	private FormItemReference formItemReference;

	/**
	 * returns member variable componentAttribute
	 */
	public int getComponentAttribute() {
		return componentAttribute;
	} // getComponentAttribute

	/**
	 * sets member variable componentAttribute to the passed value
	 */
	public void setComponentAttribute(int newValue) {
		componentAttribute = newValue;
	} // setComponentAttribute

	/**
	 * The 'componentAttribute' attribute.
	 */
	private int componentAttribute = Integer.MAX_VALUE;

	/**
	 * returns member variable newValue
	 */
	public ValueOperand getNewValue() {
		return newValue;
	} // getNewValue

	/**
	 * sets member variable newValue to the passed value
	 */
	public void setNewValue(ValueOperand newValue) {
		// The parameter shadows the field, so without "this." the assignment would only change the
		// parameter.
		this.newValue = newValue;
	} // setNewValue

	public IValueOperand getINewValue() {
		return getNewValue();
	}

	/**
	 * The 'NewValue' element.
	 */
	private ValueOperand newValue;

	/**
	 * This enumeration defines default componentAttribute values
	 */
	public static final int COMPONENTATTRIBUTE_VALUE = 0;

	public static final int COMPONENTATTRIBUTE_IS_VISIBLE = 1;

	public static final int COMPONENTATTRIBUTE_IS_EDITABLE = 2;

	public static final int COMPONENTATTRIBUTE_IS_ENABLED = 3;

	public static final int COMPONENTATTRIBUTE_HAS_FOCUS = 4;

	/**
	 * Array order defines the constant values: "VALUE" is at 0 (COMPONENTATTRIBUTE_VALUE) through
	 * "HAS_FOCUS" at 4 (COMPONENTATTRIBUTE_HAS_FOCUS).
	 */
	private static final String[] COMPONENTATTRIBUTE_ENUMS = { "VALUE", "IS_VISIBLE", "IS_EDITABLE", "IS_ENABLED",
			"HAS_FOCUS" };

	/**
	 * converts a string value into an enumeration value for componentAttribute
	 */
	public static int convertEnumForComponentAttribute(String in) {
		for (int i = 0; i < COMPONENTATTRIBUTE_ENUMS.length; ++i) {
			if (in.equals(COMPONENTATTRIBUTE_ENUMS[i])) {
				return i;
			} // if
		} // for
		// -1 means no match. A null argument throws NullPointerException.
		return -1;
	} // convertEnumForComponentAttribute

	/**
	 * converts an integer enumeration value into a string enumeration value for
	 * componentAttribute
	 */
	public static String getStringEnumForComponentAttribute(int in) {
		// Out-of-range values map to index 0. For example, 5, -1 and Integer.MAX_VALUE all give
		// "VALUE".
		if (in < 0 || in >= COMPONENTATTRIBUTE_ENUMS.length) {
			in = 0;
		} // if
		return COMPONENTATTRIBUTE_ENUMS[in];
	} // getStringEnumForComponentAttribute

} // ComponentClientRuleAction
