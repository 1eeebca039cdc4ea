/*
 * Popdown combo subtype. Its locale type narrows IPopdownCombo.ILocale and matches a locale by
 * language variant string.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOptionMenu extends IPopdownCombo
{
	public IOptionMenu.ILocale getIOptionMenuLocale();

	public interface ILocale extends IPopdownCombo.ILocale
	{
		public IOptionMenu.ILocale matchIOptionMenuVariant(String languageVariant);
	}
}
