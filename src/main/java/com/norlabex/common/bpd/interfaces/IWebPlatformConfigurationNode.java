package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent a web platform configuration node.
 */
public interface IWebPlatformConfigurationNode extends IExecutableNavigationNode {

	/**
	 * <p> The platform configuration reference for the web node
	 * </p>
	 *
	 */
    IWebPlatformConfigurationDefinitionReference getIWebPlatformConfigurationDefinitionReference();

    /**
     * Returns the parameter of this web platform configuration node.
     */
    IParameter getIParameter();



}
