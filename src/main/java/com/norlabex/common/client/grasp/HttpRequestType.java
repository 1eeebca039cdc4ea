/*
 * Request kinds are plain int constants rather than an enum, so callers compare raw ints; the ten
 * codes run from 0 through 9 with no gaps or duplicates.
 */
package com.norlabex.common.client.grasp;

/**
* Possible HTTP requests made by client browser.
*/
public class HttpRequestType
{
	public static final int IMAGE = 0;
	public static final int LIBRARY_PROCEDURE = 1;
	public static final int STYLE_SHEET = 2;
	public static final int BINARY_RESOURCE = 3;
	public static final int EXTERNAL_RESOURCE = 4;
	public static final int AUDIO = 5;
	public static final int GRAMMAR = 6;
	public static final int DYNAMIC_AUDIO = 7;
	public static final int SECURE_DOWNLOADER = 8;

	/* Any servlet-type request. */
	public static final int SERVLET = 9;
}
