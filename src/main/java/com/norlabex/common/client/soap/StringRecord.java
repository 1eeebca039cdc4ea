/*
 * Holds a named record as an ordered list of name/value fields, which SoapWriter.addRecord reads
 * through getNumFields and fieldAt to emit one child element per field. Fields keep insertion
 * order in a Vector, and toString prints the record name followed by one field per line.
 */
package com.norlabex.common.client.soap;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.util.Vector;

/**
 * A class for holding data records with named fields and values.
 */

public class StringRecord {

	public StringRecord(String recordName) {
		_recordName = recordName;
		_fields = new Vector<>();
	}

	public String getName() {
		return _recordName;
	}

	public void addField(String fieldName, String fieldValue) {
		StringField field = new StringField(fieldName, fieldValue);
		// Duplicate field names are kept as separate entries.
		_fields.addElement(field);
	}

	public int getNumFields() {
		return _fields.size();
	}

	public StringField fieldAt(int index) {
		return _fields.elementAt(index);
	}

	/**
	 * Returns a string representation of this object
	 */
	@Override
	public String toString() {
		int size = _fields.size();
		// The first size matches the pieces appended below: three header strings plus a field
		// string and a newline per field.
		IAppendable retval = AppendableFactory.createAppendable(3 + size * 2, 100);
		retval.append(new String[] { "Record: ", _recordName, " Fields:\n" });
		for (int i = 0; i < size; i++) {
			StringField field = _fields.elementAt(i);
			retval.append(field.toString());
			retval.append("\n");
		}
		return retval.toString();
	}

	private String _recordName = null;
	private Vector<StringField> _fields = null;
}
