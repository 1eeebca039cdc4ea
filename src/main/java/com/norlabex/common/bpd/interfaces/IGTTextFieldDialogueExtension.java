/*
 * Empty subtype of IGTInputDialogueExtension and, through it, of IGTDialogueExtension.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextFieldDialogueExtension extends IGTInputDialogueExtension {
}
