/*
 * Empty type with no members or supertype.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJTAXAResource
{
}
