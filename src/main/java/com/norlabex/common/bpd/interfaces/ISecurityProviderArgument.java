package com.norlabex.common.bpd.interfaces;

/**
 * One name-value configuration argument for a security provider.
 */
public interface ISecurityProviderArgument 
{

    /**
     * Name of the configuration argument
     */
	public String getName();


    /**
     * Argument value
     */
	public String getValue();
}
