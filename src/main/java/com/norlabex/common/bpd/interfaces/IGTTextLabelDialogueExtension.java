/*
 * Empty subtype of IGTOutputDialogueExtension and, through it, of IGTDialogueExtension.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextLabelDialogueExtension extends IGTOutputDialogueExtension {
}
