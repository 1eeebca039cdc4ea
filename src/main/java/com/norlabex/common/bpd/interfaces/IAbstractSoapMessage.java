/*
 * Exposes a message name and an integer use code as read-only attributes.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAbstractSoapMessage
{
 // Primitive attributes

 public String getName();

 public int getUse();

}
