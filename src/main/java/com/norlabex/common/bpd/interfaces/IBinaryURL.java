/*
 * Holds a value string and a boolean loaded flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBinaryURL
{
 // Primitive attributes

 public String getValue();

 public boolean getLoaded();

}
