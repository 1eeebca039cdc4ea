package com.norlabex.common.bpd.interfaces;

/**
 *          An interface to be implemented by all objects that provide inforamtion necessary to perform a client rule
 *          action.  This is an abstract class and derived classes exists to represent specific implementations.
 */
public interface IClientRuleAction
{

    public interface ILocale extends ILocalisedData
    {

        /**
         * Inside this nested interface the bare name ILocale means IClientRuleAction.ILocale, not
         * ILocalisedData.
         */
        public ILocale matchIClientRuleActionVariant(String name);
    }

    public ILocale getILocale();
}
