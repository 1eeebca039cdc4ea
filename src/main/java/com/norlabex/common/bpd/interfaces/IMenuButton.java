package com.norlabex.common.bpd.interfaces;

/** A button  menu. */
public interface IMenuButton extends IMenu 
{
    /** The locale specific properties for this element. */
    IMenuButton.ILocale getIMenuButtonLocale() ;
    interface ILocale extends IMenu.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMenuButton.ILocale matchIMenuButtonVariant( String standardLocale ) ;
        /**
         * This flag is declared only on the button locale, not on IMenu.ILocale.
         */
        boolean getChangePopupBGcolour() ;
    }
}
