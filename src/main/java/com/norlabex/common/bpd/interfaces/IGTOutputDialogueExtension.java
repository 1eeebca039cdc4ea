/*
 * Empty subtype of IGTDialogueExtension; IGTTextLabelDialogueExtension builds on it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTOutputDialogueExtension extends IGTDialogueExtension {
}
