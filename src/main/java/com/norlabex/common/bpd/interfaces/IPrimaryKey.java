/*
 * A field definition reference type that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPrimaryKey
  extends   IFieldDefinitionReference
{
}
