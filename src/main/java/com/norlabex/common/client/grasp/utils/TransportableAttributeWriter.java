/*
 * Sets a named attribute on a transportable object from a string name and an untyped value.
 * writeAttributeValue picks a type-specific helper with instanceof. Each helper recognises a few
 * attribute names, casts the value and calls the matching setter, and returns true only when it
 * did so. An unrecognised name, or a transportable of none of the five listed types, falls through
 * to a reflective write of the public field with that name.
 */
package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.client.grasp.FORM_BUTTONS_Transportable;
import com.norlabex.common.client.grasp.FORM_FIELDS_Transportable;
import com.norlabex.common.client.grasp.FORM_LABELS_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_VALUE_Transportable;
import com.norlabex.common.client.grasp.Transportable;
import com.norlabex.common.client.grasp.WEB_LINK_Transportable;

import java.lang.reflect.Field;

public class TransportableAttributeWriter  {

	/**
	 * Example: writing "NodeID" with 1001 on a tree value reaches writeFormTreeValue, which only
	 * knows "Value" and returns false, so the reflective path sets the public NodeID field
	 * instead. Reflection exceptions propagate to the caller unchanged.
	 */
	public static void writeAttributeValue(String attribute,
			Transportable transportable, Object value)
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		boolean successful = false;
		// The checks run in order and the first match wins. A null transportable matches none of
		// them and then fails with NullPointerException at getClass() in the reflective path.
		if (transportable instanceof FORM_BUTTONS_Transportable) {
			successful = writeFormButtonValue(attribute, transportable, value);
		} else if (transportable instanceof FORM_LABELS_Transportable) {
			successful = writeFormLabelValue(attribute, transportable, value);
		} else if (transportable instanceof FORM_FIELDS_Transportable) {
			successful = writeFormFieldValue(attribute, transportable, value);
		} else if (transportable instanceof FORM_TREE_VALUE_Transportable) {
			successful = writeFormTreeValue(attribute, transportable, value);
		} else if (transportable instanceof WEB_LINK_Transportable) {
			successful = writeWebLinkValue(attribute, transportable, value);
		}
		if (successful == false) {
			writeAttributeWithReflection(attribute, transportable, value);
		}
	
	}

	private static boolean writeFormButtonValue(String attribute,
			Transportable transportable, Object value) {
		boolean successful = false;
		FORM_BUTTONS_Transportable formButtons = (FORM_BUTTONS_Transportable) transportable;
		if ("Label".equals(attribute)) {
			// A value of the wrong type makes this cast, and the casts in the other helpers, throw
			// ClassCastException, which is not caught and does not lead to the reflective
			// fallback.
			formButtons.setLabel((String) value);
			successful = true;
		}
		return successful;
	}

	private static boolean writeFormLabelValue(String attribute,
			Transportable transportable, Object value) {
		boolean successful = false;
		FORM_LABELS_Transportable formLabels = (FORM_LABELS_Transportable) transportable;
		// Names are compared with equals on the literal, so matching is case-sensitive and a null
		// attribute matches nothing.
		if ("Flags".equals(attribute)) {
			formLabels.setFlags((Integer) value);
			successful = true;
		} else if ("Label".equals(attribute)) {
			formLabels.setLabel((String) value);
			successful = true;
		}
		return successful;
	}

	private static boolean writeFormFieldValue(String attribute,
			Transportable transportable, Object value) {
		boolean successful = false;
		FORM_FIELDS_Transportable formField = (FORM_FIELDS_Transportable) transportable;
		if ("Flags".equals(attribute)) {
			formField.setFlags((Integer) value);
			successful = true;
		} else if ("Label".equals(attribute)) {
			formField.setLabel((String) value);
			successful = true;
		}
		return successful;
	}

	private static boolean writeWebLinkValue(String attribute,
			Transportable transportable, Object value) {
		boolean successful = false;
		WEB_LINK_Transportable webLink = (WEB_LINK_Transportable) transportable;
		if ("Text".equals(attribute)) {
			webLink.setText((String) value);
			successful = true;
		} else if ("Href".equals(attribute)) {
			webLink.setHref((String) value);
			successful = true;
		} else if ("Target".equals(attribute)) {
			webLink.setTarget((String) value);
			successful = true;
		} else if ("Rel".equals(attribute)) {
			webLink.setRel((String) value);
			successful = true;
		} else if ("Description".equals(attribute)) {
			webLink.setDescription((String) value);
			successful = true;
		} else if ("OnClick".equals(attribute)) {
			webLink.setOnClick((String) value);
			successful = true;
		}
		return successful;
	}

	private static boolean writeFormTreeValue(String attribute,
			Transportable transportable, Object value) {
		boolean successful = false;
		FORM_TREE_VALUE_Transportable treeValue = (FORM_TREE_VALUE_Transportable) transportable;
		// Only "Value" has a named branch for tree values; every other attribute of this type goes
		// through reflection.
		if ("Value".equals(attribute)) {
			treeValue.setValue((String) value);
			successful = true;
		}
		return successful;
	}

	private static void writeAttributeWithReflection(String attribute,
			Transportable transportable, Object value) throws SecurityException,NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException {
		
		// getField finds only public fields, including inherited ones, and throws
		// NoSuchFieldException when none has this exact name.
		Field field = transportable.getClass().getField(attribute);
		// Field.set unwraps the value for a primitive field and throws IllegalArgumentException if
		// it can't be converted; this path writes the field directly without calling any setter.
		field.set(transportable, value);
	}

}
