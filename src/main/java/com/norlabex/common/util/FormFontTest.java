/*
 * Checks that FormFont turns a font platform string into an AWT Font with the right family, size
 * and style. The family is the first one reported by the local GraphicsEnvironment, so whatever
 * family the machine has can be parsed back unchanged. Only the face varies between tests, while
 * the size stays 26 and the trailing encoding and foundry attributes are ignored by the parser.
 */
package com.norlabex.common.util;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import junit.framework.TestCase;

public class FormFontTest extends TestCase {
	private Font theFont;
	private String fontFamily;
	
	private String getFirstAvailableFontFamily() {
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	    String[] fontNames = ge.getAvailableFontFamilyNames();
	    return fontNames[0];
	}
	
	private void setUpFont(String face) {
		fontFamily = getFirstAvailableFontFamily();
		String fontPlatformString =
			"family:" + fontFamily + "-face:" + face +
			"-size:26-encoding:-foundry:misc";
		FormFont formFont = new FormFont(fontPlatformString);
		theFont = formFont.getFont();
		assertNotNull(theFont);
	}
		
	private void setUpPlainFont() {
		// "plain" matches neither bold nor italic, so both values stay NORMAL and getFont picks
		// Font.PLAIN.
		setUpFont("plain");
	}

	private void setUpItalicFont() {
		setUpFont("italic");
	}
	
	private void setUpBoldFont() {
		setUpFont("bold");
	}
	
	private void setUpBoldAndItalicFont() {
		// The Java literal is bold\italic; FormFont splits it at the backslash into weight "bold"
		// and style "italic", giving Font.BOLD | Font.ITALIC.
		setUpFont("bold\\italic");
	}
	
	public void testFontIsOfCorrectFamily() {
		setUpBoldFont();
		assertEquals(fontFamily, theFont.getFamily());
	}
	
	public void testFontIsOfCorrectSize() {
		setUpBoldFont();
		assertEquals(26, theFont.getSize());
	}
	
 
	public void testFontIsOfBoldStyle() {
		setUpBoldFont();
		assertTrue(theFont.isBold());	
		assertFalse(theFont.isPlain());
		assertFalse(theFont.isItalic());
	}
	
	public void testFontIsOfItalicStyle() {
		setUpItalicFont();
		assertTrue(theFont.isItalic());	
		assertFalse(theFont.isPlain());
		assertFalse(theFont.isBold());
	}
	

	public void testFontIsPlain() {
		setUpPlainFont();
		assertFalse(theFont.isItalic());	
		assertTrue(theFont.isPlain());
		assertFalse(theFont.isBold());
	}
	
	public void testFontIsBoldAndItalic() {
		setUpBoldAndItalicFont();
		assertTrue(theFont.isItalic());	
		assertFalse(theFont.isPlain());
		assertTrue(theFont.isBold());
	}

}
