/*
 * Checks that TransportableAttributeWriter.writeAttributeValue stores a value given by attribute
 * name. Each test builds a fresh transportable, writes one attribute and then reads the public
 * field directly. A test therefore passes only if the setter the writer calls stores into that
 * same field. Every case here matches a named branch in a type-specific helper, so the reflective
 * fallback is not exercised.
 */
package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.client.grasp.FORM_BUTTONS_Transportable;
import com.norlabex.common.client.grasp.FORM_FIELDS_Transportable;
import com.norlabex.common.client.grasp.FORM_LABELS_Transportable;
import com.norlabex.common.client.grasp.WEB_LINK_Transportable;

import junit.framework.TestCase;

/**
 * Runs under JUnit 3, where each public method whose name starts with "test" is a separate case
 * with its own objects.
 */
public class TransportableAttributeWriterTest extends TestCase {

	public void testReadAttributeCategoryFormButtonFieldLabel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		// Buttons have a single named branch, "Label", so this test covers the whole of
		// writeFormButtonValue.
		FORM_BUTTONS_Transportable formButton = new FORM_BUTTONS_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Label",
				formButton, "labelValue");
		assertEquals("labelValue", formButton.Label);
	}
	
	public void testReadAttributeCategoryFormBLabelFieldLabel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_LABELS_Transportable formLabel = new FORM_LABELS_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Label",
				formLabel, "labelValue");
		assertEquals("labelValue", formLabel.Label);
	}

	public void testReadAttributeCategoryFormLabelFieldFlags()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_LABELS_Transportable formLabel = new FORM_LABELS_Transportable();
		// The int literal 12345 is boxed to Integer when passed as the Object value, which is what
		// the (Integer) cast in writeFormLabelValue expects; 12345L would be boxed to Long and
		// fail that cast.
		TransportableAttributeWriter.writeAttributeValue("Flags", formLabel,
				12345);
		assertEquals(12345, formLabel.Flags);
	}

	public void testReadAttributeCategoryFormFieldFieldLabel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		// Form fields accept the same two named attributes as labels, Label and Flags, through
		// writeFormFieldValue.
		FORM_FIELDS_Transportable formField = new FORM_FIELDS_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Label", formField,
				"labelValue");
		assertEquals("labelValue", formField.Label);
	}

	public void testReadAttributeCategoryFieldButtonFieldFlags()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_FIELDS_Transportable formField = new FORM_FIELDS_Transportable();
		// The same boxing as in the label flags test applies; the value reaches formField.setFlags
		// through the Integer cast.
		TransportableAttributeWriter.writeAttributeValue("Flags", formField,
				12345);
		assertEquals(12345, formField.Flags);
	}

	public void testReadAttributeCategoryFormWebLinkHref()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		// The six web link tests together cover every name writeWebLinkValue recognises: Href,
		// Rel, Target, Text, Description and OnClick.
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Href",
				webLink, "TestHref");
		assertEquals("TestHref", webLink.Href);
	}

	public void testReadAttributeCategoryFormWebLinkRel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Rel",
				webLink, "TestRel");
		assertEquals("TestRel", webLink.Rel);
	}

	public void testReadAttributeCategoryFormWebLinkTarget()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Target",
				webLink, "TestTarget");
		assertEquals("TestTarget", webLink.Target);
	}
	
	public void testReadAttributeCategoryFormWebLinkText()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		// Text is the first branch checked in writeWebLinkValue, so this write returns without
		// comparing any other names.
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Text",
				webLink, "TestText");
		assertEquals("TestText", webLink.Text);
	}

	public void testReadAttributeCategoryFormWebLinkDescription()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("Description",
				webLink, "TestDescription");
		assertEquals("TestDescription", webLink.Description);
	}
	
	public void testReadAttributeCategoryFormWebLinkOnClick()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		// OnClick is the last branch in writeWebLinkValue. A misspelt name would fall through all
		// six checks into the reflective path and fail with NoSuchFieldException unless a public
		// field with that name exists.
		WEB_LINK_Transportable webLink = new WEB_LINK_Transportable();
		TransportableAttributeWriter.writeAttributeValue("OnClick",
				webLink, "TestOnClick");
		assertEquals("TestOnClick", webLink.OnClick);
	}



}
