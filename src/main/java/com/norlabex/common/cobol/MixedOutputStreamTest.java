/*
 * Unit tests for MixedOutputStream's writeChar. Characters are written one at a time into an
 * in-memory stream, the writer is closed, and the collected bytes are checked for count and value.
 * With an empty encoding name the byte values must equal the char codes. With cp500 they must
 * match a fixed EBCDIC table and decode back to the original text through the JDK's cp500 charset.
 */
package com.norlabex.common.cobol;

import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class MixedOutputStreamTest extends TestCase {

	public MixedOutputStreamTest(String name) {
		super(name);
	}

	public void testWriteCharA() throws Exception {
		// no encoding
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		MixedOutputStream mOut = new MixedOutputStream(bOut, "");
		
		int [] chars = new int[] {0x74, 0x65, 0x73, 0x74};

		for (int i=0; i<chars.length; ++i) {
			mOut.writeChar((char) chars[i]);
		}
		
		mOut.close();

		byte[] bytes = bOut.toByteArray();
		// One output byte is expected per character written.
		assertEquals(chars.length, bytes.length);
		
		for (int i=0; i<chars.length; ++i) {
			// Java bytes are signed, so values of 0x80 and above come back negative; adding 256
			// restores the unsigned value, e.g. -93 becomes 163.
			int unsignedvalue = bytes[i];
			if (unsignedvalue < 0) {
				unsignedvalue +=256;
			}
			assertEquals("when i=" + String.valueOf(i), chars[i], unsignedvalue);
		}
	}

	public void testWriteCharB() throws Exception {
		// encoding
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		MixedOutputStream mOut = new MixedOutputStream(bOut, "cp500");
		
		int [] chars = new int[] {0x74, 0x65, 0x73, 0x74};
		int [] ebcdic = new int[] {0xa3, 0x85, 0xa2, 0xa3};

		for (int i=0; i<chars.length; ++i) {
			mOut.writeChar((char) chars[i]);
		}
		
		mOut.close();

		byte[] bytes = bOut.toByteArray();
		assertEquals(chars.length, bytes.length);
		
		for (int i=0; i<chars.length; ++i) {
			int unsignedvalue = bytes[i];
			if (unsignedvalue < 0) {
				unsignedvalue +=256;
			}
			assertEquals("when i=" + String.valueOf(i), ebcdic[i], unsignedvalue);
		}
		
		// Decoding with the JDK charset checks the bytes without relying on MixedInputStream.
		String decoded = new String(bytes, "cp500");
		assertEquals("test", decoded);
	}

	public void testWriteCharC() throws Exception {
		// encoding with more text
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		MixedOutputStream mOut = new MixedOutputStream(bOut, "cp500");
		
        String originalText
			="abcdefghijklmnopqrstuvwxyz0123456789!@#$%()-+.,ABCDEF";
		
		for (int i=0; i<originalText.length(); ++i) {
			mOut.writeChar(originalText.charAt(i));
		}
		
		mOut.close();

		byte[] bytes = bOut.toByteArray();
		// Every character of the longer string, punctuation included, must still map to a single
		// byte.
		assertEquals(originalText.length(), bytes.length);
		
		String decoded = new String(bytes, "cp500");
		assertEquals(originalText, decoded);
	}
}
