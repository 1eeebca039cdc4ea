/*
 * Exposes a single assigned-to string attribute.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignment
{
 // Primitive attributes

 public String getAssignedTo();

}
