package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the parameter definitions of a custom component function.
 */
public interface ICustomComponentFunctionParameterDefinition extends IReference
{
    /**
     * Plain int type code; this interface defines no constants for its values.
     */
    public int getType();
}
