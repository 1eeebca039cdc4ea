/*
 * Empty subtype of IGTProcessType and, through it, of IGTObjectType.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTVerbSignatureType extends IGTProcessType {
}
