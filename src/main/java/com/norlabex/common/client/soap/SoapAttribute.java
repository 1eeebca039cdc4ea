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
		// An element without an id (no attribute gives "") counts as number 0.
		int pos = id.indexOf("id");
		if (pos < 0)
			return 0;
		return Integer.parseInt(id.substring(pos + 2));
	}
}
