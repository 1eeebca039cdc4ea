/*
 * Empty subtype of IGTInterfaceDefinitionType, which itself extends IGTObjectType and
 * IGTRecordType.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTEntityInterfaceType extends IGTInterfaceDefinitionType {
}
