/*
 * Referenceable style with colour and font references, border and tab image flags, a title
 * alignment code, tab image and icon sources, and padding. Its style components can be read as an
 * array, by index, as a count, or as a map.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleDefinition extends com.norlabex.common.bpd.interfaces.IReferenceable {
   public com.norlabex.common.bpd.interfaces.IForegroundColour getIForeground();
   public com.norlabex.common.bpd.interfaces.IBackgroundColour getIBackground();
   public com.norlabex.common.bpd.interfaces.IFontTagReference getIFont();
   public boolean getHideBorder();
   public String getCssClassName();
   public boolean getTabImage();
   public boolean getNaturalSizeTabImage();
   public int getTitleAlignment();
   public String getTabImageDefault();
   public String getTabImageSelected();
   public String getTabImageDisabled();
   public String getIconSourceDefault();
   public String getIconSourceClicked();
   public String getIconSourceDisabled();
   public int getPadding();
   public com.norlabex.common.bpd.interfaces.IStyleComponent[] getIStyleComponents();
   public com.norlabex.common.bpd.interfaces.IStyleComponent getIStyleComponent(int i);
   public int getNumberStyleComponents();
   /**
    * Raw Map with no type parameters, so callers must cast any key or value they read to use it as
    * a specific type.
    */
   public java.util.Map getStyleComponentMap();
}
