/*
 * Flat set of visual settings for one component: foreground and background colour references, a
 * font reference, and ints for size, padding and text alignment codes. It also holds boolean
 * display flags and image and icon source strings for the default, rollover, disabled and clicked
 * states.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyle {
   public com.norlabex.common.bpd.interfaces.IForegroundColour getIForeground();
   public com.norlabex.common.bpd.interfaces.IBackgroundColour getIBackground();
   public com.norlabex.common.bpd.interfaces.IFontTagReference getIFont();
   public int getWidth();
   public int getHeight();
   public boolean getHideBorder();
   public String getCssClassName();
   public boolean getImageButton();
   public boolean getTransparentBackground();
   public boolean getTextAntiAliasing();
   public int getTextAlignment();
   public int getVerticalTextAlignment();
   public String getIconSourceDefault();
   public String getIconSourceRollover();
   public String getIconSourceDisabled();
   public String getIconSourceClicked();
   public int getPadding();
   public String getImageSource();
   public String getRollover();
   public String getDisabledImage();
   public String getClickedImage();
}
