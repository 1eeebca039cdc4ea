/*
 * Declares what every form item carries: depth order, movable, resizable and required flags, a
 * translation key, entry layers, representations, a show-as string, and object and pane ids. Its
 * locale adds hint, script text, mnemonic, position, size, foreground and background colours, and
 * units.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormItem extends IReferenceable
{
	int getDepthOrder();

	boolean getMovable();

	boolean getResizable();

	boolean getRequired();

	ITranslationCatalogueKey getITranslationKey();

	/**
	 * Entry layers are references to layers, offered as an array, by index and as a count.
	 */
	ILayerReference[] getIEntryLayers();

	ILayerReference getIEntryLayer(int index);

	int getNumberEntryLayers();

	IRepresentationReference[] getIRepresentationss();

	/**
	 * This is the indexed accessor; the whole array comes from getIRepresentationss and its size
	 * from getNumberRepresentationss.
	 */
	IRepresentationReference getIRepresentations(int index);

	int getNumberRepresentationss();

	String getShowAs();

	ILocale getIFormItemLocale();

	int getObjectId();

	int getPaneId();

	public static interface ILocale extends IReferenceable.ILocale
	{
		ILocale matchIFormItemVariant(String variant_name);

		String getHintText();

		String getScriptText();

		String getMnemonic();

		int getXCoord();

		int getYCoord();

		int getWidth();

		int getHeight();

		IForegroundColour getIForeground();

		IBackgroundColour getIBackground();

		int getUnits();

	}
}
