/*
 * Common base of the message catalogue entry types, supplying the string key that the catalogue's
 * lookups match on.
 */
package com.norlabex.common.bpd.interfaces;

public interface IMessageCatalogueBaseEntry extends IObjectModelElement 
{
    String getKey() ;
}
