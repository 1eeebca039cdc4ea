package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IComplexConditionalExpression;
import com.norlabex.common.bpd.interfaces.IConditionalExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * ROOT.ComplexConditionalExpression : Represents a Complex Conditional condition
 */
public class ComplexConditionalExpression extends ConditionalExpression implements IComplexConditionalExpression {

	/**
	 * Creates a new instance and initializes all the attributes
	 */
	public ComplexConditionalExpression() {
		super();

	}

	/**
	 * Creates a new instance and initializes all the attributes from a DOM
	 * element and its subelements.
	 */
	public ComplexConditionalExpression(org.w3c.dom.Node elem, Converter converter) {
		// The superclass reads its part of the same node before logic, Left and Right are taken
		// here.
		super(elem, converter);
		org.w3c.dom.NamedNodeMap attrs = elem.getAttributes();
		org.w3c.dom.Node attr = null;
		// get attribute for logic
		attr = attrs.getNamedItem("logic");
		if (attr != null) {
			// Matching is exact and case-sensitive: "OR" gives 1, while "or" gives -1. Without the
			// attribute, logic keeps Integer.MAX_VALUE. Both -1 and Integer.MAX_VALUE are later
			// written as "AND".
			logic = convertEnumForLogic(attr.getNodeValue());
		} // if
			// loop through subelements and convert
		for (org.w3c.dom.Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// don't convert _loc temporary nodes
			if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
				// DOM names of text, comment and CDATA nodes start with '#', so whitespace between
				// elements is skipped.
				continue;
			} // if
				// check if instance is already converted and cached
			Object obj = getConverted(child);
			// Results are cached per node, and a null result is stored as well. A child that fails
			// here is then handed to elementToNestedObject below.
			if (obj == null) { // if not cached, convert subelement
				obj = converter.elementToObject(childName, child);
				// store in cache
				putConverted(child, obj);
			}
			// Only a null result is retried. A non-null object that is not a Definition keeps its
			// first conversion, and the prefixed name goes unused.
			if (obj == null || !(obj instanceof Definition)) { // if subelement
				// could not
				// be converted
				// into a
				// Definition
				childName = "ComplexConditionalExpression$" + childName;
				// try to convert subelement into ( and store ) generic object
				if (obj == null) {
					// The prefix gives names of the form Outer$Inner. For example, "Left" becomes
					// "ComplexConditionalExpression$Left", and this instance is passed with the
					// class.
					obj = converter.elementToNestedObject(this, ComplexConditionalExpression.class, childName, child);
					// store in cache
					putConverted(child, obj);
				} // if
			} // if
				// insert object into appropriate member variables
			if (obj instanceof Left) {
				// Children are read in document order, so a second Left replaces the first.
				// Objects of any other type are dropped.
				m_left = (Left) obj;
			} // if
			else if (obj instanceof Right) {
				m_right = (Right) obj;
			} // if

		} // for
	} // ComplexConditionalExpression

	/**
	 * returns xml element name for this class
	 */
	public String getTypeName() {
		return "ComplexConditionalExpression";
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
		// Throws ClassCastException unless obj is a ComplexConditionalExpression. Left and Right
		// are then shared with src, not copied, so changing one through this object changes src
		// too.
		ComplexConditionalExpression src = (ComplexConditionalExpression) obj;
		// copy from subcomponent left
		m_left = src.m_left;
		// copy from subcomponent logic
		logic = src.logic;
		// copy from subcomponent right
		m_right = src.m_right;
	} // copyFrom

	/**
	 * apply a shallow clone to this object. shallow cloning involves creating a
	 * new instance of this object and copying only the attribute values from this
	 * instance into the new one.
	 * 
	 * @return a shallow clone of this object
	 */
	public ComplexConditionalExpression cloneShallow() {
		// create a new instance of this class, and copy content
		ComplexConditionalExpression clone = new ComplexConditionalExpression();
		// The clone shares Left and Right with this instance. Those objects keep this instance as
		// their enclosing object.
		clone.copyFrom(this);
		return clone;
	} // cloneShallow

	/**
	 * add attributes from dml. methods that serialize elements can use this method
	 * to write out string representation of element.
	 * 
	 * @param buffer :
	 *            the buffer to write to
	 */
	protected void addAttributes(StringBuffer buffer) {
		// add attributes from super class
		super.addAttributes(buffer);
		// add attribute logic
		addAttribute(buffer, "logic", getStringEnumForLogic(logic));
	}

	/**
	 * add elements from dml. methods that serialize elements can use this method to
	 * write out string representation of element subelements.
	 * 
	 * @param buffer :
	 *            the buffer to write to
	 * @param writeLoc :
	 *            indicates whether display elements should be included
	 */
	protected void addElements(StringBuffer buffer, boolean writeLoc) {
		// add elements from super class
		super.addElements(buffer, false);
		// add element left
		addElement(buffer, m_left);
		// add element right
		addElement(buffer, m_right);
	}

	// return a dom node for this element
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		// create a new xml element
		org.w3c.dom.Element result = doc.createElement("ComplexConditionalExpression");
		// add attributes and elements
		getElementContents(doc, result);
		// return completed element
		return result;
	} // getElementNode

	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result) {
		// Superclass content goes first. After it, Left precedes Right, the same order addElements
		// uses.
		super.getElementContents(doc, result);
		// add subelement left to dom
		if (m_left != null) {
			// A missing Left or Right adds no child. The logic attribute is always set, so an
			// unset value is written as "AND".
			result.appendChild(m_left.getElementNode(doc));
		}
		// add attribute logic
		result.setAttribute("logic", getStringEnumForLogic(logic));
		// add subelement right to dom
		if (m_right != null) {
			result.appendChild(m_right.getElementNode(doc));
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
		// Superclass references come first, then Left's, then Right's. With location "rule",
		// Left's expression is reported under "rule.m_left.expression".
		List<IReference> _results = new ArrayList<IReference>();
		// add other elements (left, right)
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, m_left, location + ".m_left", objectType);
		addToResults(criterion, analyserFactory, _results, m_right, location + ".m_right", objectType);
		return _results;
	}

	public boolean equals(Object obj) {
		// Left, right and logic are not compared here. hashCode follows the same rule, so the two
		// stay consistent.
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * The 'Left' element.
	 */
	public class Left extends XMLWriter implements IComplexConditionalExpression.ILeft {

		/**
		 * returns a DOM element for this instance
		 */
		public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
			// create a new xml element
			org.w3c.dom.Element result = doc.createElement("Left");
			// convert contents to dom
			getElementContents(doc, result);
			// return completed element
			return result;
		}

		/**
		 * converts subelements into a dom elements.
		 * 
		 * @param doc :
		 *            the document that the element will belong to
		 * @param result :
		 *            the element to put the subelements into
		 */
		protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result) {
			// put subelements into dom
			if (expression != null) {
				// A Left with no expression becomes an empty Left element.
				result.appendChild(expression.getElementNode(doc));
			}
		}

		/**
		 * copies state from another instance of the same class
		 * 
		 * @param obj :
		 *            the object to copy state from
		 */
		public void copyFrom(Object obj) {
			// The expression is shared, not copied. A non-Left argument throws ClassCastException.
			Left src = (Left) obj;
			// copy from subelement expression
			expression = src.expression;
		}

		/**
		 * apply a shallow clone to this object. shallow cloning involves creating a new
		 * instance of this object and copying only the attribute values from this
		 * instance into the new one.
		 * 
		 * @return a shallow clone of this object
		 */
		public Left cloneShallow() {
			// create a new instance of this class, and copy content
			Left clone = new Left();
			// Left is an inner class, so new Left() here takes the same enclosing
			// ComplexConditionalExpression as this Left.
			clone.copyFrom(this);
			return clone;
		}

		/**
		 * Creates a new instance with default attributes
		 */
		public Left() {
			super();
		}

		/**
		 * Creates a new instance and initializes all the attributes from a DOM element
		 * and its subelements.
		 */
		public Left(org.w3c.dom.Node elem, Converter converter) {
			// No attributes are read and the node is not passed to a superclass constructor. Only
			// child elements are examined.
			for (org.w3c.dom.Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
				String childName = child.getNodeName();
				// don't convert _loc temporary nodes
				if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
					continue;
				} // if
					// check if instance is already converted and cached by the enclosing expression
				Object obj = ComplexConditionalExpression.this.getConverted(child);
				// Uses the enclosing expression's cache, so nodes converted here share one store
				// with the outer constructor.
				if (obj == null) { // if not cached, convert subelement
					obj = converter.elementToObject(childName, child);
					// store in cache
					ComplexConditionalExpression.this.putConverted(child, obj);
				}
				if (obj == null || !(obj instanceof Definition)) { // if subelement
					// could not be
					// converted into
					// a
					// Definition
					childName = "Left$" + childName;
					// try to convert subelement into ( and store ) generic object
					if (obj == null) {
						// The name takes the form "Left$" plus the child name. This Left is passed
						// as the nested object's owner.
						obj = converter.elementToNestedObject(this, Left.class, childName, child);
						// store in cache
						ComplexConditionalExpression.this.putConverted(child, obj);
					} // if
				} // if
					// insert object into appropriate member variables
				if (obj instanceof ConditionalExpression) {
					// Only a ConditionalExpression is kept, the last one in document order. Other
					// children are dropped.
					expression = (ConditionalExpression) obj;
				} // if

			} // for
		} // Left

		/**
		 * returns xml element name for this class
		 */
		public String getTypeName() {
			return "Left";
		} // getTypeName

		/**
		 * add elements from dml. methods that serialize elements can use this method to
		 * write out string representation of element subelements.
		 * 
		 * @param buffer :
		 *            the buffer to write to
		 * @param writeLoc :
		 *            indicates whether display elements should be included
		 */
		protected void addElements(StringBuffer buffer, boolean writeLoc) {
			// add elements from super class
			super.addElements(buffer, false);
			// add element expression
			addElement(buffer, expression);
		}

		/**
		 * add attributes from dml. methods that serialize elements can use this method
		 * to write out string representation of element.
		 * 
		 * @param buffer :
		 *            the buffer to write to
		 */
		protected void addAttributes(StringBuffer buffer) {
			// add attributes from super class
			super.addAttributes(buffer);
		}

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
		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
				String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			// add other elements (expression)
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			addToResults(criterion, analyserFactory, _results, expression, location + ".expression", objectType);
			return _results;
		}

		/**
		 * Returns the attribute expression.
		 */
		public ConditionalExpression getExpression() {
			return expression;
		}

		/**
		 * Sets the attribute expression with the passed value.
		 */
		public void setExpression(ConditionalExpression _expression) {
			this.expression = _expression;
		}

		/**
		 * element expression
		 */
		private ConditionalExpression expression;

		public IConditionalExpression getIExpression() {
			return getExpression();
		}

	}

	/**
	 * returns member variable m_left
	 */
	public Left getLeft() {
		return m_left;
	} // getLeft

	/**
	 * sets member variable m_left to the passed value
	 */
	public void setLeft(Left newValue) {
		m_left = newValue;
	} // setLeft

	/**
	 * Left implements IComplexConditionalExpression.ILeft, so the Left is returned as is.
	 */
	public ILeft getILeft() {
		return getLeft();
	}

	/**
	 * The 'Left' element.
	 */
	private Left m_left;

	/**
	 * returns member variable logic
	 */
	public int getLogic() {
		// Integer.MAX_VALUE means the attribute was never set. It lies outside 0..1 and is
		// returned unchanged.
		return logic;
	} // getLogic

	/**
	 * sets member variable logic to the passed value
	 */
	public void setLogic(int newValue) {
		// There is no range check. Values other than 0 and 1 are written as "AND".
		logic = newValue;
	} // setLogic

	/**
	 * The 'logic' attribute.
	 */
	private int logic = Integer.MAX_VALUE;

	/**
	 * The 'Right' element.
	 */
	public class Right extends XMLWriter implements IComplexConditionalExpression.IRight {

		/**
		 * returns a DOM element for this instance
		 */
		public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
			// create a new xml element
			org.w3c.dom.Element result = doc.createElement("Right");
			// convert contents to dom
			getElementContents(doc, result);
			// return completed element
			return result;
		}

		/**
		 * converts subelements into a dom elements.
		 * 
		 * @param doc :
		 *            the document that the element will belong to
		 * @param result :
		 *            the element to put the subelements into
		 */
		protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result) {
			// put subelements into dom
			if (expression != null) {
				result.appendChild(expression.getElementNode(doc));
			}
		}

		/**
		 * copies state from another instance of the same class
		 * 
		 * @param obj :
		 *            the object to copy state from
		 */
		public void copyFrom(Object obj) {
			Right src = (Right) obj;
			// copy from subelement expression
			expression = src.expression;
		}

		/**
		 * apply a shallow clone to this object. shallow cloning involves creating a new
		 * instance of this object and copying only the attribute values from this
		 * instance into the new one.
		 * 
		 * @return a shallow clone of this object
		 */
		public Right cloneShallow() {
			// create a new instance of this class, and copy content
			Right clone = new Right();
			// Like Left, new Right() takes this Right's enclosing instance.
			clone.copyFrom(this);
			return clone;
		}

		/**
		 * Creates a new instance with default attributes
		 */
		public Right() {
			super();
		}

		/**
		 * Creates a new instance and initializes all the attributes from a DOM element
		 * and its subelements.
		 */
		public Right(org.w3c.dom.Node elem, Converter converter) {
			// Parsed like Left, using "Right$" as the prefix and the enclosing instance's cache.
			for (org.w3c.dom.Node child = elem.getFirstChild(); child != null; child = child.getNextSibling()) {
				String childName = child.getNodeName();
				// don't convert _loc temporary nodes
				if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
					continue;
				} // if
					// check if instance is already converted and cached by the enclosing expression
				Object obj = ComplexConditionalExpression.this.getConverted(child);
				if (obj == null) { // if not cached, convert subelement
					obj = converter.elementToObject(childName, child);
					// store in cache
					ComplexConditionalExpression.this.putConverted(child, obj);
				}
				if (obj == null || !(obj instanceof Definition)) { // if subelement
					// could not be
					// converted into
					// a
					// Definition
					childName = "Right$" + childName;
					// try to convert subelement into ( and store ) generic object
					if (obj == null) {
						obj = converter.elementToNestedObject(this, Right.class, childName, child);
						// store in cache
						ComplexConditionalExpression.this.putConverted(child, obj);
					} // if
				} // if
					// insert object into appropriate member variables
				if (obj instanceof ConditionalExpression) {
					// Only the last ConditionalExpression child is kept.
					expression = (ConditionalExpression) obj;
				} // if

			} // for
		} // Right

		/**
		 * returns xml element name for this class
		 */
		public String getTypeName() {
			return "Right";
		} // getTypeName

		/**
		 * add elements from dml. methods that serialize elements can use this method to
		 * write out string representation of element subelements.
		 * 
		 * @param buffer :
		 *            the buffer to write to
		 * @param writeLoc :
		 *            indicates whether display elements should be included
		 */
		protected void addElements(StringBuffer buffer, boolean writeLoc) {
			// add elements from super class
			super.addElements(buffer, false);
			// add element expression
			addElement(buffer, expression);
		}

		/**
		 * add attributes from dml. methods that serialize elements can use this method
		 * to write out string representation of element.
		 * 
		 * @param buffer :
		 *            the buffer to write to
		 */
		protected void addAttributes(StringBuffer buffer) {
			// add attributes from super class
			super.addAttributes(buffer);
		}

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
		@Override
		public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
				String location, String objectType) {
			List<IReference> _results = new ArrayList<IReference>();
			// add other elements (expression)
			_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			addToResults(criterion, analyserFactory, _results, expression, location + ".expression", objectType);
			return _results;
		}

		/**
		 * Returns the attribute expression.
		 */
		public ConditionalExpression getExpression() {
			return expression;
		}

		/**
		 * Sets the attribute expression with the passed value.
		 */
		public void setExpression(ConditionalExpression _expression) {
			this.expression = _expression;
		}

		/**
		 * element expression
		 */
		private ConditionalExpression expression;

		public IConditionalExpression getIExpression() {
			return getExpression();
		}

	}

	/**
	 * returns member variable m_right
	 */
	public Right getRight() {
		return m_right;
	} // getRight

	/**
	 * sets member variable m_right to the passed value
	 */
	public void setRight(Right newValue) {
		m_right = newValue;
	} // setRight

	public IRight getIRight() {
		return getRight();
	}

	/**
	 * The 'Right' element.
	 */
	private Right m_right;

	/**
	 * This enumeration defines default logic values
	 */
	public static final int LOGIC_AND = 0;

	public static final int LOGIC_OR = 1;

	/**
	 * Index order must match the constants: "AND" sits at LOGIC_AND (0) and "OR" at LOGIC_OR (1),
	 * because both conversions use the array position as the value.
	 */
	private static final String[] LOGIC_ENUMS = { "AND", "OR" };

	/**
	 * converts a string value into an enumeration value for logic
	 */
	public static int convertEnumForLogic(String in) {
		for (int i = 0; i < LOGIC_ENUMS.length; ++i) {
			if (in.equals(LOGIC_ENUMS[i])) {
				return i;
			} // if
		} // for
		// -1 means no match. A null argument throws NullPointerException from in.equals.
		return -1;
	} // convertEnumForLogic

	/**
	 * converts an integer enumeration value into a string enumeration value for
	 * logic
	 */
	public static String getStringEnumForLogic(int in) {
		// Any out-of-range value falls back to index 0. For example, -1 or Integer.MAX_VALUE both
		// give "AND", so parsing "XOR" and writing it back yields "AND".
		if (in < 0 || in >= LOGIC_ENUMS.length) {
			in = 0;
		} // if
		return LOGIC_ENUMS[in];
	} // getStringEnumForLogic

} // ComplexConditionalExpression
