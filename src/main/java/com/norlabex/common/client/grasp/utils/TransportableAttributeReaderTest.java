/*
 * Checks that TransportableAttributeReader.readAttributeValue returns an attribute's current value
 * when given the attribute's name and a transportable instance. Each test assigns a public field
 * directly and then reads it back by the same name. The cases cover a form field, a form tree
 * value and every web link attribute the writer handles by name. The tests share no state and can
 * run in any order.
 */
package com.norlabex.common.client.grasp.utils;

import com.norlabex.common.client.grasp.FORM_FIELDS_Transportable;
import com.norlabex.common.client.grasp.FORM_TREE_VALUE_Transportable;
import com.norlabex.common.client.grasp.WEB_LINK_Transportable;

import junit.framework.TestCase;

/**
 * Runs under JUnit 3, where each public method whose name starts with "test" is a separate case
 * that builds its own objects.
 */
public class TransportableAttributeReaderTest extends TestCase {

	/**
	 * The field is assigned directly rather than through a setter, so the read is checked against
	 * the raw public field value.
	 */
	public void testWriteAttributeCategoryFormField_FieldLabel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_FIELDS_Transportable formField = new FORM_FIELDS_Transportable();
		formField.Label = "label";
		assertEquals("label",
				TransportableAttributeReader.readAttributeValue("Label", formField));
	}

	/**
	 * The expected value is given as a boxed Integer, so the assertion passes only when the value
	 * read back equals Integer 12345.
	 */
	public void testWriteAttributeCategoryFormField_FieldFlags()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_FIELDS_Transportable formField = new FORM_FIELDS_Transportable();
		formField.Flags = 12345;
		assertEquals(Integer.valueOf(12345),
				TransportableAttributeReader.readAttributeValue("Flags", formField));
	}

	
	/**
	 * NodeID is the one attribute in these tests with no named branch in the writer:
	 * writeFormTreeValue only matches "Value", so writing it would go through reflection.
	 */
	public void testWriteAttributeCategoryFormTreeValue_NodeId()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		FORM_TREE_VALUE_Transportable treeValue = new FORM_TREE_VALUE_Transportable();
		treeValue.NodeID = 1001;
		assertEquals(Integer.valueOf(1001),
				TransportableAttributeReader.readAttributeValue("NodeID", treeValue));
	}
	
	/**
	 * This and the following web link tests share one pattern: a fresh instance, one field set to
	 * a distinctive string, and a read of that field by its exact name.
	 */
	public void testWriteAttributeCategoryWebLinkValue_Href()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.Href = "TestWebPage";
		assertEquals("TestWebPage",
				TransportableAttributeReader.readAttributeValue("Href", webLinkValue));
	}

	public void testWriteAttributeCategoryWebLinkValue_Rel()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.Rel = "TestRel";
		assertEquals("TestRel",
				TransportableAttributeReader.readAttributeValue("Rel", webLinkValue));
	}

	public void testWriteAttributeCategoryWebLinkValue_Target()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.Target = "TestTarget";
		assertEquals("TestTarget",
				TransportableAttributeReader.readAttributeValue("Target", webLinkValue));
	}
	
	public void testWriteAttributeCategoryWebLinkValue_Text()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.Text = "TestText";
		assertEquals("TestText",
				TransportableAttributeReader.readAttributeValue("Text", webLinkValue));
	}

	public void testWriteAttributeCategoryWebLinkValue_Description()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.Description = "TestDescription";
		assertEquals("TestDescription",
				TransportableAttributeReader.readAttributeValue("Description", webLinkValue));
	}
	
	public void testWriteAttributeCategoryWebLinkValue_OnClick()
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException {
		WEB_LINK_Transportable webLinkValue = new WEB_LINK_Transportable();
		webLinkValue.OnClick = "TestOnClick";
		assertEquals("TestOnClick",
				TransportableAttributeReader.readAttributeValue("OnClick", webLinkValue));
	}
}
