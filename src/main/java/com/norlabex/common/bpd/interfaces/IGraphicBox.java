/*
 * Form graphic whose locale view carries box styling: a 3D effect, border hiding and an int border
 * thickness, transparency, a title and a font reference. The locale view can also match a named
 * variant to another box locale.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGraphicBox extends IGraphic {

    public static  interface ILocale extends IFormItem.ILocale {

        public IGraphicBox.ILocale matchIGraphicBoxVariant(String variant);

        public boolean getThreeDEffect();

        public boolean getHideBorder();

        public boolean getTransparent();

        public String getTitle();

        public IFontTagReference getIFont();

        public int getBorderThickness();
    }

    public IGraphicBox.ILocale getIGraphicBoxLocale();
}
