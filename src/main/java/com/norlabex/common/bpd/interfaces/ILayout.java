package com.norlabex.common.bpd.interfaces;

public interface ILayout 
{
    /**
     * Reports whether the layout is valid, separately from its list of chains.
     */
    boolean getValidLayout() ;
    /** The list of chains. */
    IChain[] getIChains() ;
    /** Get the IChain at the specified index in the list. */
    IChain getIChain( int index ) ;
    /** Get the number of elements in the list of IChains */
    int getNumberChains() ;
}
