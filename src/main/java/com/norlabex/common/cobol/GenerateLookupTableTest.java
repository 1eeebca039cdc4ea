/*
 * Checks the two cp500 lookup tables that GenerateLookupTable.main prints: char to cp500 byte
 * under "From ASCII", then byte to char under "To ASCII", each a braced comma list.
 */
package com.norlabex.common.cobol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class GenerateLookupTableTest extends TestCase {

	public void testMainPrintsBothCp500Tables() {
		String tables = printedTables();
		// '/' (47) and '0' (48) are 97 and 240 in cp500
		assertTrue(tables.startsWith("From ASCII\n{\n  0, 1, 2, 3, 55,"));
		assertTrue(tables.indexOf("97, 240, 241,") != -1);
		assertTrue(tables.indexOf("To ASCII\n{\n  0, 1, 2, 3, 156,") != -1);
	}

	public void testTablesEndWithCodePoint255() {
		String tables = printedTables();
		// char 255 is 223 in cp500, and cp500 byte 255 is char 159
		assertTrue(tables.indexOf(", 223\n}\nTo ASCII") != -1);
		assertTrue(tables.endsWith(", 159\n}\n"));
	}

	private String printedTables() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// main writes to System.out, so its output is caught in a buffer, and the finally block
		// puts the real stream back even if main throws.
		System.setOut(new PrintStream(buffer));
		try {
			GenerateLookupTable.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}
}
