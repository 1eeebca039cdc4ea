package com.norlabex.common.client.soap;

import FESI.Util.IAppendable;

import com.norlabex.common.util.AppendableFactory;

import java.util.Vector;

/**
 * A class for holding lists of records with named fields and values.
 */

public class StringRecordList {

	public StringRecordList(String listName) {
		_listName = listName;
		_records = new Vector<>();
	}

	public String getName() {
		return _listName;
	}

	/**
	 * Get number of records available in this list.
	 */
	public int getNumRecords() {
		return _records.size();
	}

	/**
	 * Records keep insertion order, and the same record may be added more than once.
	 */
	public void addRecord(StringRecord record) {
		_records.addElement(record);
	}

	public StringRecord recordAt(int index) {
		return _records.elementAt(index);
	}

	/**
	 * Returns a string representation of this object
	 */
	@Override
	public String toString() {
		int size = _records.size();
		// Capacity hint: three header parts plus one append per record. Each record string already
		// ends with its own newlines.
		IAppendable retval = AppendableFactory.createAppendable(3 + size, 100);
		retval.append(new String[] { "List: ", _listName, "\n" });
		for (int i = 0; i < size; i++) {
			StringRecord record = _records.elementAt(i);
			retval.append(record.toString());
		}
		return retval.toString();
	}

	private String _listName = null;
	private Vector<StringRecord> _records = null;
}
