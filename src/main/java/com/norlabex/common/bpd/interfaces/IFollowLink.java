/*
 * Adds to a step one string accessor, the unchanged component name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFollowLink extends IStep
{
	String getUnchangedComponentName();

}
