package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the function definitions used to define proeprties of a custom component
 *          and perform initiatlisation tasks.  NOTE: This does NOT refer to the coded custom component itself.
 */
public interface ICustomComponentFunctionDefinition 			 extends IReference
{
    /**
     * @return the parameters of this custom component function
     */
    public ICustomComponentFunctionParameterDefinition[] getIParameters();

    /**
     * @param index the array index.
     * @return the parameter at position index.
     */
    public ICustomComponentFunctionParameterDefinition getIParameter(int index);

    /**
     *
     * @return the number of parameters in this function defintion.
     */
    public int getNumberParameters();
}
