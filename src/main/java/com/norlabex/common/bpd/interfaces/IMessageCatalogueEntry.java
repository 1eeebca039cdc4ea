package com.norlabex.common.bpd.interfaces;

/** A description of a message catalogue entry. */
public interface IMessageCatalogueEntry extends IMessageCatalogueBaseEntry 
{
    /** The locale specific properties for this element. */
    IMessageCatalogueEntry.ILocale getIMessageCatalogueEntryLocale() ;
    /**
     * The message text varies by locale, while the key in the base entry is the same for all
     * locales.
     */
    interface ILocale extends IObjectModelElement.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMessageCatalogueEntry.ILocale matchIMessageCatalogueEntryVariant( String standardLocale ) ;
        String getMessage() ;
    }
}
