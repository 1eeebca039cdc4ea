/*
 * Type definition that exposes a single target set child.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAlertAction extends ITypeDefinition
{
 // Child properties

 public ITargetSet getITargetSet();

}
