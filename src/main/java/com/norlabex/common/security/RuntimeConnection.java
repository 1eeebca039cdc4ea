package com.norlabex.common.security;

public class RuntimeConnection {
	// DB account information
	public RuntimeDBAccount dbaccount = null;
	// initial process id
	public String initproc = null;
	// ID of the connection
	public int ID = -1;
  
	public RuntimeConnection(String initialProcess) {
    	initproc = initialProcess;
	}
  
	@Override
	public String toString() {
		return "InitialProcess: [" + initproc + "] DB Schema: [" + (dbaccount == null ? null : dbaccount.schema) + "]";
	}
}
