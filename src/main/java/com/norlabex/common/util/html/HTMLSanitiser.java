package com.norlabex.common.util.html;

import com.norlabex.systemProperties.SystemProperties;

import java.util.Vector;

import org.htmlparser.Attribute;
import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.NotFilter;
import org.htmlparser.filters.OrFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

/**
 * Supplies method(s) to sanitise HTML text. 
 * It does not block malformed HTML.
 */
public class HTMLSanitiser {
	/** Regular expression to detect blacklisted scripts. */
	private static final String BLACK_LISTED_SCRIPT_REGEX = "(?i:(javascript|vbscript)):";

	
	/** The system property for getting the tags to sanitise. */
	public static final String HTML_SANITISER_TAGS_SYSTEM_PROPERTY = "kernel.htmlParser.tags";
	
	/** Default tags that the HTMLSanitiser returns. */
	private static String BLACK_LISTED_TAGS = "script|form|object|iframe|embed|link|style|meta|base|frame|frameset|a|img";
	
	/** The hyperlink tag. */
	static String HYPERLINK_TAG = "a";
	
	/** The part of the hyperlink tag that contains the reference. */
	static String HYPERLINK_REFERENCE = "href";

	/**
	 * Gets the black listed tags from the system properties.
	 * <code>HTML_SANITISER_TAGS_SYSTEM_PROPERTY</code> should be the name of the system
	 * property. If this returns no tags then <code>BLACK_LISTED_TAGS</code> is
	 * used instead.
	 * 
	 * @return The tags to sanitise
	 */
	static String getBlackListedTags() {
		String tags = SystemProperties.getValue(HTML_SANITISER_TAGS_SYSTEM_PROPERTY);
		if (tags != null && !tags.equals("")) {
			return tags;
		}
		return BLACK_LISTED_TAGS;
	}
	
	/**
	 * Parse a string of text applying basic html black listing. This version of parseHTML will
	 * remove new line characters.
	 * 
	 * @param htmlText The HTML text string
	 * 
	 * @return A String that allows only legal HTML
	 * 
	 * @throws ParserException When the parser has an unknown exception
	 */
	public static String parseHTML(String htmlText) throws ParserException {
		return parseHTML(htmlText, true);
	}

	/**
	 * Parse a string of text applying basic html black listing. New line characters
	 * are removed only when requested.
	 * 
	 * @param htmlText The HTML text string
	 * @param removeNewLineChars True if the new line characters should be nuked.
	 * 
	 * @return A String that allows only legal HTML
	 * 
	 * @throws ParserException When the parser has an unknown exception
	 */
	public static String parseHTML(String htmlText, boolean removeNewLineChars) throws ParserException {
		String sanitisedText = "";
		
		// add a dummy cruft to the tag list, so that we dont get a parsing error
		// if the string is just plain text. This will cause the resulting string
		// to have a <> at the start, so these cruft tags are removed at the end.
		htmlText = "<>" + htmlText;
		
		// this block will allow for StackOverflows to be caught
		try {
			Parser parser = new Parser(htmlText);
			NodeList list = parser.parse(null);
			list.keepAllNodesThatMatch(FilterContainer.getJavaScriptFilter(), true);
			removeEventHandlerNodes(list);
			list.keepAllNodesThatMatch(FilterContainer.getTagFilter(), true);
			sanitiseHyperlinkTags(list);
			sanitisedText = list.toHtml();
		} catch (StackOverflowError soe) {
			throw new ParserException("A Stack Overflow occured during parsing of HTML", soe);
		} finally {
			if (sanitisedText != null && sanitisedText.length() > 2) {
				sanitisedText = sanitisedText.substring(2);
			} else if (sanitisedText == null) {
				// keeps the sanitised text non-null so the sanitising method is *always* 
				// safe.
				sanitisedText = "";
			}
		}

		// javascript filtering can introduce javascript from non-script tags, so
		// remove these manually
		String previousText;
		do {
			previousText = sanitisedText;
			sanitisedText = sanitisedText.replaceAll(BLACK_LISTED_SCRIPT_REGEX, "");
		} while (!sanitisedText.equals(previousText));
		
		// remove any remaining empty <> markers
		sanitisedText = sanitisedText.replace("<>", "");
		
		// if the new lines chars are to be removed, then remove them
		if (removeNewLineChars) {
			sanitisedText = sanitisedText.replaceAll("\\r\\n|\\r|\\n", " ");
		}
		
		return sanitisedText;
	}

	/**
	 * Removes, recursively, every tag node carrying an event handler attribute
	 * (any attribute whose name starts with "on").
	 * 
	 * @param nodeList The NodeList input to iterate over
	 */
	private static void removeEventHandlerNodes(NodeList nodeList) {
		if (nodeList == null) {
			return;
		}
		int i = 0;
		while (i < nodeList.size()) {
			Node node = nodeList.elementAt(i);
			if (node instanceof TagNode && hasEventHandlerAttribute((TagNode) node)) {
				nodeList.remove(i);
			} else {
				removeEventHandlerNodes(node.getChildren());
				i++;
			}
		}
	}

