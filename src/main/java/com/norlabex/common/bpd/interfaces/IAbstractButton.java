/*
 * Describes a button component that extends the event-component contract with one image-button
 * flag and a nested locale view that holds the display settings. These settings are border and
 * background flags, alignment and padding integers, icon sources for the default, rollover,
 * disabled and clicked states, and separate image strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAbstractButton extends IEventComponent
{
 // Primitive attributes

 public boolean getImageButton();

 // Child properties

 public ILocale getIAbstractButtonLocale();


 public interface ILocale extends IEventComponent.ILocale
 {
  /**
   * Takes a language string and returns the nested button locale type, so the matched view still
   * exposes every button display getter.
   */
  public ILocale matchIAbstractButtonVariant(String lang);

  // Primitive attributes

  public boolean getHideBorder();

  public boolean getTransparentBackground();

  public boolean getTextAntiAliasing();

  /**
   * the background image for the component will be tiled if required
   **/
  public boolean getRepeatBackground();

  public int getTextAlignment();

  public int getVerticalTextAlignment();

  public String getIconSourceDefault();

  public String getIconSourceRollover();

  public String getIconSourceDisabled();

  public String getIconSourceClicked();

  public int getPadding();

  public String getAccel();

  public String getLabel();

  public String getImageSource();

  public String getRollover();

  public String getDisabledImage();

  public String getClickedImage();
 }
}
