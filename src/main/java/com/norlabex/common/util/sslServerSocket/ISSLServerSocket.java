/*
 * Declares creating a server socket on one port or the first usable of several.
 */
package com.norlabex.common.util.sslServerSocket;

import java.net.ServerSocket;

public interface ISSLServerSocket {

	public ServerSocket createSSLServerSocket(int port, int backlog);

	public ServerSocket createSSLServerSocket(int[] ports, int backlog);

}
