/*
 * Empty subtype of IGTDialogueExtension that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTFormDialogueExtension extends IGTDialogueExtension {
}
