/*
 * Adds to TestCase a byte-array assertEquals whose failure message names the differing position.
 */
package com.norlabex.common.util;

import junit.framework.TestCase;

/**
 * A TestCase that compares byte arrays.
 */
public abstract class ByteArrayTestCase extends TestCase {

    public ByteArrayTestCase(String name) {
        super(name);
    }

    public static void assertEquals(String message, byte[] expected, byte[] actual) {
        // Length is checked first, so arrays of different sizes fail here instead of by an index
        // out of range in the loop.
        assertEquals(message + ": length", expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(message + ": byte " + i, expected[i], actual[i]);
        }
    }
}
