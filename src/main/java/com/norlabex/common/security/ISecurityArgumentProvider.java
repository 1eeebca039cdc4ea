package com.norlabex.common.security;

/**
 * This is an interface to provide the information required for the configuration of the SecurityStore
 * 
 * 
 */
public interface ISecurityArgumentProvider
{
    /**
     * The test stores allowSymbols through setValue before the store is configured.
     */
    public String getValue(String key, String defaultValue);

	/**
	 * Adding a new <key,value> to the argumentprovider.
	 */
	public void setValue(String key, String value);
}
