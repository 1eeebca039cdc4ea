package com.norlabex.common.bpd.interfaces;

/** A picklist.  This is a way of choosing one or more option from a list. */
public interface IListComponent extends IDataComponent 
{
    IViewDefinitionReference getIViewDefinition() ;
    /**
     * The number of rows, as an int. The view definition is held by reference.
     */
    int getRows() ;
}
