package com.norlabex.common.bpd.interfaces;

/** A menu bar. */
public interface IMenuBar extends IFormComponent 
{
    /** The locale specific properties for this element. */
    IMenuBar.ILocale getIMenuBarLocale() ;
    /**
     * Adds only variant matching to IFormComponent.ILocale and declares no getters.
     */
    interface ILocale extends IFormComponent.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMenuBar.ILocale matchIMenuBarVariant( String standardLocale ) ;
    }
}
