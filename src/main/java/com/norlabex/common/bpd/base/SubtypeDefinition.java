/*
 * Holds the settings of a subtype: a violation action code with optional exception, event, value
 * and procedure names, flags for whether null and undefined pass, a validation message, and links
 * to a base FieldDefinition and a parent SubtypeDefinitionReference. The node constructor loads
 * these from a DOM element's attributes and child elements. addAttributes and addElements write
 * them to a StringBuffer, and getElementContents writes them onto a DOM element; each calls the
 * DataAdapter version first. findReferences searches the same fields, and the es* lookups check
 * static name sets before asking the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IFieldDefinition;
import com.norlabex.common.bpd.interfaces.ISubtypeDefinition;
import com.norlabex.common.bpd.interfaces.ISubtypeDefinitionReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class SubtypeDefinition extends DataAdapter
	implements ISubtypeDefinition
{
	/**
	 * The no-argument constructor leaves every field at its declared default: EXCEPTION as the
	 * action, null strings, false flags and no base type or parent.
	 */
	public SubtypeDefinition(){}
	/**
	 * Fills the fields from one DOM element. DataAdapter processes the same node first, then this
	 * constructor reads its own attributes, then scans the children for a base type and a parent
	 * subtype.
	 */
	public SubtypeDefinition(Node elementNode, Converter converter)
	{
		super(elementNode, converter);
		// Process all attributes of the node.
		NamedNodeMap attributes = elementNode.getAttributes();
		Node attributeNode = null;
		// Every attribute is optional, so an absent one keeps the field's default.
		attributeNode = attributes.getNamedItem("violationAction");
		if(attributeNode != null) 
		{
			// The match is exact and case-sensitive. "ROUND_FIRST" gives 3, but "round" gives -1,
			// and that value is written back as EXCEPTION when the object is serialised.
			this.violationAction = convertEnumForViolationAction(attributeNode.getNodeValue());
		}
		attributeNode = attributes.getNamedItem("violationException");
		if(attributeNode != null) 
		{
			this.violationException = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("violationExceptionEvent");
		if(attributeNode != null) 
		{
			this.violationExceptionEvent = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("violationValue");
		if(attributeNode != null) 
		{
			this.violationValue = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("violationEvent");
		if(attributeNode != null) 
		{
			this.violationEvent = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("violationProcedure");
		if(attributeNode != null) 
		{
			this.violationProcedure = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("nullAllowed");
		if(attributeNode != null) 
		{
			// Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" gives
			// false. The same rule applies to the other two flags.
			this.nullAllowed = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
		}
		attributeNode = attributes.getNamedItem("undefinedAllowed");
		if(attributeNode != null) 
		{
			this.undefinedAllowed = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
		}
		attributeNode = attributes.getNamedItem("validationMessage");
		if(attributeNode != null) 
		{
			this.validationMessage = attributeNode.getNodeValue();
		}
		attributeNode = attributes.getNamedItem("ignoreInvalidFormAssignment");
		if(attributeNode != null) 
		{
			this.ignoreInvalidFormAssignment = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
		}

		// Process all child elements of the node.
		Object converted;
		// Walks the direct children in document order. Only a FieldDefinition or a
		// SubtypeDefinitionReference is kept; other converted children are not stored in these
		// fields.
		for(Node childNode = elementNode.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
		{
			// Skip '#' nodes such as text and comments, and '_loc' elements.
			String name = childNode.getNodeName();
			// Node names such as #text and #comment start with '#', so this test also drops
			// whitespace between elements.
			if(!name.endsWith("_loc") && name.charAt(0) != '#')
			{
				// Reuses an object already converted for this child, if any. A new conversion is
				// stored with putConverted, so the same node is not converted twice.
				converted = this.getConverted(childNode);
				if(converted == null)
				{
					converted = converter.elementToObject(name, childNode);
					this.putConverted(childNode, converted);
				}
				// If the plain element name gives nothing, a second attempt uses the prefixed name
				// "SubtypeDefinition$<name>" and this object as the outer instance. Only that
				// second attempt's result is cached.
				if((converted == null) || (!(converted instanceof Definition)))
				{
					name = "SubtypeDefinition$" + name;
					if(converted == null)
					{
						converted = converter.elementToNestedObject(this, SubtypeDefinition.class, name, childNode);
						this.putConverted(childNode, converted);
					}
				}
				// If several children convert to the same kind, the last one wins.
				if(converted instanceof FieldDefinition)
				{
					this.baseType = (FieldDefinition)converted;
				}
				else if(converted instanceof SubtypeDefinitionReference)
				{
					this.parentSubtype = (SubtypeDefinitionReference)converted;
				}
			}
		}
	}
	public String getTypeName()
	{
		return "SubtypeDefinition";
	}
	/**
	 * Copies every subtype field after the inherited ones. baseType and parentSubtype are copied
	 * as references, so both objects share those children. A source that is not a
	 * SubtypeDefinition throws ClassCastException at the cast.
	 */
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		SubtypeDefinition typedSource = (SubtypeDefinition)source;
		this.baseType = typedSource.baseType;
		this.parentSubtype = typedSource.parentSubtype;
		this.violationAction = typedSource.violationAction;
		this.violationException = typedSource.violationException;
		this.violationExceptionEvent = typedSource.violationExceptionEvent;
		this.violationValue = typedSource.violationValue;
		this.violationEvent = typedSource.violationEvent;
		this.violationProcedure = typedSource.violationProcedure;
		this.nullAllowed = typedSource.nullAllowed;
		this.undefinedAllowed = typedSource.undefinedAllowed;
		this.validationMessage = typedSource.validationMessage;
		this.ignoreInvalidFormAssignment = typedSource.ignoreInvalidFormAssignment;
	}
	/**
	 * Appends the attributes for the StringBuffer form. violationAction goes out as its text name,
	 * so an out-of-range code such as -1 becomes "EXCEPTION".
	 */
	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes(buffer);
		addAttribute(buffer, "violationAction", getStringEnumForViolationAction(this.violationAction));
		addAttribute(buffer, "violationException", this.violationException);
		addAttribute(buffer, "violationExceptionEvent", this.violationExceptionEvent);
		addAttribute(buffer, "violationValue", this.violationValue);
		addAttribute(buffer, "violationEvent", this.violationEvent);
		addAttribute(buffer, "violationProcedure", this.violationProcedure);
		addAttribute(buffer, "nullAllowed", this.nullAllowed);
		addAttribute(buffer, "undefinedAllowed", this.undefinedAllowed);
		addAttribute(buffer, "validationMessage", this.validationMessage);
		addAttribute(buffer, "ignoreInvalidFormAssignment", this.ignoreInvalidFormAssignment);
	}
	/**
	 * Passes false to the superclass whatever addToLocale is. It then appends the base type and
	 * parent subtype elements in that order.
	 */
	protected void addElements(StringBuffer buffer, boolean addToLocale)
	{
		super.addElements(buffer, false);
		addElement(buffer, this.baseType);
		addElement(buffer, this.parentSubtype);
	}
	public Node getElementNode(Document document)
	{
		Element element = document.createElement("SubtypeDefinition");
		getElementContents(document, element);
		return element;
	}
	/**
	 * Builds the DOM form. Child elements come first and attributes after, and a null base type or
	 * parent is simply left out.
	 */
	protected void getElementContents(Document document, Element element)
	{
		super.getElementContents(document, element);
		if(this.baseType != null) 
		{
			element.appendChild(this.baseType.getElementNode(document));
		}

		if(this.parentSubtype != null) 
		{
			element.appendChild(this.parentSubtype.getElementNode(document));
		}
		// Written even when the code is out of range; that case falls back to "EXCEPTION".
		element.setAttribute("violationAction", getStringEnumForViolationAction(this.violationAction));

		if(this.violationException != null)
		{
			element.setAttribute("violationException", this.violationException + "");
		}
		if(this.violationExceptionEvent != null)
		{
			element.setAttribute("violationExceptionEvent", this.violationExceptionEvent + "");
		}
		if(this.violationValue != null)
		{
			element.setAttribute("violationValue", this.violationValue + "");
		}
		if(this.violationEvent != null)
		{
			element.setAttribute("violationEvent", this.violationEvent + "");
		}
		if(this.violationProcedure != null)
		{
			element.setAttribute("violationProcedure", this.violationProcedure + "");
		}
		// The boolean attributes are always written, even when false. The string attributes are
		// left out when null.
		element.setAttribute("nullAllowed", this.nullAllowed + "");

		element.setAttribute("undefinedAllowed", this.undefinedAllowed + "");

		if(this.validationMessage != null)
		{
			element.setAttribute("validationMessage", this.validationMessage + "");
		}
		element.setAttribute("ignoreInvalidFormAssignment", this.ignoreInvalidFormAssignment + "");
	}

	/**
	 * Collects search hits from the inherited fields, then from the two child definitions (paths
	 * end in ".baseType" and ".parentSubtype"), then from four string fields checked with the
	 * "TypeString" analyser.
	 */
	public List<IReference> findReferences(final ISearchCriterion finder, final IAnalyserFactory analysers, String path, String objectType)
	{
		final List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(finder, analysers, path, objectType));
		addToResults(finder, analysers, results, this.baseType, path+".baseType", objectType);
		addToResults(finder, analysers, results, this.parentSubtype, path+".parentSubtype", objectType);
		// The setter lets a hit rewrite this field through setViolationException, for example
		// during a rename. The three calls below follow the same pattern for their own fields.
		results.addAll(
			finder.findReferences(
				analysers.getAnalyser("TypeString"),
				getViolationException(),
				new ISetter(){public void set(String val){setViolationException(val);}},
				path,
				objectType,
				""
			)
		);
		results.addAll(
			finder.findReferences(
				analysers.getAnalyser("TypeString"),
				getViolationExceptionEvent(),
				new ISetter(){public void set(String val){setViolationExceptionEvent(val);}},
				path,
				objectType,
				""
			)
		);
		results.addAll(
			finder.findReferences(
				analysers.getAnalyser("TypeString"),
				getViolationEvent(),
				new ISetter(){public void set(String val){setViolationEvent(val);}},
				path,
				objectType,
				""
			)
		);
		results.addAll(
			finder.findReferences(
				analysers.getAnalyser("TypeString"),
				getViolationProcedure(),
				new ISetter(){public void set(String val){setViolationProcedure(val);}},
				path,
				objectType,
				""
			)
		);
		return results;
	}
	/**
	 * Equality and hashing are left to the superclass, so none of the subtype fields shown here
	 * affect them.
	 */
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
	public int hashCode()
	{
		return super.hashCode();
	}
	private FieldDefinition baseType;
	public FieldDefinition getBaseType()
	{
		return this.baseType;
	}
	public void setBaseType(FieldDefinition value)
	{
		this.baseType = value;
	}
	public IFieldDefinition getIBaseType()
	{
		return getBaseType();
	}
	private SubtypeDefinitionReference parentSubtype;
	public SubtypeDefinitionReference getParentSubtype()
	{
		return this.parentSubtype;
	}
	public void setParentSubtype(SubtypeDefinitionReference value)
	{
		this.parentSubtype = value;
	}
	public ISubtypeDefinitionReference getIParentSubtype()
	{
		return this.getParentSubtype();
	}
	/**
	 * Holds one of the VIOLATIONACTION_* codes, or -1 when the XML held unknown text.
	 */
	private int violationAction = VIOLATIONACTION_EXCEPTION;
	public int getViolationAction()
	{
		return this.violationAction;
	}
	public void setViolationAction(int value)
	{
		this.violationAction = value;
	}
	private String violationException;
	public String getViolationException()
	{
		return this.violationException;
	}
	public void setViolationException(String value)
	{
		this.violationException = value;
	}
	private String violationExceptionEvent;
	public String getViolationExceptionEvent()
	{
		return this.violationExceptionEvent;
	}
	public void setViolationExceptionEvent(String value)
	{
		this.violationExceptionEvent = value;
	}
	private String violationValue;
	public String getViolationValue()
	{
		return this.violationValue;
	}
	public void setViolationValue(String value)
	{
		this.violationValue = value;
	}
	private String violationEvent;
	public String getViolationEvent()
	{
		return this.violationEvent;
	}
	public void setViolationEvent(String value)
	{
		this.violationEvent = value;
	}
	private String violationProcedure;
	public String getViolationProcedure()
	{
		return this.violationProcedure;
	}
	public void setViolationProcedure(String value)
	{
		this.violationProcedure = value;
	}
	private boolean nullAllowed = false;
	public boolean getNullAllowed()
	{
		return this.nullAllowed;
	}
	public void setNullAllowed(boolean value)
	{
		this.nullAllowed = value;
	}
	private boolean undefinedAllowed = false;
	public boolean getUndefinedAllowed()
	{
		return this.undefinedAllowed;
	}
	public void setUndefinedAllowed(boolean value)
	{
		this.undefinedAllowed = value;
	}
	private String validationMessage;
	public String getValidationMessage()
	{
		return this.validationMessage;
	}
	public void setValidationMessage(String value)
	{
		this.validationMessage = value;
	}
	private boolean ignoreInvalidFormAssignment = false;
	private static final String esClassname = "GTSubtype";
	public boolean getIgnoreInvalidFormAssignment()
	{
		return this.ignoreInvalidFormAssignment;
	}
	public void setIgnoreInvalidFormAssignment(boolean value)
	{
		this.ignoreInvalidFormAssignment = value;
	}

	public static String getESClassname()
	{
		return "GTSubtype";
	}
	/**
	 * Holds method names checked by esHasClassMethod. The static block below fills it with four
	 * names.
	 */
	static private final Set esClassMethodParams = new HashSet();
	/**
	 * Returns true for the names in the static set and otherwise defers to the superclass. For
	 * example, "isValid" gives true here without calling super.
	 */
	public boolean esHasClassMethod(String methodName)
	{
		if(this.esClassMethodParams.contains(methodName))
		{
			return true;
		}
		return super.esHasClassMethod(methodName);
	}
	static private final Set esInstanceMethodParams = new HashSet();
	public static final String esCMcheckValueString = "checkValue";
	/**
	 * Checks esInstanceMethodParams first, then defers to the superclass. The static block adds
	 * names only to esClassMethodParams.
	 */
	public boolean esHasInstanceMethod(String methodName)
	{
		if(this.esInstanceMethodParams.contains(methodName))
		{
			return true;
		}
		return super.esHasInstanceMethod(methodName);
	}
	/**
	 * Each *Hash constant holds String.hashCode of the matching *String name, computed once when
	 * the class loads.
	 */
	public static final int esCMcheckValueHash = "checkValue".hashCode();
	public static final String esCMisValidString = "isValid";
	public static final int esCMisValidHash = "isValid".hashCode();
	public static final String esCMallowsNullString = "allowsNull";
	public static final int esCMallowsNullHash = "allowsNull".hashCode();
	public static final String esCMallowsUndefinedString = "allowsUndefined";
	public static final int esCMallowsUndefinedHash = "allowsUndefined".hashCode();
	static
	{
		esClassMethodParams.add("checkValue");
		esClassMethodParams.add("isValid");
		esClassMethodParams.add("allowsNull");
		esClassMethodParams.add("allowsUndefined");
	}
	/**
	 * Each code equals the index of its text in VIOLATIONACTION_ENUMS, so the two must keep the
	 * same order. Inserting a name in the array without renumbering would change how existing
	 * codes are read and written.
	 */
	public static final int VIOLATIONACTION_EXCEPTION = 0;
	public static final int VIOLATIONACTION_EXCEPTION_EVENT = 1;
	public static final int VIOLATIONACTION_ROUND = 2;
	public static final int VIOLATIONACTION_ROUND_FIRST = 3;
	public static final int VIOLATIONACTION_ROUND_LAST = 4;
	public static final int VIOLATIONACTION_VALUE = 5;
	public static final int VIOLATIONACTION_EVENT = 6;
	public static final int VIOLATIONACTION_PROCEDURE = 7;
	private static final String[] VIOLATIONACTION_ENUMS = new String[]{"EXCEPTION","EXCEPTION_EVENT","ROUND","ROUND_FIRST","ROUND_LAST","VALUE","EVENT","PROCEDURE"};
	/**
	 * Maps text to code by linear search: "VALUE" gives 5, and any text not in the array gives -1.
	 * A null argument throws NullPointerException.
	 */
	public static int convertEnumForViolationAction(String stringEnum)
	{
		for(int i = 0; i < VIOLATIONACTION_ENUMS.length; ++i)
		{
			if(stringEnum.equals(VIOLATIONACTION_ENUMS[i]))
			{
				return i;
			}
		}
		return -1;
	}
	/**
	 * Clamps any code below 0 or at or above the array length to 0. For example, -1 and 8 both
	 * give "EXCEPTION", so the output is always one of the eight names.
	 */
	public static String getStringEnumForViolationAction(int intEnum)
	{
		if((intEnum < 0) || (intEnum >= VIOLATIONACTION_ENUMS.length))
		{
			intEnum = 0;
		}
		return VIOLATIONACTION_ENUMS[intEnum];
	}
}
