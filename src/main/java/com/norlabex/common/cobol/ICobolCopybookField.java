package com.norlabex.common.cobol;

/**
 * Marker interface for field classes that are used
 * in conjunction with the COBOL Copybook libraries.
 *
 */
public interface ICobolCopybookField
{
}
