/*
 * Empty subtype of IGTObjectType; IGTVerbSignatureType extends it in turn.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTProcessType extends IGTObjectType {
}
