/*
 * JUnit 3 tests for RenderProperties that build a fresh instance before each test, check its
 * defaults, and exercise the alignment, render type, label and mnemonic setters. Invalid alignment
 * and render-type values are expected to throw a RuntimeException whose message names the rejected
 * value exactly, so changing that message text in RenderProperties breaks these tests.
 */
package com.norlabex.common.util.imageCompositing;

import com.norlabex.common.util.imageEncoding.ImageEncoderFactory;

import java.awt.Color;

import junit.framework.TestCase;

public class RenderPropertiesTest extends TestCase {
	private RenderProperties renderProperties;

	@Override
	protected void setUp() throws Exception {
		super.setUp();

		// A new instance per test keeps one test's setter calls from leaking into another test's
		// defaults.
		renderProperties = new RenderProperties();
	}

	public void testConstructor_defaultValues() {
		assertEquals("Default colour not set correctly", Color.BLACK, renderProperties.getTextColour());
		checkDefaults();
	}

	private void checkDefaults() {
		assertNull("Default background colour not set correctly", renderProperties.getBackgroundColour());
		assertNull("Default background image not set correctly", renderProperties.getBackgroundImage());
		assertNull("Default label not set correctly", renderProperties.getLabel());
		assertEquals("Default text colour not set correctly", RenderProperties.DEFAULT_TEXT_COLOUR,
				renderProperties.getTextColour());
		assertEquals("Default font not set correctly", RenderProperties.DEFAULT_TEXT_FONT, renderProperties
				.getTextFont());
		assertEquals("Default alignment not set correctly", RenderProperties.CENTER_ALIGNED, renderProperties
				.getTextAlignment());
		assertEquals("Antialiasing default not set correctly", RenderProperties.DEFAULT_ANTIALIAS_SETTING,
				renderProperties.isAntialiased());
		assertEquals("Default render type not set correctly", RenderProperties.DEFAULT_RENDER_TYPE,
				renderProperties.getRenderType());
		// The mnemonic is cast to int so the default char zero compares against 0.
		assertEquals("Default mnemonic not set correctly", 0, (int) renderProperties.getMnemonic());
	}

	public void testSetTextAlignment() {
		testSettingAlignment(RenderProperties.LEFT_ALIGNED, renderProperties);
		testSettingAlignment(RenderProperties.CENTER_ALIGNED, renderProperties);
		testSettingAlignment(RenderProperties.RIGHT_ALIGNED, renderProperties);

		// 42 is outside 0 to 2, so the setter must throw; reaching fail() means it accepted the
		// value.
		int duffAlignment = 42;
		try {
			renderProperties.setTextAlignment(duffAlignment);
			TestCase.fail("Shouldn't have accepted duff aligment value");
		} catch (RuntimeException re) {
			String expectedMessage = "Programming Error: Invalid alignment supplied '" + duffAlignment + "'";
			assertEquals(expectedMessage, re.getMessage());
		}
	}

	/**
	 * Sets the value and reads it back, checking that the setter stores it unchanged.
	 */
	private void testSettingAlignment(int alignmentToSet, RenderProperties properties) {
		properties.setTextAlignment(alignmentToSet);
		assertEquals(alignmentToSet, properties.getTextAlignment());
	}

	public void testSetRenderType() {
		testSettingRenderType(ImageEncoderFactory.RENDER_AS_JPEG, renderProperties);
		testSettingRenderType(ImageEncoderFactory.RENDER_AS_PNG, renderProperties);

		try {
			// 1251 is not in ImageEncoderFactory.RENDER_TYPES, so setRenderType should throw.
			renderProperties.setRenderType(1251);
			TestCase.fail("Shouldn't have accepted duff render type value");
		} catch (RuntimeException re) {
			String expectedMessage = "Programming Error: Invalid render type supplied '" + 1251 + "'";
			assertEquals(expectedMessage, re.getMessage());
		}
	}

	private void testSettingRenderType(int renderType, RenderProperties properties) {
		properties.setRenderType(renderType);
		assertEquals(renderType, properties.getRenderType());
	}

	public void testSetLabel_withEmptyString() {
		// The empty string is ignored, so the label keeps its default of null.
		renderProperties.setLabel("");
		assertNull(renderProperties.getLabel());
	}

	public void testSetMnemonic() {
		char mnemonic = 'M';
		renderProperties.setMnemonic(mnemonic);
		assertEquals(mnemonic, renderProperties.getMnemonic());
	}
}
