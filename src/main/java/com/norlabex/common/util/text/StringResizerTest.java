/*
 * JUnit 3 tests for StringResizer.resize. Above 100 percent, underscores are appended. Below 100
 * percent, characters are dropped from the end, vowels first. Bracketed or braced placeholders are
 * neither counted nor shortened.
 */
package com.norlabex.common.util.text;

import junit.framework.TestCase;

public class StringResizerTest extends TestCase {

	/**
	 * @throws Exception
	 */
	public void testResize100PercentReturnsOriginalString() throws Exception {
		assertEquals("some input string", StringResizer.resize("some input string", 100));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeHandlesNullInput() throws Exception {
		assertNull(StringResizer.resize(null, 110));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeHandlesNullInput() throws Exception {
		assertNull(StringResizer.resize(null, 90));
	}

	/**
	 * @throws Exception
	 */
	public void testSameSizeHandlesNullInput() throws Exception {
		assertNull(StringResizer.resize(null, 100));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeBy10PercentMakesString1CharacterLonger() throws Exception {
		// Ten counted characters at 110 percent give a requested length of 11, so one underscore
		// is added.
		assertEquals("abcde12345_", StringResizer.resize("abcde12345", 110));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeBy50PercentMakesString5CharacterLonger() throws Exception {
		assertEquals("abcde12345_____", StringResizer.resize("abcde12345", 150));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeBy100PercentMakesString10CharacterLonger() throws Exception {
		assertEquals("abcde12345__________", StringResizer.resize("abcde12345", 200));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeBy200PercentMakesString3TimesLonger() throws Exception {
		assertEquals("abcde12345____________________", StringResizer.resize("abcde12345", 300));
	}

	/**
	 * @throws Exception
	 */
	public void testIncreaseSizeBy100PercentMakesString10CharactersLongerButKeepsPlaceHolder() throws Exception {
		// The placeholder is not counted, so the length is 10 and 200 percent adds 10 underscores
		// after it.
		assertEquals("abcde[place]12345__________", StringResizer.resize("abcde[place]12345", 200));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy10PercentMakesString1CharacterShorter() throws Exception {
		// 90 percent of 10 leaves 9, and the vowel pass scans from the end, so it drops the e
		// rather than the a.
		assertEquals("abcd12345", StringResizer.resize("abcde12345", 90));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy10PercentMakesString1CharacterShorterWithNoVowels() throws Exception {
		assertEquals("bcdfg1234", StringResizer.resize("bcdfg12345", 90));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentMakesString2CharacterShorterAndRemovesVowels() throws Exception {
		assertEquals("bcd12345", StringResizer.resize("abcde12345", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentMakesString2CharacterShorterAndPrefersVowels() throws Exception {
		// Only one vowel exists, so the second removal falls to the any-character pass, which
		// takes the trailing 5.
		assertEquals("bcdf1234", StringResizer.resize("bcdef12345", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentMakesString2CharacterShorterWithNoVowels() throws Exception {
		assertEquals("bcdfg123", StringResizer.resize("bcdfg12345", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentIgnoresPlaceholders() throws Exception {
		// Reversal keeps the placeholder in forward order and the scan skips it, so its vowels
		// stay while the e and a outside it go.
		assertEquals("bc[place]d12345", StringResizer.resize("abc[place]de12345", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentIgnoresCurlyPlaceholders() throws Exception {
		assertEquals("bc{place}d12345", StringResizer.resize("abc{place}de12345", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentDoesNotIgnoreEscapedPlaceholders() throws Exception {
		// A doubled opening bracket is not a placeholder, so all ten characters count and the e
		// and a inside are removed.
		assertEquals("ab[[plc]", StringResizer.resize("ab[[place]", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentDoesNotIgnoreEscapedCurlyPlaceholders() throws Exception {
		assertEquals("ab{{plc}", StringResizer.resize("ab{{place}", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy20PercentKeepsUnclosedPlaceholder() throws Exception {
		// The unclosed placeholder does not count, so one of the five characters before it goes.
		assertEquals("abcd[place", StringResizer.resize("abcde[place", 80));
	}

	/**
	 * @throws Exception
	 */
	public void testDecreaseSizeBy100PercentLeavesAtLeastOneCharacter() throws Exception {
		// Removing all 10 counted characters is cut back to 9. The vowel pass drops e and a, then
		// the any-character pass drops seven more from the end, leaving b and the placeholder.
		assertEquals("b[place]", StringResizer.resize("abc[place]de12345", 0));
	}
}
