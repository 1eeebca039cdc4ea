/*
 * Data component that shows an object view and can name a view by string. It has horizontal and
 * vertical scroll flags. Its locale extends IEventComponent.ILocale, matches language variants and
 * adds a hide-border flag.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectHolder extends IDataComponent
{
	public IObjectViewDefinitionReference getIObjectView();
	public String getNamedView();
	public boolean getHorizontalScroll();
	public boolean getVerticalScroll();
	public IObjectHolder.ILocale getIObjectHolderLocale();

	public interface ILocale extends IEventComponent.ILocale
	{
		public IObjectHolder.ILocale matchIObjectHolderVariant(String languageVariant);
		public boolean getHideBorder();
	}
}
