/*
 * A Windows agent whose basic family is fixed to GT_WINDOWS; it returns null as its specific
 * platform name and ignores any platforms table passed to it.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.PlatformsTable;

public class WinAgent extends Agent {

	private static final long serialVersionUID = -3008384930332279898L;
	
	public WinAgent() {
		super(null);
	}
	
	@Override
	public String getBasicFamilyName() {
		return PlatformsConstants.PL_GT_WINDOWS;
	}
	
	/**
	 * Agents ignore platform table settings  
	 */
	@Override
	public void setPlatformsTable(PlatformsTable table) {
		// Do nothing
	}
	
	@Override
	public String getSpecificPlatformName() {
		return null;
	}
}
