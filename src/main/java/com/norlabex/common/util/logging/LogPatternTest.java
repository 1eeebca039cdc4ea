/*
 * Checks LogPattern.toFileName on the default pattern and on custom patterns. Literal text,
 * including '/', passes through unchanged. Placeholder values keep letters, digits and the symbols
 * _-+#^@., and every other char is replaced by the percent-encoded hex of its char code.
 */
package com.norlabex.common.util.logging;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class LogPatternTest extends TestCase {

    public void testSessionIdEncodesAsterisks() throws Exception {
        LogPattern pattern = new LogPattern();
        Map<String,String> params = new HashMap<String,String>();
    	params.put("INET_ADDRESS","addr");
    	params.put("SESSION_ID", "sessionId**");
    	String fileName = pattern.toFileName(params);
		// Each '*' is char 0x2a, so it becomes %2a.
		assertEquals("addr_sessionId%2a%2a.log", fileName);
	}

    public void testAllowsPathSeparatorsInText() throws Exception {
        LogPattern pattern = new LogPattern("path/to/Session_{SESSION_ID}.log");
        Map<String,String> params = new HashMap<String,String>();
    	params.put("SESSION_ID", "sessionId");
    	String fileName = pattern.toFileName(params);
		assertEquals("path/to/Session_sessionId.log", fileName);
	}

    public void testEscapesPathSeparatorsInPlaceholders() throws Exception {
        LogPattern pattern = new LogPattern("Session_{SESSION_ID}.log");
        Map<String,String> params = new HashMap<String,String>();
    	params.put("SESSION_ID", "sessionId/something");
    	String fileName = pattern.toFileName(params);
		// '/' is 0x2f, and it is encoded here because it sits in a placeholder value rather than
		// in the pattern text.
		assertEquals("Session_sessionId%2fsomething.log", fileName);
	}

    public void testPlaceholdersSymbolEscaping() throws Exception {
        LogPattern pattern = new LogPattern("Session_{SESSION_ID}.log");
        Map<String,String> params = new HashMap<String,String>();
    	params.put("SESSION_ID", "_-+#^@.,$%");
    	String fileName = pattern.toFileName(params);
		// '$' (0x24) and '%' (0x25) are the only chars here outside the allowed set.
		assertEquals("Session__-+#^@.,%24%25.log", fileName);
	}

    public void testAllowsNonASCIILettersInPlaceholders() throws Exception {
        LogPattern pattern = new LogPattern("Session_{SESSION_ID}.log");
        Map<String,String> params = new HashMap<String,String>();
    	params.put("SESSION_ID", "sessionId_for_user_ZOË");
    	String fileName = pattern.toFileName(params);
		// Ë passes because Character.isLetterOrDigit accepts non-ASCII letters.
		assertEquals("Session_sessionId_for_user_ZOË.log", fileName);
	}

    public void testEscapesDisallowedMultibyteCharsInPlaceholders() throws Exception {
        LogPattern pattern = new LogPattern("Session_{SESSION_ID}.log");
        Map<String,String> params = new HashMap<String,String>();
    	params.put("SESSION_ID", "sessionId_\u030c");
    	String fileName = pattern.toFileName(params);
		// U+030C is not a letter or digit, and its hex "30c" has odd length, so it is written as
		// %03 followed by %0c.
		assertEquals("Session_sessionId_%03%0c.log", fileName);
	}


}
