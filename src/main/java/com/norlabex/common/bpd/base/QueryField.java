/*
 * Describes a query field as a column name, a field name and a type code that is one of STRING,
 * DATE or NUMBER. The node constructor reads these attributes and converts the type text to its
 * array index with convertEnumForType. Both writers turn the code back into text with
 * getStringEnumForType, which maps any out-of-range code to "STRING". As a result, an unset type
 * (Integer.MAX_VALUE) or an unrecognised one (-1) is written out as "STRING".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IQueryField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class QueryField extends Definition implements IQueryField
{
	// Constructors

	// =============
	public QueryField()
	{
		super();
	}

	// ================================================================
	public QueryField(Node node, Converter converter)
	{
		// Missing attributes leave their fields unchanged, so a node without a "type" attribute
		// keeps the not-set value Integer.MAX_VALUE.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("columnName");
	
		if (attribute != null)
		{
			columnName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("fieldName");
	
		if (attribute != null)
		{
			fieldName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("type");
	
		if (attribute != null)
		{
			// Unknown text gives -1 here, not Integer.MAX_VALUE; for example, "TEXT" becomes -1
			// and is later written back as "STRING".
			type = QueryField.convertEnumForType(attribute.getNodeValue());
		}
	}

	public String getTypeName()
	{
		return "QueryField";
	}

	// Attributes
	// ===========
	private String columnName;
	private String fieldName;

	// public objects methods
	// ======================

	public void copyFrom(Object object)
	{
		// Throws ClassCastException unless the argument is a QueryField, and copies the type code
		// along with the two names.
		QueryField sourceObject = (QueryField)object;
		columnName = sourceObject.columnName;
		fieldName = sourceObject.fieldName;
		type = sourceObject.type;
	}

	public QueryField cloneShallow() 
	{
		QueryField copiedObject = new QueryField();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buf)
	{
		super.addAttributes(buf);
		addAttribute(buf, "columnName", columnName);
		addAttribute(buf, "fieldName", fieldName);
		// getStringEnumForType never returns null, so the type attribute is always written, even
		// when no type was set.
		addAttribute(buf, "type", getStringEnumForType(type));
	}

	protected void addElements(StringBuffer buf, boolean localeWritten)
	{
		super.addElements(buf,false);
	}

	public Node getElementNode(Document aDocument)
	{
		Element anElement = aDocument.createElement("QueryField");
		getElementContents(aDocument,anElement);
		return anElement;
	}

	protected void getElementContents(Document aDocument, Element anElement)
	{
		if (columnName != null) {
			anElement.setAttribute("columnName",columnName+ "");
		}
		if (fieldName != null) {
			anElement.setAttribute("fieldName",fieldName+ "");
		}
		// Unlike the two names, type is set unconditionally; a value of Integer.MAX_VALUE produces
		// type="STRING".
		anElement.setAttribute("type",getStringEnumForType(type));
	}

	// metadata management
	// ===================
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String scope, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// references found by the parent definition
		_results.addAll(super.findReferences(criterion,analyserFactory,scope,objectType));
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String newValue)
	{
		columnName = newValue;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFieldName(String newValue)
	{
		fieldName = newValue;
	}

	// Type enumeration; Integer.MAX_VALUE means not set
	private int type = Integer.MAX_VALUE;
	public static final int TYPE_STRING = 0;
	public static final int TYPE_DATE = 1;
	public static final int TYPE_NUMBER = 2;

	public int getType()
	{
		return type;
	}

	public void setType(int newValue)
	{
		type = newValue;
	}

	/**
	 * The array position of each name equals its TYPE_ constant, so for example TYPE_DATE (1)
	 * indexes "DATE".
	 */
	private static final String[] TYPE_ENUMS = {
		"STRING", 
		"DATE", 
		"NUMBER", 
	};

	public static int convertEnumForType(String enumName)
	{

		// The match is a case-sensitive linear scan, so "DATE" gives 1 but "date" gives -1; a null
		// argument throws NullPointerException.
		for(int i = 0; i< TYPE_ENUMS.length; i++)
		{
			if(enumName.equals(TYPE_ENUMS[i]))
			{
				return i;
			}
		}
		return -1;

	}

	public static String getStringEnumForType(int enumInt)
	{
		// Any value outside 0 to 2, for example -1 or Integer.MAX_VALUE, is replaced by 0, which
		// yields "STRING".
		if(enumInt <0 || enumInt >= TYPE_ENUMS.length)
		{
			enumInt = 0;//Default
		}
		return TYPE_ENUMS[enumInt];
	}

	// end of QueryField generation
}
