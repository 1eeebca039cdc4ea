/*
 * Tests IOUtils.readEntireStream and IOUtils.toString against in-memory and on-disk data. Before
 * each test, setUp writes the same Greek and currency text to two files, one in UTF-8 and one in
 * ISO8859-1, and tearDown removes them afterwards, so the read test can compare their byte
 * lengths. Both tests use the shared static testString.
 */
package com.norlabex.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

/**
 * Junit test suite for IOUtils class
 *
 */

public class IOUtilsTest extends ByteArrayTestCase {

	private static final String NATIVE_FILE = "NativeFile";
	private static final String UTF8_FILE = "UTF8File";

	/**
	 * @param arg0
	 */
	public IOUtilsTest(String arg0) {
		super(arg0);
	}
	private static String testString = "Hello world";
	
	protected void setUp() 
	{
		StringBuilder sb;
		String s;
		OutputStream utf8Out, nativeOut;
		OutputStreamWriter utf8Writer, nativeWriter;
		
		sb = new StringBuilder();
		sb.append("Greek character set:");
		// Covers U+0386 up to U+03CD, which is 72 Greek characters. None of them exist in
		// ISO8859-1, so that writer puts one replacement byte for each, while UTF-8 uses two bytes
		// each.
		for (char i = '\u0386'; i < '\u03ce'; i++)
			sb.append(i);
		sb.append("\n Currency symbols: \u00a3 \u20ac");
		s = sb.toString();
		try {
			utf8Out = new FileOutputStream(UTF8_FILE);
			utf8Writer = new OutputStreamWriter(utf8Out, "UTF-8");
			utf8Writer.write(s);
			utf8Writer.close();

			nativeOut = new FileOutputStream(NATIVE_FILE);
			nativeWriter = new OutputStreamWriter(nativeOut, "ISO8859-1");
			nativeWriter.write(s);
			nativeWriter.close();
		} catch (Exception e)
		{
			e.printStackTrace();
			fail("Failure in setup of IOUtilsTest");
		}
		
	}
	
	protected void tearDown()
	{
		File toDelete = new File(UTF8_FILE);
		// When delete returns false, the file is scheduled for removal at JVM exit instead.
		if (!toDelete.delete())
			toDelete.deleteOnExit();
		toDelete = new File(NATIVE_FILE);
		if (!toDelete.delete())
			toDelete.deleteOnExit();
			
	}

	public void testReadEntireStream() throws IOException
	{
		byte[] stringBytes;
		FileInputStream utf8File, nativeFile;
		
		// getBytes uses the default charset, but the text is ASCII, so the byte count equals the
		// character count: 11 for Hello world.
		stringBytes = IOUtils.readEntireStream(new ByteArrayInputStream(testString.getBytes()));
		assertTrue(stringBytes.length == testString.length());
		
		//Now test larger strings
		for (int i = 0; i < 4096; i++)
		{
			// Appends 0 through 4095, which adds 15274 digits and makes the string 15285
			// characters long. The static field keeps this value for any later test in the same
			// JVM.
			testString += i;
		}
		stringBytes = IOUtils.readEntireStream(new ByteArrayInputStream(testString.getBytes()));
		assertTrue(stringBytes.length > 4096);
		assertTrue(stringBytes.length == testString.length());
		
		stringBytes = IOUtils.readEntireStream(new ByteArrayInputStream(testString.getBytes()));
		assertTrue(stringBytes.length == testString.length());
		
		utf8File = new FileInputStream(UTF8_FILE);
		byte[] utf8Bytes = IOUtils.readEntireStream(utf8File);
		utf8File.close();
		nativeFile = new FileInputStream(NATIVE_FILE);
		byte[] nativeBytes = IOUtils.readEntireStream(nativeFile);
		nativeFile.close();
		//The UTF-8 file should have some multi-byte characters and hence the assert.
		// the ISO8859 file should just contain single byte characters.
		assertTrue(utf8Bytes.length > nativeBytes.length);

        byte[] testData = new byte[128000];
        for (int i = 0; i < testData.length; i++)
        {
            // The bytes cycle through all 256 values across 128000 bytes, so every byte value is
            // checked for both length and content.
            testData [i] = (byte)(i & 0xff);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(testData);
        byte[] read = IOUtils.readEntireStream(bais);
        
        assertEquals("Length of arrays should be the same", testData.length, read.length);
        assertEquals ("Data returned should be the same", testData, read);
		
		
	}
	
	public void testToStringReader() throws IOException
	{
		java.io.StringReader sr = new StringReader(testString);
		assertEquals(testString, IOUtils.toString(sr));
	}

}
