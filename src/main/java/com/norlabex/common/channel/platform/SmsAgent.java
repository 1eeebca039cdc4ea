/*
 * An SMS agent whose platform is fixed to GT_SMS: getPlatform builds a new Platform carrying only
 * that name on each call, and getPlatformsTable wraps it in a fresh one-entry table, so the table
 * setter has nothing to store.
 */
package com.norlabex.common.channel.platform;

import com.norlabex.common.bpd.base.Platform;
import com.norlabex.common.bpd.base.PlatformsTable;

public class SmsAgent extends Agent {

	private static final long serialVersionUID = -8789198443089743727L;

	public SmsAgent() {
		super(null);
	}

	@Override
	public PlatformsTable getPlatformsTable() {
		PlatformsTable table = new PlatformsTable();
		table.addPlatform(getPlatform());
		return table;
	}

	@Override
	public void setPlatformsTable(PlatformsTable p) {
		// Do nothing

	}

	@Override
	public String getSpecificPlatformName() {
		return PlatformsConstants.PL_GT_SMS;
	}

	@Override
	public String getBasicFamilyName() {
		return PlatformsConstants.PL_GT_SMS;
	}

	@Override
	public Platform getPlatform() {
		Platform smsPlatform = new Platform();
		smsPlatform.setName(getSpecificPlatformName());
		return smsPlatform;
	}
}
