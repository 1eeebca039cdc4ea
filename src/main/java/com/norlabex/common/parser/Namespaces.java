package com.norlabex.common.parser;

public interface Namespaces {
	public static final String NS_URI_WSDL = "http://schemas.xmlsoap.org/wsdl/";
	public static final String NS_URI_SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";
	public static final String NS_URI_HTTP = "http://schemas.xmlsoap.org/wsdl/http/";
	public static final String NS_URI_MIME = "http://schemas.xmlsoap.org/wsdl/mime/";
	public static final String NS_URI_SOAPENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String NS_URI_SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String NS_URI_XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String NS_URI_XSD = "http://www.w3.org/2001/XMLSchema";
}
