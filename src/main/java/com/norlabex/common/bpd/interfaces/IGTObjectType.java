/*
 * Empty subtype of IGTRecordType, extended in turn by the interface definition and process types.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTObjectType extends IGTRecordType {
}
