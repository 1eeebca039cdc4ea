/*
 * Field definition reference subtype with no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IOutField extends IFieldDefinitionReference
{
}
