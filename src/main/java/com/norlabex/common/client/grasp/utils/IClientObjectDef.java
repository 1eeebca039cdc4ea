/*
 * Holds the string literals that make up the client object definition text. These are the section
 * prefixes, separators, field type prefixes, direction suffixes and return type codes that
 * ClientObjectDefWriter inherits by implementing this interface.
 */
package com.norlabex.common.client.grasp.utils;

public interface IClientObjectDef {

	// literals
	public static final String CLASS_NAME = "CLASS: ";
	public static final String NEW_LINE = "\n";
	public static final String LOCAL_IDS = "LOCAL_IDS: ";
	public static final String LISTS = "LISTS: ";
	public static final String TYPES = "TYPES: ";
	/**
	 * Appended after each record field name in the TYPES section.
	 */
	public static final String TYPE_DIR = " type_dir";
	public static final String DELIMITER = ",";
	/**
	 * The direction literals carry spaces on both sides, so a parameter string ends with a space.
	 */
	public static final String DIRECTION_OUT = " OUT ";
	public static final String DIRECTION_INOUT = " INOUT ";
	public static final String DIRECTION_IN = " IN ";
	/**
	 * The type prefixes end with a space that separates the type from the field name.
	 */
	public static final String CHAR_FIELD = "char ";
	public static final String FLOAT_FIELD = "float ";
	public static final String INT_FIELD = "int ";
	/**
	 * Return codes map as follows: 0 is none or other, 1 is string, 2 is integer, 3 is float.
	 */
	public static final String RETURN_TYPE_0 = "0";
	public static final String RETURN_TYPE_3 = "3";
	public static final String RETURN_TYPE_2 = "2";
	public static final String RETURN_TYPE_1 = "1";
	/**
	 * Fills the third slot of every procedure and event entry.
	 */
	public static final String NULL = "NULL";
	public static final String FUNCTIONS = "FUNCTIONS: ";
	public static final String SEMI_COLON = ";";
	public static final String SPACE = " ";

}
