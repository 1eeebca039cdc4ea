package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent references to
 * {@link IWebPlatformConfigurationDefinition} objects.
 */
public interface IWebPlatformConfigurationDefinitionReference extends ITypeDefinitionReference {
    /**
	 * Determines the appropriate variant of the web platform configuration for
	 * the specified context and uses that variant to return the configuration.
	 *
	 *@return the optimum {@link IWebPlatformConfigurationDefinition} for
	 * the specified context
	 */
    IWebPlatformConfigurationDefinition getIWebPlatformConfigurationDefinition();

}
