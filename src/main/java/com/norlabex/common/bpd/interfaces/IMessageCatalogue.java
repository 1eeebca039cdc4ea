package com.norlabex.common.bpd.interfaces;

/** Description of a MessageCatalogue interface. */
public interface IMessageCatalogue extends IObjectDefinition 
{
    /**
     * The last key is an int, while each entry's key from getKey is a string.
     */
    int getLastKey() ;
    /** The message catalogue. */
    IMessageCatalogueEntry[] getIMcEntries() ;
    /** Get the IMessageCatalogueEntry at the specified index in the list. */
    IMessageCatalogueEntry getIMcEntrie( int index ) ;
    /** Get the number of elements in the list of IMcEntries */
    int getNumberMcEntries() ;
    /**
     * Finds an entry by the string key that the entry returns from getKey.
     */
    IMessageCatalogueEntry lookupIMcEntrieByKey( String key ) ;
    /** The message catalogue form entries. */
    IMessageCatalogueFormEntry[] getIMcFormEntries() ;
    /** Get the IMessageCatalogueFormEntry at the specified index in the list. */
    IMessageCatalogueFormEntry getIMcFormEntrie( int index ) ;
    /** Get the number of elements in the list of IMcFormEntries */
    int getNumberMcFormEntries() ;
    /**
     * Looks up a form entry by string key, the same way as plain entries.
     */
    IMessageCatalogueFormEntry lookupIMcFormEntrieByKey( String key ) ;
    /** The message catalogue form item entries. */
    IMessageCatalogueFormItemEntry[] getIMcFormItemEntries() ;
    /** Get the IMessageCatalogueFormItemEntry at the specified index in the list. */
    IMessageCatalogueFormItemEntry getIMcFormItemEntrie( int index ) ;
    /** Get the number of elements in the list of IMcFormItemEntries */
    int getNumberMcFormItemEntries() ;
    /**
     * Looks up a form item entry by string key, the same way as the other two lists.
     */
    IMessageCatalogueFormItemEntry lookupIMcFormItemEntrieByKey( String key ) ;
}
