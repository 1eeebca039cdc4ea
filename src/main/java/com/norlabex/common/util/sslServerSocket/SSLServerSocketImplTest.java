/*
 * Makes a temporary JKS keystore with the JDK's keytool and points the ssl.keystore, ssl.algorithm
 * and ssl.password settings at it through SystemProperties overrides. It then checks that
 * SunSSLImpl and IBMSSLImpl each return an SSLServerSocket.
 */
package com.norlabex.common.util.sslServerSocket;

import com.norlabex.systemProperties.SystemProperties;

import java.io.File;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;

import junit.framework.TestCase;

/**
 * Both implementations open a secure server socket with a JKS keystore made by keytool.
 */
public class SSLServerSocketImplTest extends TestCase {

	public void testCreateSSLServerSocket() throws Exception {
		File keystore = File.createTempFile("sslServerSocket", ".jks");
		// createTempFile leaves an empty file, which keytool would not read as a keystore;
		// deleting it lets keytool create a new store at that path.
		keystore.delete();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "test",
				"-keyalg", "EC", "-dname", "CN=localhost", "-storetype", "JKS", "-keystore", keystore.getPath(),
				"-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// keytool's output is discarded; exit code 0 means the key pair and store were made.
		assertEquals(0, keytool.waitFor());
		SystemProperties.setOverrideValue("ssl.keystore", keystore.getPath());
		SystemProperties.setOverrideValue("ssl.algorithm", "SunX509");
		SystemProperties.setOverrideValue("ssl.password", "secret");
		// The finally block clears the properties instance and deletes the keystore even when a
		// socket cannot be created.
		try {
			ISSLServerSocket[] impls = { new SunSSLImpl(), new IBMSSLImpl() };
			for (int i = 0; i < impls.length; i++) {
				ServerSocket socket = impls[i].createSSLServerSocket(0, 1);
				assertTrue(impls[i].getClass().getName(), socket instanceof SSLServerSocket);
				// Each socket is closed before the next implementation is tried.
				socket.close();
			}
		} finally {
			SystemProperties.clearInstance();
			keystore.delete();
		}
	}
}
