package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import junit.framework.TestCase;

public class TextVarTagTest extends TestCase{
	
	/**
	 * Creates a test case.
	 * @param name the name of the test case.
	 */
	public TextVarTagTest(String name) {
		super(name);
	}

	/**
	 * Performs setup tasks for the test.
	 * @throws Exception on error.
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * Tests getting the tag text.
	 */
	public void testGetTagText() {
		TextVarTag testObject = new TextVarTag("there");
		// Expected script appends a space only when $meta.text is already non-empty, then appends
		// the quoted word, so words end up separated by single spaces.
		assertEquals("if ($meta.text != '') $meta.text += ' ';\n" +
				"$meta.text += 'there';\n" +
				"meta.current = new Function(\"return $meta;\")\n", testObject.getTagText());
		testObject = new TextVarTag("ben's");
		// An apostrophe in the word comes out as \' inside the single-quoted script literal; the
		// Java source needs "\\'" to produce that backslash.
		assertEquals("if ($meta.text != '') $meta.text += ' ';\n" +
				"$meta.text += 'ben\\'s';\n" +
				"meta.current = new Function(\"return $meta;\")\n", testObject.getTagText());
	}
	
	/**
	 * Tests equality of two objects.
	 */
	public void testEquals() {
		TextVarTag testObject = new TextVarTag("there");
		assertEquals(testObject, new TextVarTag("there"));
		// Tags compare by their text, so different text means not equal.
		assertFalse(testObject.equals(new TextVarTag("t")));
	}
	
	/**
	 * Tests the hashcode.
	 */
	public void testHashCode() {
		TextVarTag testObject = new TextVarTag("there");
		assertEquals(testObject.hashCode(), new TextVarTag("there").hashCode());
		assertTrue(testObject.hashCode() != new TextVarTag("t").hashCode());
	}
	
}
