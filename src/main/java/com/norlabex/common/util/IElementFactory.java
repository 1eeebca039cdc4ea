package com.norlabex.common.util;

/**
 * IElementFactory interface.
 * <p>Base interface for the different implementations
 * of Element Factory (Local Element Factory and Remote
 * Element Factory).</p>
 *
 */
public interface IElementFactory
{
}
