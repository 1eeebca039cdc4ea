/*
 * Tests ParsedFunction with JUnit and jMock: a valid script must construct without error, and a
 * script that raises TokenMgrError must log once through ShipsLog.out with a message containing
 * the script's first line, then let the error propagate.
 */
package com.norlabex.common.channel;

import FESI.Parser.TokenMgrError;

import com.norlabex.common.interfaces.ILog;
import com.norlabex.common.util.logging.ShipsLog;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class ParsedFunctionTest extends MockObjectTestCase {
    private static final String firstLineOfFunction = "var badSyntax = \"This is the first line of the function\";\n";
    String validScript = "// Comment" +
            "\n" +
            "var result = \"\\n\\n<!--********** String definition **********-->\\n\";";

    String shouldNotBeIncluded = "var thisStringIsAfter100Characters;\n";
    String badSyntax =
            firstLineOfFunction +
            "result += \"<div class=\\\"content\\\" style=\\\"position: relative; height: 0px; display: none; \"\\\">\";\n" +
            shouldNotBeIncluded;

    /**
     * Captured when the test object is built so tearDown can restore the shared static logger that
     * the second test swaps for a mock.
     */
    private ILog errorLog = ShipsLog.out;


    public void testValidSyntaxDoesNotThrowTokenMgrException() throws Exception {
        new ParsedFunction(validScript);
    }

    public void testBadSyntaxLogsErrorWithUsefulMessageAndPropogatesError() throws Exception {
            Mock mockErrorLog = mock(ILog.class);
            mockErrorLog.expects(once()).method("asError").with(stringContains(firstLineOfFunction));
            ShipsLog.out = (ILog)mockErrorLog.proxy();

            try {
                new ParsedFunction(badSyntax);
                // Reached only if no TokenMgrError is thrown, which fails the test.
                fail("Expected TokenMgrError");
            } catch(TokenMgrError tme) {}
    }

    protected void tearDown() throws Exception {
        ShipsLog.out = errorLog;
        super.tearDown();
    }

}