	/**
	 * Checks whether a tag carries an attribute whose name starts with "on".
	 * 
	 * @param tagNode The tag to check
	 * @return True if an event handler attribute is present
	 */
	private static boolean hasEventHandlerAttribute(TagNode tagNode) {
		Vector attributes = tagNode.getAttributesEx();
		if (attributes != null) {
			// the first entry holds the tag name itself
			for (int i = 1; i < attributes.size(); i++) {
				String name = ((Attribute) attributes.elementAt(i)).getName();
				if (name != null && name.toLowerCase().startsWith("on")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sanitise hyperlink tags. The href attribute is removed from every tag in
	 * the list and, recursively, from all of their children, so any content
	 * between the tags is preserved but no link remains.
	 *  
	 * @param nodeList The NodeList input to iterate over
	 */
	private static void sanitiseHyperlinkTags(NodeList nodeList) {
		Node node = null;
		// Check the NodeList isn't null (checked for recursion code
		// where a NodeList may exist but be empty)
		if (nodeList != null) {
			for (int i = 0; i < nodeList.size(); i++) {
				node = nodeList.elementAt(i);
				try {
					
					TagNode tagNode = (TagNode) node;
					
					// Remove href attributes so links cannot point to scripts.
					tagNode.removeAttribute(HYPERLINK_REFERENCE);
					
					// Call method recursively to allow nested anchor tags to be
					// modified (was otherwise not hitting non top level tags)
					// so nested a tags such as a href to an a href to script were
					// bypassing the black listing
					sanitiseHyperlinkTags(node.getChildren());
				} catch (ClassCastException e) {
					// Class cast exception is OK as all TagNodes extend
					// org.htmlparser.Node but not all TagNodes extend
					// org.htmlparser.tags.TagNode
				}
			}
		}
	}

	/** 
	 * Container class that handles building up the filters.
	 */
	private static class FilterContainer {
		
		/** The Javascript filter. */
		private static NodeFilter jsFilter = null;
		
		/** The tag filter.*/
		private static NodeFilter tagFilter = null;
		
		/**
		 * Generate the Javascript filter. For each event handler attribute that
		 * can run script, a HasAttributeFilter is used, and nodes carrying any
		 * of these attributes are removed.
		 * @return The filter to detect the scripts to remove
		 */
		private static NodeFilter generateJsFilter() {

			NodeFilter[] filterList = new NodeFilter[]{
				    new HasAttributeFilter("onblur"),
				    new HasAttributeFilter("onchange"),
				    new HasAttributeFilter("onclick"),
				    new HasAttributeFilter("ondblclick"),
				    new HasAttributeFilter("onerror"),
				    new HasAttributeFilter("onfocus"),
				    new HasAttributeFilter("onkeydown"),
				    new HasAttributeFilter("onkeypress"),
				    new HasAttributeFilter("onkeyup"),
				    new HasAttributeFilter("onload"),
				    new HasAttributeFilter("onmousedown"),
				    new HasAttributeFilter("onmousemove"),
				    new HasAttributeFilter("onmouseout"),
				    new HasAttributeFilter("onmouseover"),
				    new HasAttributeFilter("onmouseup"),
				    new HasAttributeFilter("onresize"),
				    new HasAttributeFilter("onselect"),
				    new HasAttributeFilter("onunload"),
				    new HasAttributeFilter("onsubmit")
			};
			NodeFilter filter = new NotFilter(new OrFilter(filterList));
			return filter;
		}
		
		/**
		 * Generate the tags filter. For each tag to be removed,
		 * a TagNameFilter is created. This means that if there are clashes
		 * between tag names (for example, between generic and HTML 5 tags)
		 * then the correct tag MUST still be removed. 
		 * @return The filter to detect the tags to remove
		 */
		private static NodeFilter generateTagFilter() {
			String[] tagList = HTMLSanitiser.getBlackListedTags().split("\\|");
			int numTags = tagList.length;
			NodeFilter[] filterList = new NodeFilter[numTags];
			for (int i = 0; i < numTags; i++) {
				if (tagList[i].equals(HYPERLINK_TAG)) {
					// hyperlink tags are kept (their href is stripped later),
					// so a TagNameFilter with no tag name is used instead.
					filterList[i] = new TagNameFilter();
				} else {
					filterList[i] = new TagNameFilter(tagList[i]);
				}
			}
			NodeFilter filter = new NotFilter(new OrFilter(filterList));
			return filter;
		}
		
		/**
		 * Returns the Javascript filter. Call this method to get the JavaScript
		 * filter. This will use the cached filter if possible.
		 * @return The filter to use to remove Javascript
		 */
		public static NodeFilter getJavaScriptFilter() {
			if (jsFilter == null) {
				jsFilter = generateJsFilter();
			}
			return jsFilter;
		}
		
		/**
		 * Returns the Tag filter. Call this method to get the tag
		 * filter. This will use the cached filter if possible.
		 * @return The filter to use to remove tags
		 */
		public static NodeFilter getTagFilter() {
			if (tagFilter == null) {
				tagFilter = generateTagFilter();
			}
			return tagFilter;
		}
	}
}
