/*
 * Subtypes the follow-link step without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFollowAllParagraphLinks extends IFollowLink
{
}
