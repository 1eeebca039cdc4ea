/*
 * Subtypes a colour-definition reference as a full colour without adding members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFullColour extends IColourDefinitionReference
{
}
