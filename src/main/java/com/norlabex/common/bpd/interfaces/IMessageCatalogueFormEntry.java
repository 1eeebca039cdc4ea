package com.norlabex.common.bpd.interfaces;

/** A description for a form localisation table. */
public interface IMessageCatalogueFormEntry extends IMessageCatalogueBaseEntry 
{
    /** The locale specific properties for this element. */
    IMessageCatalogueFormEntry.ILocale getIMessageCatalogueFormEntryLocale() ;
    interface ILocale extends IObjectModelElement.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMessageCatalogueFormEntry.ILocale matchIMessageCatalogueFormEntryVariant( String standardLocale ) ;
        /**
         * The full title, short title, tab button hint and tab button mnemonic all vary by locale,
         * and each is a string.
         */
        String getTitle() ;
        String getShortTitle() ;
        String getTabButtonHintText() ;
        String getTabButtonMnemonic() ;
    }
}
