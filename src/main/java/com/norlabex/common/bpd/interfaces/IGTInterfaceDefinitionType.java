/*
 * Empty subtype of IGTObjectType; IGTEntityInterfaceType extends it in turn.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTInterfaceDefinitionType extends IGTObjectType {
}
