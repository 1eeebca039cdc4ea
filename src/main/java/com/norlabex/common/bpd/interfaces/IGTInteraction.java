/*
 * Empty base interface extended by the telephony, text chat and work item interactions.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTInteraction {
}
