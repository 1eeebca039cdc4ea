package com.norlabex.common.client.soap;

/**
 * A named string value of a StringRecord.
 */
public class StringField {

	public StringField(String name, String value) {
		_name = name;
		_value = value;
	}

	public String getName() {
		return _name;
	}

	public String getValue() {
		return _value;
	}

	private String _name = null;

	private String _value = null;
}
