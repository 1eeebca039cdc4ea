package com.norlabex.common.parser;

public interface WSDL {
	public static final String PORT_TYPE        = "portType";
	public static final String NAME             = "name";
	public static final String DOCUMENTATION    = "documentation";
	public static final String OPERATION        = "operation";
	public static final String MESSAGE          = "message";
	public static final String INPUT            = "input";
	public static final String OUTPUT           = "output";
	public static final String SERVICE          = "service";
	public static final String PORT             = "port";
	public static final String DEFINITIONS      = "definitions";
	public static final String PART             = "part";
	public static final String TYPE             = "type";
	public static final String TARGET_NAMESPACE = "targetNamespace";
	public static final String XMLNS            = "xmlns";
	public static final String XMLNS_SOAP       = "xmlns:soap";
	public static final String XMLNS_XSD        = "xmlns:xsd";
	public static final String XMLNS_TNS        = "xmlns:tns";
	public static final String XSD              = "xsd";
	public static final String TNS              = "tns";
	public static final String BINDING          = "binding";
	public static final String STYLE            = "style";
	public static final String LOCATION         = "location";
	public static final String ELEMENT          = "element";
	public static final String TYPES            = "types";
	public static final String BASE             = "base";
}
