/*
 * Builds server sockets from a factory each subclass supplies through getServerSocketFactory,
 * binding them to the local host address. When the subclass returns no factory, both create
 * methods return null without logging here; creation failures are logged and also give null.
 * getSocketFactory is left to subclasses for client-side sockets.
 */
package com.norlabex.common.util.sslServerSocket;

import com.norlabex.common.util.logging.ShipsLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;

public abstract class AbstractSSLServerSocket implements ISSLServerSocket {

	public abstract SSLSocketFactory getSocketFactory(String keystoreFile, String algorithm, String password) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException, FileNotFoundException, UnrecoverableKeyException, IOException;

	public ServerSocket createSSLServerSocket(int port, int backlog) {
		ServerSocket ss = null;

		ServerSocketFactory ssf = getServerSocketFactory();

		if (ssf != null) {
			try {
				// Binds to InetAddress.getLocalHost() rather than all interfaces, so only that
				// address accepts connections.
				ss = ssf.createServerSocket(port, backlog, InetAddress.getLocalHost());
				ShipsLog.out.asDebug("SSS101", port, "Created secure server socket on port {0}");
			} catch (IOException e) {
				ShipsLog.out.asError("SSS001", port, "Failed to create a secure server socket on port {0}");
				ShipsLog.out.asError(e);
			}
		}

		return ss;
	}

	public ServerSocket createSSLServerSocket(int[] ports, int backlog) {
		ServerSocket ss = null;

		ServerSocketFactory ssf = getServerSocketFactory();

		if (ssf != null) {
			try {
				// try each port in turn until one can be bound
				for (int i = 0; i < ports.length; i++) {
					// A BindException moves on to the next port; any other IOException leaves the
					// loop and is logged, so later ports are not tried. If every port is taken, or
					// ports is empty, ss stays null.
					try {
						ss = ssf.createServerSocket(ports[i], backlog, InetAddress.getLocalHost());
						ShipsLog.out.asDebug("SSS101", ports[i], "Created secure server socket on port {0}");
						return ss;
					} catch (BindException e) {
						continue;
					}
				}
			} catch (IOException e) {
				ShipsLog.out.asError("SSS001", "Failed to create a secure server socket");
				ShipsLog.out.asError(e);
			}
		}

		return ss;
	}

	protected abstract ServerSocketFactory getServerSocketFactory();
}
