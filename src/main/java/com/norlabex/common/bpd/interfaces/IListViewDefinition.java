package com.norlabex.common.bpd.interfaces;

/** A ViewDefinition class designed to make working with ListDefinitions simpler. A ListViewDefinition generally has only one matching  RecordViewDefinition. */
public interface IListViewDefinition extends IRecordViewDefinition 
{
    /**
     * Returns the record view object itself, not a reference to it.
     */
    IRecordViewDefinition getIContentObjectView() ;
}
