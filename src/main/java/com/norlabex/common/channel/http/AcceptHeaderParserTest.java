package com.norlabex.common.channel.http;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class AcceptHeaderParserTest extends TestCase {

	/**
	 * P16 prints the types of its built-in header; a header of several types splits at the commas.
	 */
	public void testMainPrintsTheMimeTypes() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			AcceptHeaderParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("[*/*]", buffer.toString().trim());
		assertEquals("[text/html, application/xml;q=0.9]", AcceptHeaderParser.getMimeTypes("Accept: text/html, application/xml;q=0.9").toString());
	}
}
