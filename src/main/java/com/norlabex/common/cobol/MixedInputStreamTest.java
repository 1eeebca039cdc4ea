/*
 * Unit tests for MixedInputStream's character reading. Each test wraps a byte array of a fixed
 * string of letters, digits and punctuation in a MixedInputStream, then checks that successive
 * readChar calls return the string's characters in order. The bytes come from the platform default
 * charset, from cp500, or from writing through MixedOutputStream first, so the last test checks a
 * full round trip.
 */
package com.norlabex.common.cobol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class MixedInputStreamTest extends TestCase {

	public MixedInputStreamTest(String name) {
		super(name);
	}

	public void testReadCharA() throws Exception {
		// read single text
		String originalText = "abcdefghijklmnopqrstuvwxyz0123456789!@#$%()-+.,ABCDEF";
		byte[] bytes = originalText.getBytes();
		ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
		MixedInputStream mIn = new MixedInputStream(bIn, "");
		
		for (int i=0; i<originalText.length(); ++i) {
			int c = mIn.readChar();
			// readChar returns an int, so it is cast to char before the comparison, and the
			// message names the index that failed.
			assertEquals("when i=" + String.valueOf(i), originalText.charAt(i), (char)c);
		}

		mIn.close();
	}

	public void testReadCharB() throws Exception {
		// read single text
		String originalText = "abcdefghijklmnopqrstuvwxyz0123456789!@#$%()-+.,ABCDEF";
		byte[] bytes = originalText.getBytes("cp500");
		ByteArrayInputStream bIn = new ByteArrayInputStream(bytes);
		MixedInputStream mIn = new MixedInputStream(bIn, "cp500");
		
		for (int i=0; i<originalText.length(); ++i) {
			int c = mIn.readChar();
			assertEquals("when i=" + String.valueOf(i), originalText.charAt(i), (char)c);
		}

		mIn.close();
	}

	public void testReadCharWriteCharA() throws Exception {
		// read and write single text
		String originalText = "abcdefghijklmnopqrstuvwxyz0123456789!@#$%()-+.,ABCDEF";
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		MixedOutputStream mOut = new MixedOutputStream(bOut, "cp500");
		
		for (int i=0; i<originalText.length(); ++i) {
			mOut.writeChar(originalText.charAt(i));
		}
		
		mOut.close();
		
		// The reader consumes exactly the bytes the writer emitted, with the same cp500 name on
		// both sides.
		ByteArrayInputStream bIn = new ByteArrayInputStream(bOut.toByteArray());
		MixedInputStream mIn = new MixedInputStream(bIn, "cp500");
		
		for (int i=0; i<originalText.length(); ++i) {
			int c = mIn.readChar();
			assertEquals("when i=" + String.valueOf(i), originalText.charAt(i), (char)c);
		}

		mIn.close();
	}
}
