/*
 * Subtypes IGTDialogueExtension without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTActionDialogueExtension extends IGTDialogueExtension
{
}
