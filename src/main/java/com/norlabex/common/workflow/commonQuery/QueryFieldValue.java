package com.norlabex.common.workflow.commonQuery;

import java.io.Serializable;

/**
 * Column, type and value can all be changed after construction; the value may be any object,
 * including null.
 */
public class QueryFieldValue implements Serializable {
	final static long serialVersionUID = 3206093459760846163L;
	private String columnName;
		private int    type;
	private Object value;

	/**
	 * Creates a new instance.
	 * @param columnName
	 *            attribute
	 * @param type
	 *            the column type
	 * @param value
	 *            the query field value
	 */
	public QueryFieldValue(String columnName, int type, Object value) {
		this.value = value;
		this.type  = type;
		this.columnName = columnName;
	}

	/**
	 * @return the column name
	 */
	public String getColumnName() {
		return columnName;
		
	}

	/**
	 * @return the column type
	 **/
	public int getType() {
		return type;	}

	/**
	 * @return the query field value
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Set the column name
	 */
	public void setColumnName(String columnName) {
	    // CommonQueryHolder compares column names only when a value is added, so renaming a held
	    // value is not checked against the others.
	    this.columnName = columnName;
	}

	/**
	 * Set the column type
	 */
	public void setType(int type) {
	    this.type = type;
	}

	/**
	 * Set the query field value
	 */
	public void setValue(Object value) {
	    this.value = value;
	}
}
