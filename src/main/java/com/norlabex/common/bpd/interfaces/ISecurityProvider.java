package com.norlabex.common.bpd.interfaces;

/**
 * Provider named by class name, with name-value arguments meant to be passed as a hashtable.
 */
public interface ISecurityProvider
{

    /**
     * Class name of the security provider
     */
	public String getClassname();


    /**
     * Arguments to mapped into a hashtable to be passed to the class that implements the configuration
     */
	public ISecurityProviderArgument[] getISecurityArguments();


	public ISecurityProviderArgument getISecurityArgument(int index);


	public int getNumberSecurityArguments();
}
