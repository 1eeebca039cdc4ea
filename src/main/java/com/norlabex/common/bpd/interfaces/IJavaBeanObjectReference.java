/*
 * Type definition reference that resolves to a Java bean object.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJavaBeanObjectReference
    extends ITypeDefinitionReference
{
  IJavaBeanObject getIJavaBeanObject();
}
