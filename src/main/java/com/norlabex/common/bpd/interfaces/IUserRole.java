/*
 * Wraps one user role held as a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUserRole {
  public String getUserRole();
}
