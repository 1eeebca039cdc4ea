/*
 * Label with an image flag, whose locale view adds a variant match, an image source and flags for
 * transparent background, hidden border and text anti-aliasing.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImageLabel
    extends ILabel
{
  boolean getImageLabel();

  ILocale getIImageLabelLocale();

  public interface ILocale
      extends ILabel.ILocale
  {
    ILocale matchIImageLabelVariant(String variant_name);

    String getImageSource();

    boolean getTransparentBackground();

    boolean getHideBorder();

    boolean getTextAntiAliasing();
  }
}
