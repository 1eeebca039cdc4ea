/*
 * Text label tied to another element through getLabelFor, with alignment and background
 * transparency held per locale in ILocale.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITextLabel extends ILabel {
  public ITextLabel.ILocale getITextLabelLocale();
  public String getLabelFor();
  
  /**
  * The localised variant of ITextLabel.
  */
  public static interface ILocale extends ILabel.ILocale {
    public ITextLabel.ILocale matchITextLabelVariant(String localeName);
    public boolean getTransparentBackground();
    public int getTextAlignment();
  }
}
