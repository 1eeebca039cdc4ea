package com.norlabex.common.bpd.interfaces;

/**
 * This represents a Web server configuration.
 */
public interface IWebServer extends IResourceProvider {
	/**
	 * The extra path information of this web server.
	 */
	String getExtraPath();
}
