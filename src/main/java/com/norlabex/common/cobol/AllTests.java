/*
 * Gathers the eight cobol test classes into one JUnit 3 suite that a runner obtains through the
 * static suite method.
 */
package com.norlabex.common.cobol;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.norlabex.common.cobol");
		// Wrapping a class in TestSuite collects its public methods named test* as separate tests.
		suite.addTest(new TestSuite(CopybookPictureLengthTest.class));
		suite.addTest(new TestSuite(FormatterTest.class));
		suite.addTest(new TestSuite(ParserTest.class));
		suite.addTest(new TestSuite(PicCharIteratorTest.class));
		suite.addTest(new TestSuite(CopybookPictureTest.class));
		suite.addTest(new TestSuite(CopybookFormatterTest.class));
		suite.addTest(new TestSuite(MixedInputStreamTest.class));
		suite.addTest(new TestSuite(MixedOutputStreamTest.class));
		return suite;
	}
}
