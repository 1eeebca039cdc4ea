package com.norlabex.common.bpd.interfaces;

/** A match action procedure together with its grammar reference. */
public interface IMatchActionProcedure extends IReferenceable 
{
    /**
     * Pairs a procedure object with a reference to its grammar.
     */
    IProcedure getIProcedure() ;
    IGrammarReference getIRef() ;
}
