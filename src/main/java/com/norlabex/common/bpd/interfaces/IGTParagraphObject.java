/*
 * Object definition for a single paragraph entry, reporting int type and action codes. Its locale
 * view matches a named variant and returns a URL, text and an IHTMLTags tag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTParagraphObject extends IObjectDefinition {

	public abstract int getType();

	public abstract int getAction();

	public IGTParagraphObject.ILocale getIGTParagraphObjectLocale();

	public static interface ILocale extends IObjectDefinition.ILocale {

		public IGTParagraphObject.ILocale matchIGTParagraphObjectVariant(
				String variant);

		public String getUrl();

		public String getText();

		public IHTMLTags getITag();
	}

}
