package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by all objects to be applied as a client rule to transform the state
 *          of the client UI.
 */
public interface IClientRule
{
    // a simple condition or complext conditional expression
    public IConditionalExpression getICondition();
    public ITrueAction getITrueAction();
    public IFalseAction getIFalseAction();
    /**
     *
     * @return		the name of this client rule
     */
    public String getName();


    /**
     * ITrueAction and IFalseAction declare the same three members but are separate types, so one
     * cannot be passed where the other is expected.
     */
    public interface ITrueAction
    {
        public IClientRuleAction[] getIActions();

        /**
         * Index runs from 0 to getNumberActions() - 1.
         */
        public IClientRuleAction getIAction(int index);


        public int getNumberActions();	// array length
    }
    // true/false action
    public interface IFalseAction
    {
        public IClientRuleAction[] getIActions();

        public IClientRuleAction getIAction(int index);

        public int getNumberActions();	// array length
    }
}
