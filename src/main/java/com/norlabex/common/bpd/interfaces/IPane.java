/*
 * Describes one pane in a nested layout. Each pane has name, rows, cols and resize policy strings,
 * plus child panes and splitters. It also has minimum-size flags, a layout, an integer layout
 * policy, its own and its parent's integer pane IDs, and form items. Position, size and minimum
 * size are read from the locale, which matches language variants, so these values sit apart from
 * the pane's structure.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPane
{
	public String getName();
	public String getRows();
	public String getCols();
	public String getResizePolicy();
	public IPane[] getIPanes();
	public IPane getIPane(int position);
	public int getNumberPanes();
	public IPaneSplitter[] getIPaneSplitters();
	public IPaneSplitter getIPaneSplitter(int position);
	public int getNumberPaneSplitters();
	public boolean getEnforceMinimumWidth();
	public boolean getEnforceMinimumHeight();
	public ILayout getILayout();
	public int getLayoutPolicy();
	public int getParentPaneID();
	public int getPaneID();
	public IFormItem[] getIItems();
	public IFormItem getIItem(int position);
	public int getNumberItems();
	public IPane.ILocale getILocale();

	public interface ILocale extends ILocalisedData
	{
		public IPane.ILocale matchIPaneVariant(String languageVariant);
		public int getXCoord();
		public int getYCoord();
		public int getWidth();
		public int getHeight();
		public int getMinimumWidth();
		public int getMinimumHeight();
	}
}
