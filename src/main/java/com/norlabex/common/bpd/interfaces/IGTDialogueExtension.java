/*
 * Empty base interface for the form, input and output dialogue extensions.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDialogueExtension {
}
