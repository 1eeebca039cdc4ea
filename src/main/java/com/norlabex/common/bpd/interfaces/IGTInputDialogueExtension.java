/*
 * Empty subtype of IGTDialogueExtension; IGTTextFieldDialogueExtension builds on it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTInputDialogueExtension extends IGTDialogueExtension {
}
