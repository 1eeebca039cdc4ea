package com.norlabex.common.bpd.interfaces;

/** This is a structured data type which is able to contain a list of data records. This data type transfers sets of data between the server and client in a single call, and also from management browser to server in a single call. All elements in the list must be of the same record type, but this can be the top level record type in a hierarchy. This allows data sets to be a mixture of records in a hierarchy. */
public interface IListDefinition extends IObjectDefinition 
{
    /** The list of records which can live in this list. Children included in this may be found in the actual list. */
    IRecordDefinitionReference[] getIRecordTypes() ;
    /** Get the IRecordDefinitionReference at the specified index in the list. */
    IRecordDefinitionReference getIRecordType( int index ) ;
    /** Get the number of elements in the list of IRecordTypes */
    int getNumberRecordTypes() ;
}
