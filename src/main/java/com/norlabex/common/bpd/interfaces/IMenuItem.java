package com.norlabex.common.bpd.interfaces;

/** A menu item. */
public interface IMenuItem extends IFormComponent 
{
    /** The locale specific properties for this element. */
    IMenuItem.ILocale getIMenuItemLocale() ;
    /**
     * Separator, enabled and cascading are independent flags, each read through its own getter.
     */
    boolean getIsSeparator() ;
    boolean getEnabled() ;
    boolean getCascading() ;
    interface ILocale extends IFormComponent.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMenuItem.ILocale matchIMenuItemVariant( String standardLocale ) ;
        String getImageSource() ;
        String getLabel() ;
    }
}
