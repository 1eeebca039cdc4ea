/*
 * Record definition reference subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuperclass extends com.norlabex.common.bpd.interfaces.IRecordDefinitionReference {
}
