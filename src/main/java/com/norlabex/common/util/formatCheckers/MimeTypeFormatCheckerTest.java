/*
 * JUnit tests that run MimeTypeFormatChecker against valid and broken mime strings and expect each
 * failure reason. The tests are ordered so that each rule is reached: the empty check, then the
 * first-character test, then the slash check, then the per-character scan.
 */
package com.norlabex.common.util.formatCheckers;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class MimeTypeFormatCheckerTest extends TestCase
{
    private FormatChecker mimeTypeFormatChecker;

    public static void main(String[] args)
    {
        TestRunner.run(MimeTypeFormatCheckerTest.class);
    }

    public MimeTypeFormatCheckerTest(String arg0)
    {
        super(arg0);
    }

    protected void setUp() throws Exception
    {
        super.setUp();

        // A new checker is built before each test and held through the FormatChecker interface
        // type.
        mimeTypeFormatChecker = new MimeTypeFormatChecker();
    }


    public void testGetWellFormedDescription() throws Exception
    {
        assertEquals(MimeTypeFormatChecker.WELL_FORMED,
                         mimeTypeFormatChecker.getWellFormedDescription("text/html"));

        assertEquals(MimeTypeFormatChecker.WELL_FORMED,
                         mimeTypeFormatChecker.getWellFormedDescription("application/x-javascript"));

        // The '+' in "svg+xml" is one of the four allowed non-letter characters, along with '-',
        // '.' and '/'.
        assertEquals(MimeTypeFormatChecker.WELL_FORMED,
                         mimeTypeFormatChecker.getWellFormedDescription("image/svg+xml"));

        assertEquals(MimeTypeFormatChecker.WELL_FORMED,
                         mimeTypeFormatChecker.getWellFormedDescription("application/vnd.ms-pkistl"));

        assertEquals(MimeTypeFormatChecker.EMPTY,
                         mimeTypeFormatChecker.getWellFormedDescription(""));

        // '/' is not a lowercase letter, so the first-character test rejects the string before the
        // slash check runs.
        assertEquals(MimeTypeFormatChecker.INVALID_FIRST_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("/ererer"));

        // "ab" passes the first-character test but has no '/', so MISSING_SLASH is returned before
        // any character scan.
        assertEquals(MimeTypeFormatChecker.MISSING_SLASH,
                                 mimeTypeFormatChecker.getWellFormedDescription("ab"));

        assertEquals(MimeTypeFormatChecker.INVALID_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("a/*b"));

        assertEquals(MimeTypeFormatChecker.INVALID_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("a/;b"));

        // Digits are not in the allowed set, so "a/9" fails at '9' with INVALID_CHARACTER rather
        // than SPACE.
        assertEquals(MimeTypeFormatChecker.INVALID_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("a/9"));

        assertEquals(MimeTypeFormatChecker.INVALID_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("a/!b"));

        assertEquals(MimeTypeFormatChecker.INVALID_CHARACTER,
                         mimeTypeFormatChecker.getWellFormedDescription("a/&b"));

    }


    public void testIsWellFormed() throws Exception
    {
        assertEquals(true,
                         mimeTypeFormatChecker.isWellFormed("text/html"));

        assertEquals(false,
                         mimeTypeFormatChecker.isWellFormed("a/&b"));
    }
}
