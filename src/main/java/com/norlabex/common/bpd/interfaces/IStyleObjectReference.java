/*
 * Type definition reference that returns the IStyleObject it points to.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleObjectReference extends com.norlabex.common.bpd.interfaces.ITypeDefinitionReference {
   public com.norlabex.common.bpd.interfaces.IStyleObject getIStyleObject();
}
