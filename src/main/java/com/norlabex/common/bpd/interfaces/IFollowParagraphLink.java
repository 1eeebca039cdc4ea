/*
 * Adds an integer index to a follow-link step.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFollowParagraphLink extends IFollowLink
{
	int getIndex();

}
