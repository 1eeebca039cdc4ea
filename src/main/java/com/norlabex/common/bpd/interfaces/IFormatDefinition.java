/*
 * Subtypes an object definition as a format definition without adding members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormatDefinition extends IObjectDefinition
{
}
