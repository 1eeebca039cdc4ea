/*
 * Attribute wildcard that adds nothing to the element wildcard's accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSanyAttribute extends IXSany
{
}
