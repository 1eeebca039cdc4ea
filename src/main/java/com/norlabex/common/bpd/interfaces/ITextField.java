/*
 * Describes a text input field. Locale-independent settings such as scrolling, wrapping,
 * read-only, secret entry, maximum length and size in rows and columns sit on the field itself.
 * Display and validation settings sit on its ILocale, reached through getITextFieldLocale.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITextField extends IField {
  public int getShowHtmlContent();
  public boolean getHorizontalScroll();
  public boolean getVerticalScroll();
  public boolean getWrapText();
  public boolean getReadOnly();
  public boolean getSecret();
  public boolean getCheckSpelling();
  public boolean getEagerUpdate();
  public int getMaxLength();
  public int getRows();
  public int getColumns();
  public ITextField.ILocale getITextFieldLocale();
  
  /**
  * The localised variant of ITextField.
  */
  public static interface ILocale extends IField.ILocale {
    /**
     * Selects the locale variant that matches the given locale name.
     */
    public ITextField.ILocale matchITextFieldVariant(String localeName);

    public boolean getInvisible();
    public boolean getAutomaticTab();
    public boolean getAutoSelect();
    public boolean getExplainValidation();
    public boolean getHideBorder();
    public boolean getIsPerlTypeValidation();
    public int getTextCase();
    public int getTextAlignment();
    public String getClientValidate();
    public String getErrorMessageValidation();
    public IFormat getIFormat();
  }
}
