/*
 * Read-only server location given as IP, port and servlet path, all as strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityServer {
   public String getIp();
   public String getPort();
   public String getServletPath();
}
