/*
 * Type definition that wraps one IStyleDefinition, returned by its only getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleObject extends com.norlabex.common.bpd.interfaces.ITypeDefinition {
   public com.norlabex.common.bpd.interfaces.IStyleDefinition getIStyleDefinition();
}
