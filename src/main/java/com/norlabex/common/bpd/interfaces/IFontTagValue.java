/*
 * Pairs a platform name with a font name. A font tag holds a list of these pairs.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFontTagValue
{
	String getPlatform();

	String getFontName();

}
