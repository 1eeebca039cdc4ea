/*
 * Holds the attribute names accepted by TransportableAttributeReader. Each string is compared with
 * equals against the requested name. Each also matches, in spelling and case, the public field
 * that the direct readers return for it, for example Fieldname with a lowercase n. This is why the
 * reflection fallback, which looks fields up by exact name, resolves the same names.
 */
package com.norlabex.common.client.grasp.utils;

public class TransportableAttributeNames {
	
	 public static final String DEFAULT_VALUE = "DefaultValue";
	 /**
	  * The lowercase n matches the Fieldname field that is read directly, and getField needs the
	  * exact case.
	  */
	 public static final String FIELD_NAME = "Fieldname";
	 public static final String FLAGS = "Flags";
	 public static final String LABEL = "Label";
	 public static final String LINE_POS = "LinePos";
	 public static final String LOCALE_ID = "LocaleID";
	 public static final String NAME = "Name";
	 public static final String NODE_ID = "NodeID";
	 public static final String FORM_ID = "FormID";
	 public static final String OBJECT_ID = "ObjectID";
	 public static final String PACKAGE = "Package";
	 public static final String PARENT_ID = "ParentID";
	 public static final String VALUE = "Value";
	 public static final String VIEW_NAME = "ViewName";
	 public static final String TEXT = "Text";
	 public static final String REL = "Rel";
	 public static final String HREF = "Href";
	 public static final String TARGET = "Target";
	 public static final String DESCRIPTION = "Description";
	 public static final String ONCLICK = "OnClick";
	 public static final String COMMAND_ARG = "CommandArg";
	 public static final String COMMAND_ARG2 = "CommandArg2";
	 public static final String COMMAND_CHAR_ARG = "CommandCharArg";
	 public static final String COMMAND_CHAR_ARG2 = "CommandCharArg2";
}
