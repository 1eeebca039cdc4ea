package com.norlabex.common.bpd.interfaces;

/** A menu in a cascading menu. */
public interface IMenuBarMenu extends IMenu 
{
    /**
     * Points back to its menu bar by reference and carries an int index.
     */
    IMenuBarReference getIMenuBarReference() ;
    int getIndex() ;
    /** The locale specific properties for this element. */
    IMenuBarMenu.ILocale getIMenuBarMenuLocale() ;
    interface ILocale extends IMenu.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMenuBarMenu.ILocale matchIMenuBarMenuVariant( String standardLocale ) ;
    }
}
