package com.norlabex.common.bpd.interfaces;

/** A reference to a message catalogue. */
public interface IMessageCatalogueReference extends IReference 
{
    /** Get the matching IMessageCatalogue Object from the given IMessageCatalogueRefence. */
    IMessageCatalogue getIMessageCatalogue() ;
}
