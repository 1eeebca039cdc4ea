package com.norlabex.common.bpd.interfaces;

/** The dummy data for a list. */
public interface IListDummyData 
{
    /**
     * The list is named by a string, and its dummy objects are read by array, by index or by
     * count.
     */
    String getListName() ;
    /** The list of objects in the list. */
    IObjectDummyData[] getIObjects() ;
    /** Get the IObjectDummyData at the specified index in the list. */
    IObjectDummyData getIObject( int index ) ;
    /** Get the number of elements in the list of IObjects */
    int getNumberObjects() ;
}
