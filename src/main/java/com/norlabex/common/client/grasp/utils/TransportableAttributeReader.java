/*
 * Reads one named attribute from a transportable without the caller knowing its concrete type.
 * readAttributeValue picks a per-type reader by testing instanceof in a fixed order. That reader
 * compares the name against TransportableAttributeNames and returns the matching public field, or
 * null when the name is unknown. A null result falls through to a reflective public-field lookup,
 * unless checkForValidNull says null is a legitimate answer for that type and name. All methods
 * are static and keep no state.
 */
package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.client.grasp.COMMAND_Transportable;
import com.norlabex.common.client.grasp.CONTROL_SETTING_Transportable;
import com.norlabex.common.client.grasp.FORM_BUTTONS_Transportable;
import com.norlabex.common.client.grasp.FORM_FIELDS_Transportable;
import com.norlabex.common.client.grasp.FORM_HEAD_Transportable;
import com.norlabex.common.client.grasp.FORM_LABELS_Transportable;
import com.norlabex.common.client.grasp.FORM_LIST_VALUE_Transportable;
import com.norlabex.common.client.grasp.FORM_OBJECT_Transportable;
import com.norlabex.common.client.grasp.FORM_SCROLL_Transportable;
import com.norlabex.common.client.grasp.FORM_TEXT_VALUE_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_IMAGE_LIST_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_VALUE_Transportable;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.client.grasp.WEB_LINK_Transportable;

import java.lang.reflect.Field;

public class TransportableAttributeReader {

	/**
	 * The first instanceof test that matches wins, so a class that is a subtype of two listed
	 * types is read by the earlier branch. Any exception comes only from the reflection fallback
	 * and is passed to the caller unchanged.
	 */
	public static Object readAttributeValue(String fieldName, Transportable transportable) throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException {

		Object value = null;

		// Known transportables are read directly; reflection is only the fallback
		if ( transportable instanceof FORM_FIELDS_Transportable )
			value = readFormFieldValue(fieldName, transportable);
		else if ( transportable instanceof FORM_TREE_VALUE_Transportable )
			value = readFormTreeValueValue(fieldName, transportable);
		else if ( transportable instanceof FORM_HEAD_Transportable )
			value = readFormHeadValue(fieldName, transportable);
		else if ( transportable instanceof FORM_LABELS_Transportable )
			value = readFormLabelValue(fieldName, transportable);
		else if ( transportable instanceof FORM_BUTTONS_Transportable )
			value = readFormButtonValue(fieldName, transportable);
		else if ( transportable instanceof FORM_TREE_Transportable )
			value = readFormTreeValue(fieldName, transportable);
		else if ( transportable instanceof FORM_TREE_IMAGE_LIST_Transportable )
			value = readFormTreeImageListValue(fieldName, transportable);
		else if ( transportable instanceof FORM_OBJECT_Transportable )
			value = readFormObjectValue(fieldName, transportable);
		else if ( transportable instanceof FORM_SCROLL_Transportable )
			value = readFormScrollValue(fieldName, transportable);
		else if ( transportable instanceof FORM_LIST_VALUE_Transportable )
			value = readFormListValueValue(fieldName, transportable);
		else if ( transportable instanceof FORM_TEXT_VALUE_Transportable )
			value = readFormTextValueValue(fieldName, transportable);
		else if ( transportable instanceof COMMAND_Transportable )
			value = readCommandValue(fieldName, transportable);
		else if ( transportable instanceof CONTROL_SETTING_Transportable )
			value = readControlValue(fieldName, transportable);
		else if ( transportable instanceof WEB_LINK_Transportable )
			value = readWebLinkValue(fieldName, transportable);

		// Examples: a FORM_FIELDS_Transportable with a null Fieldname returns null straight away.
		// An unknown name such as Foo gives null from the direct reader, and getField then throws
		// NoSuchFieldException. A transportable of a type not in the chain goes straight to
		// reflection.
		if ( value == null
				// make sure this item has a valid null value (actual null value)
				&& !checkForValidNull(fieldName, transportable) )
			value = readAttributeWithReflection(fieldName, transportable);

		return value;
	}

