/*
 * Pairs a string key with a set of dialogue extension settings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDialogueEntry{
	public String getKey();
	public IDialogueExtension getIDialogueExtension();
}
