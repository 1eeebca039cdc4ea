/*
 * Checks that StringLibrary reports exactly two functions from getFunctions.
 */
package com.norlabex.common.bizrules.libraries;

import com.norlabex.common.bizrules.Library;

import junit.framework.TestCase;

public class StringLibraryTest extends TestCase {

	public void testGetFunctions() throws Exception {
		Library library = new StringLibrary();
		assertEquals(2, library.getFunctions().length);
	}

}
