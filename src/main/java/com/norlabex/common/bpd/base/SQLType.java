/*
 * Models an SQL column or parameter type that is read from and written back to XML. The
 * constructor fills the type code, the supported-type text, the size and an optional nested
 * element type from a DOM node's attributes and child elements. The serialisation methods write
 * those values out either into a text buffer or as DOM elements. The type code is an int that
 * indexes the TYPE_ENUMS name table, and convertEnumForType and getStringEnumForType translate
 * between names and codes. A nested SQLType child becomes elementType, which is written back as a
 * child element and searched under the ".elementType" property path.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISQLType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SQLType extends Definition implements ISQLType {

	public SQLType() {}
	/**
	 * Attributes are read before children. A missing attribute leaves its field at the default,
	 * and a non-numeric size makes Integer.parseInt throw NumberFormatException.
	 */
	public SQLType(org.w3c.dom.Node inElement, Converter inConverter) {
		org.w3c.dom.NamedNodeMap __attributes = inElement.getAttributes();
		Node __attribute = null;

		__attribute = __attributes.getNamedItem("type");
		if (__attribute != null) {
			// An unrecognised type name stores -1 here, which later writes out as "BIGINT" because
			// getStringEnumForType maps out-of-range codes to index 0.
			type = convertEnumForType(__attribute.getNodeValue());
		}

		__attribute = __attributes.getNamedItem("supportedType");
		if (__attribute != null) {
			supportedType = __attribute.getNodeValue();
		}

		__attribute = __attributes.getNamedItem("size");
		if (__attribute != null) {
			size = (Integer.parseInt(__attribute.getNodeValue()));
		}

		for (Node child = inElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			String elementName = child.getNodeName();
			// Skips children whose names end in "_loc" and DOM nodes whose names start with '#',
			// such as text and comment nodes.
			if (!(elementName.endsWith("_loc")) && (elementName.charAt(0) != '#')) {
				// The per-node conversion cache is checked first so a child converted earlier is
				// reused; only on a miss is the converter asked, and its result is then recorded.
				Object convertedElement = getConverted(child);
				if (convertedElement == null) {
					convertedElement = inConverter.elementToObject(elementName, child);
					putConverted(child, convertedElement);

				}
				// When generic conversion yields null or a non-Definition, the name becomes
				// "SQLType$name", but only a null result is retried as a nested object of this
				// class; a non-null non-Definition is kept as is.
				if ((convertedElement == null) || !(convertedElement instanceof Definition)) {
					elementName = "SQLType$" + elementName;
					if (convertedElement == null) {
						convertedElement = inConverter.elementToNestedObject(this, SQLType.class, elementName, child);
						putConverted(child, convertedElement);
					}
				}

				// Only SQLType children are kept, and if several appear the last one in document
				// order wins.
				if (convertedElement instanceof SQLType) {
					elementType = (SQLType) convertedElement;
				}
			}
		}
	}

	public String getTypeName() {return "SQLType";}


	/**
	 * The source must be an SQLType or the cast throws ClassCastException. elementType is copied
	 * as a reference, so source and copy share one nested object.
	 */
	public void copyFrom(Object inFromModelElement) {
		SQLType __source = ( SQLType)inFromModelElement;
		type = __source.type;
		supportedType = __source.supportedType;
		size = __source.size;
		elementType = __source.elementType;
		scale = __source.scale;
	}

	public SQLType cloneShallow() {
		SQLType __result = new SQLType();
		__result.copyFrom(this);
		return __result;
	}

	protected void addAttributes(StringBuffer ioResult) {
		super.addAttributes(ioResult);
		addAttribute(ioResult, "type", getStringEnumForType(type));
		addAttribute(ioResult, "supportedType", supportedType);
		addAttribute(ioResult, "size", size);
	}

	protected void addElements(StringBuffer ioResult, boolean localeWritten) {
		// Always passes false to the superclass, whatever localeWritten holds.
		super.addElements(ioResult, false);
		addElement(ioResult, elementType);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document inDocument) {
		Element __result = inDocument.createElement("SQLType");
		getElementContents(inDocument, __result);
		return __result;
	}

	/**
	 * Writes type and size on every call, but supportedType only when it is non-null. A present
	 * element type is appended as a child built by its own getElementNode.
	 */
	protected void getElementContents(org.w3c.dom.Document inDocument, Element ioElement) {
		ioElement.setAttribute("type", getStringEnumForType(type));
		if (supportedType != null) ioElement.setAttribute("supportedType", supportedType + "");
		ioElement.setAttribute("size", size + "");

		if (elementType != null) ioElement.appendChild (elementType.getElementNode(inDocument));
	}



	public List<IReference> findReferences(ISearchCriterion inSearchArgument, IAnalyserFactory inAnalyserFactory, String inReferencedByProperty, String inPropertySubtype) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(inSearchArgument, inAnalyserFactory, inReferencedByProperty, inPropertySubtype));
		// Extends the caller's property path, so hits found through "column" are reported under
		// "column.elementType".
		addToResults(inSearchArgument, inAnalyserFactory, _results, elementType, inReferencedByProperty + ".elementType", inPropertySubtype);
		return _results;
	}


	public boolean equals(Object inObject) {
		return super.equals(inObject);
	}

	public int hashCode() {
		return super.hashCode();
	}

	
	/**
	 * Integer.MAX_VALUE lies outside the table range, so a type never set writes out as "BIGINT".
	 */
	private int type = Integer.MAX_VALUE; ;
	private String supportedType;
	public int getType() {
		return type;
	}

	public void setType(int newType) {
		type = newType;
	}

	public String getSupportedType() {
		return supportedType;
	}

	public void setSupportedType(String newSupportedType) {
		supportedType = newSupportedType;
	}

	private int size = 0; ;
	private SQLType elementType;
	public int getSize() {
		return size;
	}

	public void setSize(int newSize) {
		size = newSize;
	}

	public SQLType getElementType() {
		return elementType;
	}

	public void setElementType(SQLType newElementType) {
		elementType = newElementType;
	}

	public ISQLType getIElementType() {
		return getElementType();
	}
	private int scale = 0;public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		scale = newScale;
	}


	/**
	 * Each code equals the index of its name in TYPE_ENUMS, so both lists must stay in the same
	 * order.
	 */
	public static final int TYPE_BIGINT = 0;
	public static final int TYPE_BINARY = 1;
	public static final int TYPE_BIT = 2;
	public static final int TYPE_CHAR = 3;
	public static final int TYPE_DATE = 4;
	public static final int TYPE_DECIMAL = 5;
	public static final int TYPE_DOUBLE = 6;
	public static final int TYPE_FLOAT = 7;
	public static final int TYPE_INTEGER = 8;
	public static final int TYPE_LONGVARBINARY = 9;
	public static final int TYPE_LONGVARCHAR = 10;
	public static final int TYPE_NUMERIC = 11;
	public static final int TYPE_OTHER = 12;
	public static final int TYPE_REAL = 13;
	public static final int TYPE_SMALLINT = 14;
	public static final int TYPE_TIME = 15;
	public static final int TYPE_TIMESTAMP = 16;
	public static final int TYPE_TINYINT = 17;
	public static final int TYPE_VARBINARY = 18;
	public static final int TYPE_VARCHAR = 19;
	public static final int TYPE_RESULTSET = 20;
	public static final int TYPE_BLOB = 21;
	public static final int TYPE_CLOB = 22;
	public static final int TYPE_NULL = 23;
	public static final int TYPE_PLSQLTABLE = 24;
	public static final int TYPE_MULTI_RESULTSETS = 25;
	public static final int TYPE_ROWID = 26;
	public static final int TYPE_NVARCHAR = 27;
	public static final int TYPE_NCHAR = 28;
	private static final String[] TYPE_ENUMS = new String[]{"BIGINT", "BINARY", "BIT", "CHAR", "DATE", "DECIMAL", "DOUBLE", "FLOAT", "INTEGER", "LONGVARBINARY", "LONGVARCHAR", "NUMERIC", "OTHER", "REAL", "SMALLINT", "TIME", "TIMESTAMP", "TINYINT", "VARBINARY", "VARCHAR", "RESULTSET", "BLOB", "CLOB", "NULL", "PLSQLTABLE", "MULTI_RESULTSETS", "ROWID", "NVARCHAR", "NCHAR"};

	/**
	 * Linear, case-sensitive search: "VARCHAR" returns 19, while "varchar" or an unknown name
	 * returns -1. A null name throws NullPointerException.
	 */
	public static int convertEnumForType(String inEnum) {
		for (int i = 0; i < TYPE_ENUMS.length; i++) {
			if (inEnum.equals(TYPE_ENUMS[i])) return i;
		}
		return -1;
	}

	public static String getStringEnumForType(int inEnum) {
		// getStringEnumForType(19) gives "VARCHAR", but both -1 and Integer.MAX_VALUE give
		// "BIGINT".
		if (inEnum < 0 || inEnum >= TYPE_ENUMS.length) inEnum = 0;
		return TYPE_ENUMS[inEnum];
	}

}
