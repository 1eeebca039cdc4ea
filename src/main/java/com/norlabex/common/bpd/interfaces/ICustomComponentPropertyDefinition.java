package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent the property definitions used to define properties of a custom component
 *          and perform initiatlisation tasks.  NOTE: This does NOT refer to the coded custom component itself.
 *
 */
public interface ICustomComponentPropertyDefinition extends IReference
{
    /**
     * @return		The type of the parameter
     */
    public int getType();
}
