/*
 * Empty interface, so a class can implement it without adding any methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface INamedElement
{
}
