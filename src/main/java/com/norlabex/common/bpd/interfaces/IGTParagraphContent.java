/*
 * Object definition holding paragraph entries that can be read as a whole array, one at a time by
 * index, or as a count, together with a URL. Its nested locale view can match a named variant to
 * another locale and returns that locale's text content.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTParagraphContent extends IObjectDefinition {

	public IGTParagraphObject[] getIParagraphEntries();

	public IGTParagraphObject getIParagraphEntrie(int index);

	public int getNumberParagraphEntries();

	public String getUrl();

	public IGTParagraphContent.ILocale getIGTParagraphContentLocale();

	public interface ILocale extends IObjectDefinition.ILocale {
		public IGTParagraphContent.ILocale matchIGTParagraphContentVariant(
				String variant);

		public String getTextContent();
	}
}
