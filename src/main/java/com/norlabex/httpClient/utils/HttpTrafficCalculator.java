package com.norlabex.httpClient.utils;

import com.norlabex.systemProperties.SystemProperties;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <P>HttpTrafficCalculator estimates HTTP request and response sizes when traffic logging
 *   is enabled. Sizes are counted from the characters of the URL, headers and cookies.</P>
 */
public class HttpTrafficCalculator {

	/**
	 * Read once at class load, so later changes to the property have no effect. When it is off,
	 * every size is 0, but the set and send methods still act on the response.
	 */
	private static boolean isLoggingEnabled = SystemProperties.getValueAsBoolean("webClient.logTraffic");
	
	private static final String STATUS = "Status";

	/**
	 * Each overhead is the character count of fixed cookie text; for example "; Secure" is 8.
	 */
	private static final int COOKIE_OVERHEAD = "Cookie: ;Version=N\n".length();
	private static final int COOKIE_COMMENT_OVERHEAD = "; Comment=".length(); 
	private static final int COOKIE_DOMAIN_OVERHEAD = "; Domain=".length();
	private static final int COOKIE_EXPIRES_OVERHEAD = "; Expires=DOW, DD-MMM-YYYY HH:MM:SS GMT".length();
	private static final int COOKIE_PATH_OVERHEAD = "; Path=".length();
	private static final int COOKIE_SECURE_OVERHEAD = "; Secure".length();

	
	private HttpTrafficCalculator() {
		super();
	}

	/**
	 * Return true if logging is enabled.
	 */
	public static boolean getIsLoggingEnabled() {
		return isLoggingEnabled;
	}
	
	/**
	 * Gets the size of the URL.
	 */
	public static long getRequestURLSize(HttpServletRequest request) {
		if (!isLoggingEnabled) return 0L;
		
		StringBuffer requestUrl = request.getRequestURL();
		// Characters are doubled to bytes, plus one. A 20-character URL gives 41. The shift is
		// done in int before widening to long.
		long retval = (long)(requestUrl.length() << 1) + 1L;
		
		String queryString = request.getQueryString();
		if (queryString != null) {
			// The query string adds its own doubled length plus one.
			retval += ((long)(queryString.length() << 1)) + 1L;
		}
		
		return retval;
	}
	
	/**
	 * Gets the size of a single header.
	 * @param headerName Name of the header.
	 */
	public static long getSingleHeaderSize(String headerName, String headerValue) {
		if (!isLoggingEnabled) return 0L;
		
		if (headerValue == null) return 0L;
		
		// Name and value characters are doubled, plus 3; a 4-character name and 5-character value
		// give 21. A null name throws.
		return ((long)(headerName.length() + headerValue.length()) << 1) + 3L;
	}
	
	/**
	 * Gets the size of a single header.
	 * @param headerName Name of the header.
	 */
	public static long getSingleHeaderSize(String headerName, HttpServletRequest request) {
		if (!isLoggingEnabled) return 0L;
		
		String headerValue = request.getHeader(headerName);
		// A header with no value counts as zero.
		if (headerValue == null) return 0L;
		
		return getSingleHeaderSize(headerName, headerValue);
	}
	
	/**
	 * Gets the size of the request headers.
	 */
	public static long getRequestHeaderSize(HttpServletRequest request) {
		if (!isLoggingEnabled) return 0L;
		
		long retval = 0;
		Enumeration<String> headerNames = request.getHeaderNames();
		// Servlet containers may return null here when header access is not allowed.
		if (headerNames == null) return 0L;
		
		while(headerNames.hasMoreElements()) {
			String headerName = headerNames.nextElement();
			retval += getSingleHeaderSize(headerName, request);
		}
		
		return retval;
	}
	
	/**
	 * Gets the size of the cookie header for the given cookie.
	 */
	public static long getCookieSize(Cookie cookie) {
		if (!isLoggingEnabled) return 0L;

		long characterCount = COOKIE_OVERHEAD;
		
		String text = cookie.getName();
		// The name adds one extra character. A null value throws below.
		characterCount += (long)(1 + text.length());

		text = cookie.getValue();
		characterCount += text.length();
		
		text = cookie.getComment();
		if (text != null) {
			characterCount += (long)(COOKIE_COMMENT_OVERHEAD + text.length());
		}
		
		text = cookie.getDomain();
		if (text != null) {
			characterCount += (long)(COOKIE_DOMAIN_OVERHEAD + text.length());
		}
		
		// Any max age other than -1, including 0, adds the full expires overhead.
		if (cookie.getMaxAge() != -1) {
			characterCount += COOKIE_EXPIRES_OVERHEAD;
		}

		text = cookie.getPath();
		if (text != null) {
			characterCount += (long)(COOKIE_PATH_OVERHEAD + text.length());
		}
		
		if (cookie.getSecure()) {
			characterCount += COOKIE_SECURE_OVERHEAD;
		}
		
		// Each character is 2 bytes.
		return characterCount << 1;	
	}
	
	/**
	 * Sets the response header, then returns its size.
	 */
	public static long setResponseHeader(HttpServletResponse response, String headerName, String headerValue) {
		// The header is set even when logging is off; the size is then 0.
		response.setHeader(headerName, headerValue);
		return getSingleHeaderSize(headerName, headerValue);
	}
	
	/**
	 * Sets the response date header, then returns its size.
	 */
	public static long setResponseDateHeader(HttpServletResponse response, String headerName, long headerValue) {
		response.setDateHeader(headerName, headerValue);
		// The size comes from the decimal millisecond string, not from the formatted date.
		return getSingleHeaderSize(headerName, Long.toString(headerValue));
	}
	
	/**
	 * Sets the response status, then returns its size.
	 */
	public static long setResponseStatus(HttpServletResponse response, int status) {
		response.setStatus(status);
		return getSingleHeaderSize(STATUS, Integer.toString(status));
	}
	
	/**
	 * Sends the response error, then returns the size of its status.
	 */
	public static long sendError(HttpServletResponse response, int status) throws IOException {
		// If sendError throws, no size is returned.
		response.sendError(status);
		return getSingleHeaderSize(STATUS, Integer.toString(status));
	}
}
