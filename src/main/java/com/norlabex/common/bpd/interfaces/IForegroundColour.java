/*
 * Subtypes a colour-definition reference for foreground use without adding members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IForegroundColour extends IColourDefinitionReference
{
}
