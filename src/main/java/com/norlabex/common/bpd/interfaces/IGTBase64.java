/*
 * Declares an empty interface with no supertype and no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTBase64
{
}
