package com.norlabex.common.util;

import java.net.ServerSocket;

import junit.framework.TestCase;

/**
 * Runs P6 in its own JVM, as its users run it: main ends with System.exit(1) for a port in use.
 */
public class PortInUseCheckTest extends TestCase {

	public void testExitStatusIsOneWhileThePortIsInUse() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		String port = Integer.toString(socket.getLocalPort());
		assertEquals(1, run(port));
		socket.close();
		assertEquals(0, run(port));
	}

	private int run(String port) throws Exception {
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				PortInUseCheck.class.getName(), port).inheritIO().start().waitFor();
	}
}
