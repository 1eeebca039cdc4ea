package com.norlabex.common.bpd.interfaces;

/**
 * Leading and trailing markup to be added to the top or the bottom of a page.
 */
public interface ITopBottomDecoration extends IWebDecoration {
	/**
	 * Both parts are plain strings of markup.
	 */
	public String getLeadingMarkup();
	public String getTrailingMarkup();
}
