/*
 * Colour definition reference subtype that adds nothing to IColourDefinitionReference.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISplitterStaticColour extends com.norlabex.common.bpd.interfaces.IColourDefinitionReference {
}
