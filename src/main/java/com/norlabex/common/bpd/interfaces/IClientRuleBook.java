package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent a collection of client rule definitions.
 */
public interface IClientRuleBook
{
    /**
     * getIRule reads from this array; valid indexes run 0 to getNumberRules() - 1.
     */
    public IClientRule[] getIRules();
    /**
     *
     * @return	a client rule from the collection.
     */
    public IClientRule getIRule(int index);
    /**
     * 
     * @return the size of the rule book.
     */
    public int getNumberRules();
}
