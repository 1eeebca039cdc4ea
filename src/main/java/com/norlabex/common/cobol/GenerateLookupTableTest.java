package com.norlabex.common.cobol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class GenerateLookupTableTest extends TestCase {

	public void testMainPrintsBothCp500Tables() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			GenerateLookupTable.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String tables = buffer.toString();
		// '/' (47) and '0' (48) are 97 and 240 in cp500
		assertTrue(tables.startsWith("From ASCII\n{\n  0, 1, 2, 3, 55,"));
		assertTrue(tables.indexOf("97, 240, 241,") != -1);
		assertTrue(tables.indexOf("To ASCII\n{\n  0, 1, 2, 3, 156,") != -1);
	}
}
