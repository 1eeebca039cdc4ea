/*
 * Parses a file-name pattern such as "{INET_ADDRESS}_{SESSION_ID}.log" into a list of entries
 * once, at construction. Each call to toFileName then builds a name by appending those entries in
 * order. Literal text outside the braces is copied as is. Each braced key is looked up in the
 * caller's map, and its value is percent-encoded so that it cannot add path separators or other
 * symbols. A pattern that fails to parse falls back to the default pattern.
 */
package com.norlabex.common.util.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogPattern implements IInitialisationConstants {

    abstract static  class LogPatternEntry {

        public abstract void append(StringBuilder buffer, Map<String, String> params);

    }

    private static class ParamPatternEntry extends LogPatternEntry {

        private String m_paramKey;

        public ParamPatternEntry(String paramKey) {
            m_paramKey = paramKey;
        }

        @Override
        public void append(StringBuilder buffer, Map<String, String> params) {
            Object value = params.get(m_paramKey);
            // A missing key gives null, which is written as the text "null".
            buffer.append(encode(String.valueOf(value)));
        }

    }

    private static class TextPatternEntry extends LogPatternEntry {

        private String m_text;

        public TextPatternEntry(String text) {
            m_text = text;
        }

        @Override
        public void append(StringBuilder buffer, Map<String, String> params) {
            buffer.append(m_text);
        }

    }

    /**
     * Holds the entries in pattern order; parse builds it and later calls only read it.
     */
    private List<LogPatternEntry> pattern;

    private static String DEFAULT_PATTERN = "{INET_ADDRESS}_{SESSION_ID}.log";

    public LogPattern() {
        pattern = parse(DEFAULT_PATTERN);
    }

    public LogPattern(String logPattern) {
        pattern = parse(logPattern);
    }

    private ArrayList<LogPatternEntry> parse(String logPattern) {
        char START_DEL = '{';
        char END_DEL = '}';
        int pos = 0;
        int start = logPattern.indexOf(START_DEL, pos);
        ArrayList<LogPatternEntry> pattern = new ArrayList<LogPatternEntry>();
        // Each pass takes one braced key: the text from pos up to the next '{' becomes a text
        // entry, the key between the braces becomes a parameter entry, and pos moves past the '}'.
        while (start != -1) {
            int end = logPattern.indexOf(END_DEL, pos);
            // This is also true when no '}' remains, since end is then -1. Returning the partial
            // list when the default pattern itself fails keeps the fallback from recursing.
            if (start > end) {
                ShipsLog.out.asError("Specified LogFilePattern is invalid, using default");
                return (logPattern.equals(DEFAULT_PATTERN)) ? pattern : parse(DEFAULT_PATTERN);
            }
            if (pos < start) {
        		String text = logPattern.substring(pos, start);
                pattern.add(new TextPatternEntry(text));
            }
    		String type = logPattern.substring(start + 1, end);
            pattern.add(new ParamPatternEntry(type));
            pos = end + 1;
            start = logPattern.indexOf(START_DEL, pos);
        }
        if (pos < logPattern.length()) {
    		String text = logPattern.substring(pos, logPattern.length());
            pattern.add(new TextPatternEntry(text));
        }
        return pattern;
    }

    private int size() {
        return pattern.size();
    }

    private LogPatternEntry get(int i) {
        return pattern.get(i);
    }

    public String toFileName(Map<String, String> params) {
    	StringBuilder name = new StringBuilder(80);
        for (int i=0; i<size(); i++) {
                LogPatternEntry entry = get(i);
                entry.append(name, params);
        }
        return name.toString();
    }

    private static boolean isAllowed(char ch) {
    	if (Character.isLetterOrDigit(ch)) return true;
    	return -1 != "_-+#^@.,".indexOf(ch);
    }

    /**
     * Returns src unchanged when every char is allowed. Otherwise the builder is created at the
     * first disallowed char, and each such char becomes its hex code in %XX pairs, with a leading
     * 0 for an odd digit count: '*' gives "%2a", and U+030C gives "30c" and so "%03%0c".
     */
    public static String encode(String src) {
    	StringBuilder sb = null;
    	int length = src.length();
		for(int i = 0; i < length; i++) {
    		char ch = src.charAt(i);
    		if (isAllowed(ch)) {
    			if (null != sb) sb.append(ch);
    		} else {
    			if (null == sb) sb = new StringBuilder(src.substring(0,i));
     			String hexString = Integer.toHexString(ch);
    			int pos = 0;
    			if (1 == (hexString.length() % 2) ) {
    				sb.append("%0").append(hexString.charAt(pos++));
    			}
    			while (pos < hexString.length()) {
    				sb.append("%").append(hexString.charAt(pos++)).append(hexString.charAt(pos++));
    			}
    		}
    	}
		return (null == sb) ? src : sb.toString();
	}
}
