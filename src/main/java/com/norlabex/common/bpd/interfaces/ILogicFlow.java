package com.norlabex.common.bpd.interfaces;

/** XML Tags within Process XML to allow for storing process layout. */
public interface ILogicFlow 
{
    /**
     * Both ends are int IDs. Vertices are read by array, by index or by count.
     */
    int getFromId() ;
    int getToId() ;
    int getToPos() ;
    IVertice[] getIVertices() ;
    IVertice getIVertice( int index ) ;
    int getNumberVertices() ;
}
