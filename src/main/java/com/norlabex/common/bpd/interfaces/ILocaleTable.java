package com.norlabex.common.bpd.interfaces;

/** A Table defining locales and their compatibility. */
public interface ILocaleTable extends ITypeDefinition 
{
    /** A list of locales to populate the table. */
    ILocaleDefinition[] getILocaleDefinitions() ;
    /** Get the ILocaleDefinition at the specified index in the list. */
    ILocaleDefinition getILocaleDefinition( int index ) ;
    /** Get the number of elements in the list of ILocaleDefinitions */
    int getNumberLocaleDefinitions() ;
}
