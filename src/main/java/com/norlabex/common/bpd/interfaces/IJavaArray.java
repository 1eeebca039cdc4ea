/*
 * Array field subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJavaArray
    extends IArrayField
{
}
