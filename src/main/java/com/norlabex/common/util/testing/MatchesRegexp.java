/*
 * A jMock constraint that accepts an argument whose string form matches a regular expression in
 * full.
 */
package com.norlabex.common.util.testing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jmock.core.Constraint;

public class MatchesRegexp implements Constraint {
    private Pattern m_pattern;

    public MatchesRegexp(String pattern) {
        m_pattern = Pattern.compile(pattern);
    }

    /* (non-Javadoc)
     * @see org.jmock.core.Constraint#eval(java.lang.Object)
     */
    public boolean eval(Object objectToMatch) {
        // matches requires the whole string to fit the pattern, not just a part, and a null
        // argument throws from toString.
        Matcher matcher = m_pattern.matcher(objectToMatch.toString());
        return matcher.matches();
    }

    /* (non-Javadoc)
     * @see org.jmock.core.SelfDescribing#describeTo(java.lang.StringBuffer)
     */
    public StringBuffer describeTo(StringBuffer buffer) {
        buffer.append("Matches:").append(m_pattern.pattern());
        return buffer;
    }
    
    public static String escapeLiteral(String literal) {
    	// Quotes text so regex metacharacters match literally, e.g. a.b becomes \Qa.b\E.
    	return "\\Q" + literal + "\\E";
    }

}
