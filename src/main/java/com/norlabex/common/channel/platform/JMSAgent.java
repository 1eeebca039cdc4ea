/*
 * Agent built without a request that reports GT_WEB for every name, whatever the table resolves;
 * its resolved platform is marked Ajax-capable.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.PlatformsTable;

public class JMSAgent extends Agent {
	
	private static final long serialVersionUID = -5912395008936678969L;

	public JMSAgent() {
		super(null);
	}
	
	public void setPlatformsTable(PlatformsTable table){
		super.setPlatformsTable(table);
		// Runs after super has set platform, and changes that Platform object itself.
		platform.setAjaxCapable(true);
	}
	
	public String getBasicFamilyName() {
		return "GT_WEB";
	}

	public String getSpecificPlatformName() {
		return "GT_WEB";
	}

	public String getFullPlatform() {
		return "GT_WEB";
	}
	
}
