/*
 * Colour definition reference subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInfoColour
    extends IColourDefinitionReference
{

}
