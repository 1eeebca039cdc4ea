package com.norlabex.common.bpd.interfaces;

/**
 *          <p> End users should not implement this interface directly.
 */
public interface IBuiltInTypeParameter 	
{
    /**
     * 	
     * @return		the name of the builtin type parameter
     */
    public String getName();

    /**
     * 
     * @return		the value of the builtin type parameter
     */
    public String getValue();
}
