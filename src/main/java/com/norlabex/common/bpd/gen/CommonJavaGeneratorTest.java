/*
 * Checks how getIndentString maps depth to padding, including the lower clamp: 0 gives two spaces,
 * -1 none, 1 four and 5 twelve.
 */
package com.norlabex.common.bpd.gen;

import junit.framework.TestCase;

public class CommonJavaGeneratorTest extends TestCase
{
    public void testGetIndentString()
    {
        assertEquals("  ", CommonJavaGenerator.getIndentString(0));
        assertEquals("", CommonJavaGenerator.getIndentString(-1));
        assertEquals("    ", CommonJavaGenerator.getIndentString(1));
        assertEquals("            ", CommonJavaGenerator.getIndentString(5));
    }
}