	/**
	 * This method will check for field values that are allowed to be null
	 */
	private static boolean checkForValidNull(String fieldName, Transportable transportable) {

		// Only two pairs accept a null: Fieldname on FORM_FIELDS and Label on FORM_LABELS. A null
		// from any other pair, including Label on FORM_FIELDS, is passed to the reflection lookup.
		boolean valid = false;
		if ( transportable instanceof FORM_FIELDS_Transportable
				&& TransportableAttributeNames.FIELD_NAME.equals(fieldName) )
			valid = true;
		else if ( transportable instanceof FORM_LABELS_Transportable
				&& TransportableAttributeNames.LABEL.equals(fieldName) )
			valid = true;
		return valid;
	}

	/**
	 * Supports Flags, Label, FormID, LocaleID, Name, ObjectID, Fieldname and DefaultValue; any
	 * other name returns null and so goes to reflection.
	 */
	private static Object readFormFieldValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_FIELDS_Transportable t = (FORM_FIELDS_Transportable)transportable;
		if ( TransportableAttributeNames.FLAGS.equals(fieldName) )
			value = t.Flags;
		else if ( TransportableAttributeNames.LABEL.equals(fieldName) )
			value = t.Label;
		else if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.FIELD_NAME.equals(fieldName) )
			value = t.Fieldname;
		else if ( TransportableAttributeNames.DEFAULT_VALUE.equals(fieldName) )
			value = t.DefaultValue;

		return value;
	}

	/**
	 * Web links have no Flags or Label but add Text, Href, Rel, Target, Description and OnClick to
	 * the shared id and name attributes.
	 */
	private static Object readWebLinkValue(String fieldName, Transportable transportable) {

		Object value = null;
		WEB_LINK_Transportable t  = (WEB_LINK_Transportable)transportable;
		if ( TransportableAttributeNames.TEXT.equals(fieldName) )
			value = t.Text;
		else if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.HREF.equals(fieldName) )
			value = t.Href;
		else if ( TransportableAttributeNames.REL.equals(fieldName) )
			value = t.Rel;
		else if ( TransportableAttributeNames.TARGET.equals(fieldName) )
			value = t.Target;
		else if ( TransportableAttributeNames.DESCRIPTION.equals(fieldName))
			value = t.Description;
		else if ( TransportableAttributeNames.ONCLICK.equals(fieldName))
			value = t.OnClick;

		return value;
	}

	/**
	 * Tree values are addressed by NodeID and ParentID; LocaleID and Name are not handled here and
	 * go to reflection.
	 */
	private static Object readFormTreeValueValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_TREE_VALUE_Transportable t = (FORM_TREE_VALUE_Transportable)transportable;
		if ( TransportableAttributeNames.NODE_ID.equals(fieldName) )
			value = t.NodeID;
		else if ( TransportableAttributeNames.PARENT_ID.equals(fieldName))
			value = t.ParentID;
		else if (TransportableAttributeNames.OBJECT_ID.equals(fieldName))
			value = t.ObjectID;
		else if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.VALUE.equals(fieldName) )
			value = t.Value;

		return value;
	}

	/**
	 * Form heads are the only type here that answers Package; they have no ObjectID branch.
	 */
	private static Object readFormHeadValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_HEAD_Transportable t = (FORM_HEAD_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.PACKAGE.equals(fieldName) )
			value = t.Package;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;

		return value;
	}

	/**
	 * Label null is accepted as a result for this type by checkForValidNull; Flags is also handled
	 * here.
	 */
	private static Object readFormLabelValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_LABELS_Transportable t = (FORM_LABELS_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;
		else if ( TransportableAttributeNames.LABEL.equals(fieldName) )
			value = t.Label;
		else if ( TransportableAttributeNames.FLAGS.equals(fieldName) )
			value = t.Flags;

		return value;
	}

	/**
	 * Handles only FormID, LocaleID, ObjectID and Name.
	 */
	private static Object readFormButtonValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_BUTTONS_Transportable t = (FORM_BUTTONS_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;

		return value;
	}

	/**
	 * Handles the same four names as the button reader.
	 */
	private static Object readFormTreeValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_TREE_Transportable t = (FORM_TREE_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;

		return value;
	}

	/**
	 * FormID is the only name read directly; every other name, or a null FormID, goes to
	 * reflection.
	 */
	private static Object readFormTreeImageListValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_TREE_IMAGE_LIST_Transportable t = (FORM_TREE_IMAGE_LIST_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;

		return value;
	}

	/**
	 * Handles only FormID, LocaleID, ObjectID and Name.
	 */
	private static Object readFormObjectValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_OBJECT_Transportable t = (FORM_OBJECT_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;

		return value;
	}

	/**
	 * Handles only FormID, LocaleID, ObjectID and Name.
	 */
	private static Object readFormScrollValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_SCROLL_Transportable t = (FORM_SCROLL_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.LOCALE_ID.equals(fieldName) )
			value = t.LocaleID;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;

		return value;
	}

	/**
	 * Handles FormID, Fieldname and ObjectID. Unlike FORM_FIELDS, a null Fieldname here is not
	 * accepted and goes to reflection.
	 */
	private static Object readFormTextValueValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_TEXT_VALUE_Transportable t = (FORM_TEXT_VALUE_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.FIELD_NAME.equals(fieldName) )
			value = t.Fieldname;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;

		return value;
	}

	/**
	 * Handles FormID, ViewName, ObjectID, LinePos and Value.
	 */
	private static Object readFormListValueValue(String fieldName, Transportable transportable) {

		Object value = null;
		FORM_LIST_VALUE_Transportable t = (FORM_LIST_VALUE_Transportable)transportable;
		if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;
		else if ( TransportableAttributeNames.VIEW_NAME.equals(fieldName) )
			value = t.ViewName;
		else if ( TransportableAttributeNames.OBJECT_ID.equals(fieldName) )
			value = t.ObjectID;
		else if ( TransportableAttributeNames.LINE_POS.equals(fieldName) )
			value = t.LinePos;
		else if ( TransportableAttributeNames.VALUE.equals(fieldName) )
			value = t.Value;

		return value;
	}

	/**
	 * Only the four command argument names are read directly; FormID, Name and the rest go to
	 * reflection.
	 */
	private static Object readCommandValue(String fieldName, Transportable transportable) {

		Object value = null;
		COMMAND_Transportable t = (COMMAND_Transportable)transportable;
		if ( TransportableAttributeNames.COMMAND_ARG.equals(fieldName) )
			value = t.CommandArg;
		else if ( TransportableAttributeNames.COMMAND_ARG2.equals(fieldName) )
			value = t.CommandArg2;
		else if ( TransportableAttributeNames.COMMAND_CHAR_ARG.equals(fieldName) )
			value = t.CommandCharArg;
		else if ( TransportableAttributeNames.COMMAND_CHAR_ARG2.equals(fieldName) )
			value = t.CommandCharArg2;

		return value;
	}

	/**
	 * Handles Value, Name and FormID.
	 */
	private static Object readControlValue(String fieldName, Transportable transportable) {

		Object value = null;
		CONTROL_SETTING_Transportable t = (CONTROL_SETTING_Transportable)transportable;
		if ( TransportableAttributeNames.VALUE.equals(fieldName) )
			value = t.Value;
		else if ( TransportableAttributeNames.NAME.equals(fieldName) )
			value = t.Name;
		else if ( TransportableAttributeNames.FORM_ID.equals(fieldName) )
			value = t.FormID;

		return value;
	}


	private static Object readAttributeWithReflection(String fieldName,Transportable transportable) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		// getField is case-sensitive and sees public fields only, including inherited ones, on the
		// runtime class. An unknown or non-public name throws NoSuchFieldException, and Field.get
		// boxes a primitive value.
		Field field = transportable.getClass().getField(fieldName);
		return field.get(transportable);
	}

}
