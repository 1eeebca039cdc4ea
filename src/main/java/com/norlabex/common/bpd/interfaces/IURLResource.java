/*
 * Anything that exposes a URL as a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IURLResource {
  public String getUrl();
}
