/*
 * Describes a form type. It has boolean window options, an events value, representations, a script
 * text catalogue, layers, items, tab orders, panes and a root layout container. It also carries a
 * dialogue extension, external dialogue properties, a layout, a translation key and a client rule
 * book. Most list-like parts come as an array, an element by index and a count. Appearance that
 * varies by locale lives in the nested ILocale, reached through getIFormLocale.
 */
package com.norlabex.common.bpd.interfaces;

public interface IForm extends ITypeDefinition
{
	/**
	 * The boolean getters from here down to getAutoSizePopupHeight are separate window and popup
	 * options, each read on its own.
	 */
	boolean getClosable();

	boolean getModal();

	boolean getCentred();

	boolean getScreenRelative();

	boolean getLockOnAction();

	boolean getLockAll();

	boolean getIconisable();

	boolean getShowHints();

	boolean getStayUp();

	boolean getMaximisable();

	boolean getResizable();

	boolean getMaximiseOnStart();

	boolean getMinimiseOnStart();

	boolean getRestorable();

	boolean getNaturalSizeTabImage();

	boolean getAutoSizePopupWidth();

	boolean getAutoSizePopupHeight();

	ILocale getIFormLocale();

	long getEvents();

	IRepresentationReference[] getIRepresentationss();

	/**
	 * This is the indexed accessor; the whole array comes from getIRepresentationss and its size
	 * from getNumberRepresentationss.
	 */
	IRepresentationReference getIRepresentations(int index);

	int getNumberRepresentationss();

	IScriptTextCatalogueReference getIScriptTextCatalogueReference();

	ILayer[] getILayers();

	ILayer getILayer(int index);

	int getNumberLayers();

	IFormItem[] getIItems();

	IFormItem getIItem(int index);

	int getNumberItems();

	ITabOrder[] getITabOrders();

	ITabOrder getITabOrder(int index);

	int getNumberTabOrders();

	IDialogueExtension getIDialogueExtension();

	IExternalDialoguePropertiesReference getIExternalDialoguePropertiesReference();

	IFormLayout getILayout();

	/**
	 * The no-argument getIPane returns one pane on its own, separate from the indexed overload
	 * over the getIPanes array.
	 */
	IPane getIPane();

	ITranslationCatalogueKey getITranslationKey();

	IPane[] getIPanes();

	IPane getIPane(int index);

	int getNumberPanes();

	IClientRuleBook getIClientRuleBook();

	ILayoutContainer getIRootLayoutContainer();

	boolean getStaticForm();

	/**
	 * Holds locale-dependent form settings: titles, tab images and tab button, icons, background
	 * image, font and colours, position and size with units, style reference, script text, tab
	 * image URLs and a form class name.
	 */
	public static interface ILocale extends ITypeDefinition.ILocale
	{
		ILocale matchIFormVariant(String variant_name);

		String getTitle();

		String getShortTitle();

		String getTabImage();

		String getTabSelectedImage();

		String getTabDisabledImage();

		boolean getUseTabImage();

		String getIconSource();

		String getIconSourceSelected();

		String getIconSourceDisabled();

		int getPadding();

		int getTitleAlignment();

		boolean getUseTabButton();

		String getTabButtonHintText();

		String getTabButtonCSSClass();

		String getTabButtonImage();

		String getTabButtonRolloverImage();

		String getTabButtonMnemonic();

		String getBackgroundImage();

		IFontTagReference getIFont();

		IForegroundColour getIForeground();

		IBackgroundColour getIBackground();

		/**
		 * Coordinate and size values are plain ints that are read together with getUnits.
		 */
		int getXCoord();

		int getYCoord();

		int getWidth();

		int getHeight();

		int getUnits();

		IStyleObjectReference getIStyleObjectRef();

		String getScriptText();

		/**
		 * There is one current URL per tab state, matching getTabImage, getTabSelectedImage and
		 * getTabDisabledImage.
		 */
		String getCurrentDefaultTabImageUrl();

		String getCurrentSelectedTabImageUrl();

		String getCurrentDisabledTabImageUrl();

		String getFormClassName();

	}
}
