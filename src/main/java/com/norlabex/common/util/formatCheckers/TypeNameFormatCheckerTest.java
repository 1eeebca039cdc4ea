/*
 * Tests that TypeNameFormatChecker rejects non-dollar currency symbols and reserved built-in type
 * names.
 */
package com.norlabex.common.util.formatCheckers;

import junit.framework.TestCase;

public class TypeNameFormatCheckerTest extends TestCase
{
    TypeNameFormatChecker checker;
    public void setUp()
    {
        // "/" does not end with ".xml", so no brief parent name is set and no parent-name check
        // applies.
        checker = new TypeNameFormatChecker("/");
    }

    public void testCurrencySymbolsAreValidatedCorrectly()
    {
        String invalidString = "Hello\u00c2\u00a3";
        assertFalse(checker.isWellFormed(invalidString));

        String validString = "hello$";
        assertTrue(checker.isWellFormed(validString));
    }

    public void testBuiltInTypeNamesAreInvalid()
    {
        String invalidTypeName = "GTList";
        assertFalse(checker.isWellFormed(invalidTypeName));

    }

}
