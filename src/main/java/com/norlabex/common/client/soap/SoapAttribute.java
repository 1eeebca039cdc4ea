package com.norlabex.common.client.soap;

/**
 * Builds and reads the values of the SOAP id and href attributes: element n has id "idn" and is
 * referred to by href "#idn".
 */
public class SoapAttribute {

	public static String idAttributeValue(int idNo) {
		return "id" + idNo;
	}

	public static String refAttributeValue(int idNo) {
		return "#id" + idNo;
	}

	public static int idToIdNo(String id) {
		return Integer.parseInt(id.substring(id.indexOf("id") + 2));
	}
}
