/*
 * Extends a data component with a hide-under-popup flag and a field locale matched by variant
 * name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IField extends IDataComponent
{
	boolean getHideUnderPopup();

	ILocale getIFieldLocale();

	public static interface ILocale extends IEventComponent.ILocale
	{
		ILocale matchIFieldVariant(String variant_name);

	}
}
