/*
 * Empty subtype of IGTInteraction that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTWorkItemInteraction extends IGTInteraction {



}
