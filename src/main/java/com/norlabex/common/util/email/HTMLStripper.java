package com.norlabex.common.util.email;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Turns HTML mail text into plain text.
 */
public class HTMLStripper {

	private static final String TAGS = "a|abbr|acronym|address|applet|area|b|base|basefont|bdo|big|blockquote|body|br|button|caption|center|cite|code|col|colgroup|dd|del|dfn|dir|div|dl|dt|em|fieldset|font|form|frame|frameset|h1|h2|h3|h4|h5|h6|head|hr|html|i|iframe|img|input|ins|isindex|kbd|label|legend|li|link|map|menu|meta|noframes|noscript|object|ol|optgroup|option|p|param|pre|q|s|samp|script|select|small|span|strike|strong|style|sub|sup|table|tbody|td|textarea|tfoot|th|thead|title|tr|tt|u|ul|var";

	/** The start of a known tag, closed or not: "<p", "< strong", "</html". */
	private static final Pattern TAG_START = Pattern.compile("<\\s*/?\\s*(" + TAGS + ")\\b", Pattern.CASE_INSENSITIVE);

	/** A whole known tag with whatever stands in it up to its closing bracket. */
	private static final Pattern TAG = Pattern.compile("<\\s*/?\\s*(" + TAGS + ")\\b[^<>]*>", Pattern.CASE_INSENSITIVE);

	private static final Pattern STYLE = Pattern.compile("<style\\b[^<>]*>.*?</style\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern LINE_END = Pattern.compile("</p\\s*>|<br\\b[^<>]*>|</li\\s*>", Pattern.CASE_INSENSITIVE);

	public static boolean containsHTML(String text) {
		return text != null && TAG_START.matcher(text).find();
	}

	/**
	 * Drops style blocks with their content, makes a new line of each closing p, br and closing li,
	 * removes the other known tags (unknown ones stay) and decodes the entities.
	 */
	public static String stripHTML(String text) {
		String result = STYLE.matcher(text).replaceAll("");
		result = LINE_END.matcher(result).replaceAll("\n");
		result = TAG.matcher(result).replaceAll("");
		return stripHtmlEntities(result);
	}

	/**
	 * Decodes complete entities (ending in ';'), &amp;nbsp; as a plain space; unknown ones stay.
	 */
	public static String stripHtmlEntities(String text) {
		return StringEscapeUtils.unescapeHtml(text.replace("&nbsp;", " "));
	}
}
