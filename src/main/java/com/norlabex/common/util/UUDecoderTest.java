/*
 * Runs decode over the fixed samples in UUEncodingTestCommon, checking both the file name taken
 * from the begin line and the bytes written to an in-memory stream.
 */
package com.norlabex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Arrays;

import junit.framework.TestCase;

public class UUDecoderTest extends TestCase {

    public UUDecoderTest(String name) {
        super(name);
    }

    /**
     * The short sample is compared as a string via out.toString, which uses the default charset.
     */
    public void testDecode() {
        StringReader reader = new StringReader(UUEncodingTestCommon.simpleEncoded);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        UUDecoder decoder = new UUDecoder(reader, out);
        try {
            String filename = decoder.decode();
            assertEquals(UUEncodingTestCommon.simpleFileName, filename);
        } catch (Exception e) {
            fail();
            e.printStackTrace();
        }
        assertEquals(UUEncodingTestCommon.simpleOriginal, out.toString());
    }

    /**
     * The longer sample holds all 256 byte values, so it is compared byte by byte rather than as
     * text.
     */
    public void testDecodeLongerData() {
        StringReader reader = new StringReader(UUEncodingTestCommon.longerEncoded);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        UUDecoder decoder = new UUDecoder(reader, out);
        try {
            String filename = decoder.decode();
            assertEquals(UUEncodingTestCommon.longerFileName, filename);
        } catch (Exception e) {
            fail();
            e.printStackTrace();
        }
        assertTrue(Arrays.equals(UUEncodingTestCommon.longerOriginal, out.toByteArray()));
    }

}
