/*
 * Adds to the raw connection data of IConnectingAgent the platform resolved from a PlatformsTable;
 * in Agent, the platform getters depend on setPlatformsTable having run.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformsTable;

public interface IAgent extends IConnectingAgent {

	public Platform getPlatform();
	
	public Platform getBasicFamily();

	public String getBasicFamilyName();
	
	public void setPlatformsTable(PlatformsTable table);

	public PlatformsTable getPlatformsTable();
	
	public String getSpecificPlatformName();
     
	public String getFullPlatform();

	public boolean hasCookieSupport();

}
