package com.norlabex.common.bpd.interfaces;

/** A menu. */
public interface IMenu extends IDataComponent 
{
    /** The locale specific properties for this element. */
    IMenu.ILocale getIMenuLocale() ;
    /** The list of items. */
    IMenuItem[] getIStaticMenuItems() ;
    /** Get the IMenuItem at the specified index in the list. */
    IMenuItem getIStaticMenuItem( int index ) ;
    /** Get the number of elements in the list of IStaticMenuItems */
    int getNumberStaticMenuItems() ;
    /**
     * Besides its static items, a menu also carries a view definition reference.
     */
    IViewDefinitionReference getIViewDefinition() ;
    /**
     * Holds the image source and label for each locale. The menu bar menu and menu button locales
     * extend this one.
     */
    interface ILocale extends IEventComponent.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMenu.ILocale matchIMenuVariant( String standardLocale ) ;
        String getImageSource() ;
        String getLabel() ;
    }
}
