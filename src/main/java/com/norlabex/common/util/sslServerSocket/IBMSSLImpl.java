/*
 * Supplies a TLS server socket factory using the IBM JSSE provider classes and a JKS keystore
 * named by the ssl.keystore, ssl.algorithm and ssl.password system properties.
 * getServerSocketFactory reads these on every call, loads the keystore, builds key and trust
 * managers from it and returns the context's factory, or null after logging when configuration is
 * missing or any step fails. Client socket factories are not offered by this class.
 */
package com.norlabex.common.util.sslServerSocket;

import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;
import com.ibm.jsse.JSSEProvider;
import com.ibm.net.ssl.KeyManager;
import com.ibm.net.ssl.KeyManagerFactory;
import com.ibm.net.ssl.SSLContext;
import com.ibm.net.ssl.TrustManager;
import com.ibm.net.ssl.TrustManagerFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;

/**
 * Creates secure server sockets using the IBM JSSE provider and the configured keystore
 */
public class IBMSSLImpl extends AbstractSSLServerSocket {

	private static boolean securityProviderAdded = false;

	public IBMSSLImpl() {
		// Security.addProvider does nothing and returns -1 if a provider of the same name is
		// already installed.
		if (!securityProviderAdded)
			Security.addProvider(new JSSEProvider());
	}

	protected ServerSocketFactory getServerSocketFactory() {
		final String KEYSTORE_FILE = SystemProperties.getInstance().getValue("ssl.keystore");
		final String ALGORITHM = SystemProperties.getInstance().getValue("ssl.algorithm");
		final String PASSWORD = SystemProperties.getInstance().getValue("ssl.password");

		// A missing or empty keystore or algorithm gives null with an info message, so the caller
		// sees no factory rather than an exception.
		if (KEYSTORE_FILE == null || KEYSTORE_FILE.length() == 0 || ALGORITHM == null || ALGORITHM.length() == 0) {
			ShipsLog.out.asInfo("ISI001", "Missing configuration (keystore/algorithm) for secure sockets");
			return null;
		}

		try {
			KeyStore ks = KeyStore.getInstance("JKS");
			try {
				FileInputStream inputStream = new FileInputStream(KEYSTORE_FILE);
				try {
					ks.load(inputStream, PASSWORD.toCharArray());
				} finally {
					inputStream.close();
				}
			} catch (FileNotFoundException e) {
				ShipsLog.out.asError("ISI002", KEYSTORE_FILE, "Keystore not found at : {0}");
				return null;
			}

			KeyManagerFactory kmf = KeyManagerFactory.getInstance(ALGORITHM);
			kmf.init(ks, PASSWORD.toCharArray());
			KeyManager[] km = kmf.getKeyManagers();

			TrustManagerFactory tmf = TrustManagerFactory.getInstance(ALGORITHM);
			// The same keystore serves as truststore, so peers are trusted only if their
			// certificates chain to entries in it.
			tmf.init(ks);
			TrustManager[] tm = tmf.getTrustManagers();

			SSLContext sslc = SSLContext.getInstance("TLS");
			// A null SecureRandom lets the context use its default source of randomness.
			sslc.init(km, tm, null);

			ServerSocketFactory ssf = sslc.getServerSocketFactory();

			return ssf;
		} catch (Exception e) {
			ShipsLog.out.asError("ISI003", "Failed to create a ServerSocketFactory");
			ShipsLog.out.asError(e);
		}
		return null;
	}

	public SSLSocketFactory getSocketFactory(final String KEYSTORE_FILE, final String ALGORITHM, final String PASSWORD) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException, FileNotFoundException, UnrecoverableKeyException, IOException {
		// Always throws, whatever the arguments, despite the checked exceptions it declares.
		throw new UnsupportedOperationException("IBM implementation of getSocketFactory is not available");
	}
}
