/*
 * Captures what Crypt.main prints and checks its start, then checks that decrypt reverses encrypt.
 */
package com.norlabex.common.security;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class CryptTest extends TestCase {

	public void testMainPrintsScrambles() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Crypt.main(new String[0]);
		} finally {
			// Restored in finally so output goes back to the console even if main throws.
			System.setOut(out);
		}
		assertTrue(buffer.toString().startsWith("jordan ---> encrypt ---> 50-;>1"));
		assertEquals("petros", Crypt.decrypt(Crypt.encrypt("petros")));
	}
}
