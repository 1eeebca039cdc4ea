/*
 * Runs PlatformIdentifier's main against a one-shot HTTP server on a background thread and checks
 * both sides of the exchange. The server records the request's header lines, answers with a fixed
 * HTTP/1.0 response and closes. System properties point main at the server, and System.out is
 * captured so the printed response can be compared. The finally block restores output and
 * properties and closes the server before joining the thread.
 */
package com.norlabex.common.channel.platform;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import junit.framework.TestCase;

public class PlatformIdentifierTest extends TestCase {

	/**
	 * P15, pointed by its settings at a server on loopback that records the request and answers
	 * once.
	 */
	public void testMainSendsGetWithAgentAndAcceptHeaders() throws Exception {
		// Port 0 picks a free port, and binding to loopback keeps the server off other interfaces;
		// the port reaches main through a system property.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final StringBuilder request = new StringBuilder();
		Thread thread = new Thread() {
			public void run() {
				try {
					Socket socket = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					// Stops at the first empty line, which ends the request headers.
					for (String line = in.readLine(); line.length() > 0; line = in.readLine()) {
						request.append(line).append('\n');
					}
					// the second empty line the request ends with
					in.readLine();
					socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nhello\r\n".getBytes());
					socket.close();
				} catch (IOException e) {
					request.append(e);
				}
			}
		};
		thread.start();
		System.setProperty("platformIdentifier.host", "127.0.0.1");
		System.setProperty("platformIdentifier.port", Integer.toString(server.getLocalPort()));
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			PlatformIdentifier.main(new String[0]);
		} finally {
			System.setOut(out);
			System.clearProperty("platformIdentifier.host");
			System.clearProperty("platformIdentifier.port");
			server.close();
			thread.join();
		}
		assertTrue(request.toString(), request.toString().startsWith("GET / HTTP/1.1\nHost: "));
		assertTrue(request.toString(), request.toString().endsWith("\nAccept: text/xml\nUser-Agent: Some agent\n"));
		assertTrue(buffer.toString(), buffer.toString().endsWith("HTTP/1.0 200 OK\n\nhello\n"));
	}
}
