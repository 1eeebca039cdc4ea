/*
 * Object definition that adds a class name string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJavaObject
    extends IObjectDefinition
{
  String getClassName();
}
