/*
 * Checks that stripQuotes drops the first and last characters of a quoted token, turning "sample"
 * with its quotes into sample.
 */
package com.norlabex.common.tpl.parser;

import junit.framework.TestCase;

public class ParserUtilTest extends TestCase {

    public ParserUtilTest(String testName) {
        super(testName);
    }
    
    public void testStripQuotes() {
        assertEquals("String should be sample without quotes", 
        		"sample", ParserUtil.stripQuotes("\"sample\""));
    }
}
