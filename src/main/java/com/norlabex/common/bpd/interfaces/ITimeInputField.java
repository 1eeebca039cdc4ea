/*
 * Time input field with a disabled flag. Its display format is held per locale, and
 * matchITimeInputFieldVariant picks the variant by locale name.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITimeInputField extends IField {
  public boolean getDisabled();
  public ITimeInputField.ILocale getITimeInputFieldLocale();  
  
  /**
  * The localised variant of ITimeInputField.
  */
  public static interface ILocale extends IField.ILocale {
    public ITimeInputField.ILocale matchITimeInputFieldVariant(String localeName);
    public IFormat getIFormat();
  }
}
