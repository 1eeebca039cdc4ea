/*
 * Field definition subtype that adds no members to IFieldDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IShortField extends com.norlabex.common.bpd.interfaces.IFieldDefinition {
}
