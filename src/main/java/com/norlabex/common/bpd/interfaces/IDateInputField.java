/*
 * Input field with disabled, allow-nulls and hide-widget flags, plus a locale view carrying
 * calendar display switches for long format, showing and circling today, and week numbers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDateInputField extends IField{
	public boolean getDisabled();
	public boolean getAllowNulls();
	public boolean getHideWidget();
	public ILocale getIDateInputFieldLocale();
	public interface ILocale extends IField.ILocale{
		public ILocale matchIDateInputFieldVariant(String var);
		public boolean getLongFormat();
		public boolean getShowToday();
		public boolean getCircleToday();
		public boolean getShowWeekNumbers();
	}
}
