package com.norlabex.common.bpd.interfaces;

/** A description of an entry in a form item catalogue table. */
public interface IMessageCatalogueFormItemEntry extends IMessageCatalogueBaseEntry 
{
    /** The locale specific properties for this element. */
    IMessageCatalogueFormItemEntry.ILocale getIMessageCatalogueFormItemEntryLocale() ;
    interface ILocale extends IObjectModelElement.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMessageCatalogueFormItemEntry.ILocale matchIMessageCatalogueFormItemEntryVariant( String standardLocale ) ;
        /**
         * Label, hint, script text, mnemonic and error message are each held per locale as a
         * separate string.
         */
        String getLabel() ;
        String getHintText() ;
        String getScriptText() ;
        String getMnemonic() ;
        String getErrorMessage() ;
    }
}
