package com.norlabex.common.parser;

public interface XSDL {
	public static final String XSD__ELEMENT                     = "xsd:element";
	public static final String XSD__ATTRIBUTE                   = "xsd:attribute";
	public static final String XSD__SEQUENCE                    = "xsd:sequence";
	public static final String XSD__COMPLEX_TYPE                = "xsd:complexType";
	public static final String XSD__COMPLEX_CONTENT             = "xsd:complexContent";
	public static final String XSD__EXTENSION                   = "xsd:extension";
	public static final String XSD__SIMPLE_TYPE                 = "xsd:simpleType";
	public static final String XSD__SCHEMA                      = "xsd:schema";
	public static final String XSD__RESTRICTION                 = "xsd:restriction";
	public static final String XSD__Enumeration                 = "xsd:enumeration";
	public static final String XSD__Pattern                     = "xsd:pattern";
	public static final String XSD__MaxInclusive                = "xsd:maxInclusive";
	public static final String XSD__MinInclusive                = "xsd:minInclusive";

	public static final String MIN_OCCURS       = "minOccurs";
	public static final String MAX_OCCURS       = "maxOccurs";
	public static final String UNBOUNDED        = "unbounded";
	public static final String BASE             = "base";
	public static final String REF              = "ref";
	public static final String VALUE            = "value";
	public static final String NILLABLE         = "nillable";
	public static final String REQUIRED         = "required";
	public static final String OPTIONAL         = "optional";
	public static final String PROHIBITED 		= "prohibited";
	public static final String DEFAULT          = "default";
	public static final String FIXED            = "fixed";
	public static final String USE              = "use";
	
	public static final String  XSD_TYPE_BOOLEAN   = "boolean";
	public static final String  XSD_TYPE_STRING    = "string";
	public static final String  XSD_TYPE_FLOAT     = "float";
	public static final String  XSD_TYPE_INTEGER   = "integer";
	public static final String  XSD_TYPE_DATE      = "date";
	
}
