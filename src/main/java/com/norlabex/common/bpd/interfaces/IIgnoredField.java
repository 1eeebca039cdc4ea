/*
 * Reference subtype for a field, adding no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIgnoredField
    extends IReference
{

}
