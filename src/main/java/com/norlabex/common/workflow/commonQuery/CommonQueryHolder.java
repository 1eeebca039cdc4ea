/*
 * Collects query field values for one table name. Adding a value whose column name is already held
 * removes the earlier entry, so each column appears at most once.
 */
package com.norlabex.common.workflow.commonQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonQueryHolder implements Serializable {
	final static long serialVersionUID = 3206093459760846163L;

	private final List<QueryFieldValue> commonQueryValues = new ArrayList<QueryFieldValue>();
	private String tableName;

	public CommonQueryHolder(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return int
	 */
	public int getNumberOfQueryFieldValuesHeld() {
		return commonQueryValues.size();
	}
	/**
	 * @param index
	 * @return QueryFieldValue
	 */
	public QueryFieldValue getQueryFieldValue(int index) {
		// Valid indexes run from 0 to getNumberOfQueryFieldValuesHeld() minus 1, in order of
		// addition.
		return commonQueryValues.get(index);
	}

	/**
	 * @param queryFieldValue
	 */
	public void addQueryFieldValue(QueryFieldValue queryFieldValue) {
		if (commonQueryValues != null) {
			for (int i = 0; i < commonQueryValues.size(); i++) {
				QueryFieldValue temp = commonQueryValues.get(i);
				if (temp.getColumnName().equals(queryFieldValue.getColumnName()))
					commonQueryValues.remove(i);
			}
			// The value is appended last, so a replaced column moves to the end of the index
			// order.
			commonQueryValues.add(queryFieldValue);
		}
	}

	/**
	 * @return String
	 */
	public String getTableName() {
		return tableName;
	}
}
