/*
 * Runs GTXPasswordGenerator.main with redirected console streams. It checks that a password passed
 * with -p and the same password typed in console mode print the same encrypted text, and that
 * SimpleEncryption.decrypt turns that text back into the password.
 */
package com.norlabex.common.security.pwencrypter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class GTXPasswordGeneratorTest extends TestCase {

	/**
	 * Swaps System.out and System.in for buffers and restores both in finally, even if main
	 * throws, so later tests keep the real console.
	 */
	private String run(String input, String[] args) {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		try {
			GTXPasswordGenerator.main(args);
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		return buffer.toString();
	}

	public void testPasswordArgumentAndConsole() {
		String encrypted = run("", new String[] { "-p", "secret" }).trim();
		assertEquals("secret", SimpleEncryption.decrypt(encrypted));
		// In console mode the password is read from the supplied input line instead of the
		// arguments.
		assertTrue(run("secret\n", new String[] { "console" }).contains("Your encrypted password is: " + encrypted));
	}
}
