/*
 * Adds no members of its own, so it is only a distinct type for an IFieldDefinitionReference.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IPlaceholderVariable
  extends   IFieldDefinitionReference {
}
