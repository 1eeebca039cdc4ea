/*
 * Image resource descriptor that adds an int render type and a text anti-alias flag, while its
 * locale view holds a background image, a font, a text position, a text origin and a text
 * foreground colour.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDynamicImageResourceDescriptor extends IImageResourceDescriptor{
	public ILocale getIDynamicImageResourceDescriptorLocale();
	public int getRenderType();
	public boolean getTextAntiAlias();
	public interface ILocale extends IObjectDefinition.ILocale{
		public ILocale matchIDynamicImageResourceDescriptorVariant(String var);
		public IImageResourceDescriptorReference getIBackgroundImage();
        public IFontTagReference getIFont();
        /**
         * The text position is given as two plain ints and is read together with the int text
         * origin below.
         */
        public int getTextX();
        public int getTextY();
        public IForegroundColour getITextForegroundColour();
        public int getTextOrigin();
	}
}
