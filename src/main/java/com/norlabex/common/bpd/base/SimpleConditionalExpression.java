/*
 * Maps one DOM element to a single comparison condition and back: an attribute selector and an
 * operator held as small int codes, plus an optional FormItemReference and ValueOperand child. The
 * node constructor reads the two enum attributes by name, then walks the children, converting each
 * through the Converter and a per-node cache before keeping it by its runtime type. Serialisation
 * runs two ways, as text through addAttributes/addElements and as DOM through
 * getElementNode/getElementContents. Both write the enum codes back as names via the static lookup
 * tables, and both call the superclass first so inherited content comes before this class's own.
 */
package com.norlabex.common.bpd.base;

public class
SimpleConditionalExpression
extends  ConditionalExpression
implements com.norlabex.common.bpd.interfaces.ISimpleConditionalExpression
{
	/**
	 * Set from whichever FormItemReference child appears last, or through the setter; stays null
	 * if the element has none, and then it is skipped on DOM output.
	 */
	private com.norlabex.common.bpd.base.FormItemReference formItemReference;
	public
	SimpleConditionalExpression
	()
	{
		super();
	}
	public
	SimpleConditionalExpression
	( org.w3c.dom.Node node
	, com.norlabex.common.bpd.base.Converter converter
	)
	{
		super(node,converter);
		{
			org.w3c.dom.NamedNodeMap namedNodeMap
			= node.getAttributes();
			org.w3c.dom.Node namedNode = null;
			// A missing attribute leaves the field at its Integer.MAX_VALUE default, while an
			// unknown name stores -1; either value is written back as the first enum name.
			namedNode = namedNodeMap.getNamedItem("attributeOperand");
			if (namedNode != null)
			attributeOperand
			= convertEnumForAttributeOperand(namedNode.getNodeValue());
			namedNode = namedNodeMap.getNamedItem("operator");
			if (namedNode != null)
			operator
			= convertEnumForOperator(namedNode.getNodeValue());
		}
		{
			org.w3c.dom.Node nextNode
			= node.getFirstChild();
			// Visits every direct child in document order, so when the same type appears twice the
			// later child replaces the earlier one.
			while (nextNode != null)
			{
				String nextName = nextNode.getNodeName();
				// Children named with a "_loc" suffix and DOM pseudo-nodes such as "#text" or
				// "#comment" are ignored here and produce no field value.
				if ( nextName.endsWith("_loc")
				|| nextName.charAt(0) == '#'
				)
				;
				else
				{
					// Conversions are cached per DOM node, so a node reached again yields the same
					// object instead of being converted a second time.
					Object converted = getConverted(nextNode);
					if (converted == null)
					{
						converted
						= converter.elementToObject(nextName,nextNode);
						putConverted(nextNode,converted);
					}
					// When the generic conversion gives nothing or a non-Definition, the name is
					// qualified with this class, e.g. "valueOperand" becomes
					// "SimpleConditionalExpression$valueOperand". A nested conversion is only
					// attempted if the result is still null.
					if ( converted == null
					|| !(converted instanceof com.norlabex.common.bpd.base.Definition)
					)
					{
						nextName = "SimpleConditionalExpression$" + nextName;
						if (converted == null)
						{
							converted
							= converter.elementToNestedObject(this,com.norlabex.common.bpd.base.SimpleConditionalExpression.class,nextName,nextNode);
							putConverted(nextNode,converted);
						}
					}
					// Results of any other type are dropped without error.
					if (converted instanceof com.norlabex.common.bpd.base.FormItemReference)
					formItemReference = (com.norlabex.common.bpd.base.FormItemReference)converted;
					else
					if (converted instanceof com.norlabex.common.bpd.base.ValueOperand)
					valueOperand = (com.norlabex.common.bpd.base.ValueOperand)converted;
				}
				nextNode = nextNode.getNextSibling();
			}
		}
	}
	public String getTypeName()
	{
		return "SimpleConditionalExpression";
	}
	/**
	 * The argument must be a SimpleConditionalExpression or the cast throws. Child objects are
	 * shared by reference, not duplicated.
	 */
	public void copyFrom(Object anotherInstance)
	{
		super.copyFrom(anotherInstance);
		com.norlabex.common.bpd.base.SimpleConditionalExpression subclassInstance
		= (com.norlabex.common.bpd.base.SimpleConditionalExpression)anotherInstance;
		formItemReference = subclassInstance.formItemReference;
		attributeOperand = subclassInstance.attributeOperand;
		operator = subclassInstance.operator;
		valueOperand = subclassInstance.valueOperand;
	}
	/**
	 * Shallow: the clone and the original point at the same FormItemReference and ValueOperand
	 * instances.
	 */
	public com.norlabex.common.bpd.base.SimpleConditionalExpression cloneShallow()
	{
		com.norlabex.common.bpd.base.SimpleConditionalExpression newInstance
		= new com.norlabex.common.bpd.base.SimpleConditionalExpression();
		newInstance.copyFrom(this);
		return newInstance;
	}
	protected void addAttributes(StringBuffer sb)
	{
		super.addAttributes(sb);
		// Both enums are always written, even when never set; the Integer.MAX_VALUE default falls
		// outside the table and is written as "VALUE" and "LESS_THAN".
		addAttribute(sb,"attributeOperand",getStringEnumForAttributeOperand(attributeOperand));
		addAttribute(sb,"operator",getStringEnumForOperator(operator));
	}
	protected void addElements(StringBuffer sb,boolean localeWritten)
	{
		// Passes false whatever localeWritten holds.
		super.addElements(sb,false);
		addElement(sb,formItemReference);
		addElement(sb,valueOperand);
	}
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
	{
		org.w3c.dom.Element element = document.createElement("SimpleConditionalExpression");
		getElementContents(document,element);
		return element;
	}
	protected void getElementContents(org.w3c.dom.Document document,org.w3c.dom.Element element)
	{
		// Output order is the superclass content, then the form item child, the two attributes and
		// the value operand child.
		super.getElementContents(document,element);
		{
			if (formItemReference != null)
			element.appendChild(formItemReference.getElementNode(document));
			element.setAttribute("attributeOperand",getStringEnumForAttributeOperand(attributeOperand));
			element.setAttribute("operator",getStringEnumForOperator(operator));
			if (valueOperand != null)
			element.appendChild(valueOperand.getElementNode(document));
		}
	}
	/**
	 * Superclass matches come first, then hits under the two children, whose paths get
	 * ".formItemReference" or ".valueOperand" appended to currentLocation.
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion searchCriterion,com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory,String currentLocation,String objectType)
	{
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results
		= new java.util.ArrayList<>();
		_results.addAll
		(super.findReferences(searchCriterion,analyserFactory,currentLocation,objectType));
		addToResults(searchCriterion,analyserFactory,_results,formItemReference,currentLocation + ".formItemReference",objectType);
		addToResults(searchCriterion,analyserFactory,_results,valueOperand,currentLocation + ".valueOperand",objectType);
		return _results;
	}
	public boolean equals(Object anotherInstance)
	{
		// Equality and hash come entirely from the superclass; the fields declared here are not
		// consulted by either method.
		return super.equals(anotherInstance);
	}
	public int hashCode()
	{
		return super.hashCode();
	}
	public com.norlabex.common.bpd.base.FormItemReference getFormItemReference()
	{
		return formItemReference;
	}
	public void setFormItemReference(com.norlabex.common.bpd.base.FormItemReference input)
	{
		formItemReference = input;
	}
	public com.norlabex.common.bpd.interfaces.IFormItemReference getIFormItemReference()
	{
		return getFormItemReference();
	}
	/**
	 * Integer.MAX_VALUE marks "not set"; it is never a valid index into ATTRIBUTEOPERAND_ENUMS.
	 */
	private int attributeOperand = Integer.MAX_VALUE;
	public int getAttributeOperand()
	{
		return attributeOperand;
	}
	public void setAttributeOperand(int input)
	{
		attributeOperand = input;
	}
	private int operator = Integer.MAX_VALUE;
	private com.norlabex.common.bpd.base.ValueOperand valueOperand;
	/**
	 * Each code equals the position of its name in ATTRIBUTEOPERAND_ENUMS, so the table and these
	 * constants must change together.
	 */
	public static final int ATTRIBUTEOPERAND_VALUE = 0;
	public static final int ATTRIBUTEOPERAND_SIZE = 1;
	public static final int ATTRIBUTEOPERAND_IS_VISIBLE = 2;
	public static final int ATTRIBUTEOPERAND_IS_EDITABLE = 3;
	public static final int ATTRIBUTEOPERAND_IS_ENABLED = 4;
	public static final int ATTRIBUTEOPERAND_HAS_FOCUS = 5;
	public static final int ATTRIBUTEOPERAND_ITEM_SELECTED = 6;
	public static final int OPERATOR_LESS_THAN = 0;
	public static final int OPERATOR_GREATER_THAN = 1;
	public static final int OPERATOR_IS_EQUAL = 2;
	public static final int OPERATOR_IS_NOT_EQUAL = 3;
	public int getOperator()
	{
		return operator;
	}
	public void setOperator(int input)
	{
		operator = input;
	}
	public com.norlabex.common.bpd.base.ValueOperand getValueOperand()
	{
		return valueOperand;
	}
	public void setValueOperand(com.norlabex.common.bpd.base.ValueOperand input)
	{
		valueOperand = input;
	}
	public com.norlabex.common.bpd.interfaces.IValueOperand getIValueOperand()
	{
		return getValueOperand();
	}
	private static final String[] ATTRIBUTEOPERAND_ENUMS
	= new String[]
	{"VALUE"
	,"SIZE"
	,"IS_VISIBLE"
	,"IS_EDITABLE"
	,"IS_ENABLED"
	,"HAS_FOCUS"
	,"ITEM_SELECTED"
	};
	/**
	 * Case-sensitive linear search returning the array index, e.g. "HAS_FOCUS" gives 5; a name not
	 * in the table gives -1.
	 */
	public static int convertEnumForAttributeOperand(String str)
	{
		for (int i=0;i<ATTRIBUTEOPERAND_ENUMS.length;i++)
		{
			if (str.equals(ATTRIBUTEOPERAND_ENUMS[i]))
			return i;
		}
		return -1;
	}
	public static String getStringEnumForAttributeOperand(int value)
	{
		// Out-of-range codes are clamped to 0, e.g. 9 or -1 both yield "VALUE".
		if (value<0 || value>=ATTRIBUTEOPERAND_ENUMS.length) value = 0;
		return ATTRIBUTEOPERAND_ENUMS[value];
	}
	private static final String[] OPERATOR_ENUMS
	= new String[]
	{"LESS_THAN"
	,"GREATER_THAN"
	,"IS_EQUAL"
	,"IS_NOT_EQUAL"
	};
	/**
	 * Same scheme as the attribute table: "IS_NOT_EQUAL" gives 3, an unknown name gives -1.
	 */
	public static int convertEnumForOperator(String str)
	{
		for (int i=0;i<OPERATOR_ENUMS.length;i++)
		{
			if (str.equals(OPERATOR_ENUMS[i]))
			return i;
		}
		return -1;
	}
	public static String getStringEnumForOperator(int value)
	{
		// Any code outside 0 to 3 is written as "LESS_THAN".
		if (value<0 || value>=OPERATOR_ENUMS.length) value = 0;
		return OPERATOR_ENUMS[value];
	}
}
