package com.norlabex.common.util.testing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.AssertionFailedError;

import org.jmock.cglib.MockObjectTestCase;
import org.jmock.core.Constraint;

/**
 * suite of functions to enhance JUnit to perform a wider range
 * of common verification steps
 */
public abstract class UtilTestCase extends MockObjectTestCase {
    public UtilTestCase(String testName) {
        super();
        // The name selects the test method that JUnit runs.
        setName(testName);
    }

    public UtilTestCase() {
        super();
    }

    /**
     * asserts that the string matches the given regular expression
     *
     * @param patternString of the pattern letters
     * @param actual of the string being tested
     *
     */
    public static void assertMatches(String patternString, String actual) {
        // An empty message means the failure text gets no prefix.
        assertMatches("", patternString, actual);
    }

    /**
     * asserts that the string matches the given regular expression
     *
     * @param message of the assertion error
     * @param patternString of the pattern letters
     * @param actual of the string being tested
     *
     */
    public static void assertMatches(String message, String patternString, String actual) {
        // DOTALL lets "." cross line breaks, so "a.*" matches "a\nb". matches() requires the whole
        // string to match, not just a part of it.
        Pattern pattern = Pattern.compile(patternString, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(actual);

        if (!matcher.matches()) {
            // A non-empty message is followed by a space before the standard text.
            String msg = message.length() > 0 ? message + " " : "";
            AssertionFailedError ae =
                new AssertionFailedError(msg + "Expected match <" + patternString + ">"
                                         + " saw <" + actual + ">");
            throw ae;
        }
    }

    /**
     * asserts that the string does not matches the given regular expression
     *
     * @param patternString of the pattern letters
     * @param actual of the string being tested
     *
     */
    public static void assertNotMatches(String patternString, String actual) {
        // Same whole-string and DOTALL rules as assertMatches; a partial match does not count as
        // matching.
        Pattern pattern = Pattern.compile(patternString, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(actual);

        if (matcher.matches()) {
            AssertionFailedError ae =
                new AssertionFailedError("Expected not to match <" + patternString + ">"
                                         + " saw <" + actual + ">");
            throw ae;
        }
    }

    /**
     * Constructs a matcher that will match the regexp passed in
     * @param pattern the regular expressionused to build the pattern
     * @return the matcher
     */
    public Constraint matches(String pattern) {
        // The returned constraint compiles the pattern without DOTALL, so "." does not cross line
        // breaks there, unlike in assertMatches.
        return new MatchesRegexp(pattern);
    }
}
