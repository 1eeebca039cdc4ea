/*
 * Referenceable locale whose own list holds further locale definitions, so sub-locales can nest.
 */
package com.norlabex.common.bpd.interfaces;

/** A Sub-Locale. */
public interface ILocaleDefinition extends IReferenceable 
{
    ILocaleDefinition[] getILocaleDefinitions() ;
    ILocaleDefinition getILocaleDefinition( int index ) ;
    int getNumberLocaleDefinitions() ;
}
