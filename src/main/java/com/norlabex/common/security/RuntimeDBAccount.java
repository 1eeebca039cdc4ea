/*
 * Mutable holder for one database account's connection details; the constructor sets only host and
 * port, and every other field stays at its default until assigned.
 */
package com.norlabex.common.security;

public class RuntimeDBAccount {
	public int ID;
	public String username = null;
	public String password = null;
	public String hostname = null;
	public int port = -1;
	public String schema = null;
	public String driver = null;
	public String protocol = null;
	public String sourcetype = null;
  
	public RuntimeDBAccount(String hostName, int port) {
    	hostname = hostName;
    	this.port = port;
	}
  
	@Override
	public String toString() {
     	return "Host: [" + hostname + ":" + port + "] User: [" + username + "] Schema: [" + schema + "]";
	}
}
