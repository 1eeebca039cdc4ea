/*
 * Record definition that adds one accessor returning a previous group name as a String.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGTGroup extends IRecordDefinition {
	public String getPreviousGroupname();
}
