/*
 * Supplies TLS socket factories from the standard javax.net.ssl classes and a JKS keystore.
 * getSSLContext does the shared work of loading the keystore and building key and trust managers;
 * getServerSocketFactory calls it with the ssl.keystore, ssl.algorithm and ssl.password system
 * properties, read on every call, and turns failures into logged null results, while
 * getSocketFactory takes the three values as arguments and lets every exception reach its caller.
 */
package com.norlabex.common.util.sslServerSocket;

import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SunSSLImpl extends AbstractSSLServerSocket {

	private static boolean securityProviderAdded = false;

	public SunSSLImpl() {
		securityProviderAdded = true;
	}

	@Override
	protected ServerSocketFactory getServerSocketFactory() {
		final String KEYSTORE_FILE = SystemProperties.getInstance().getValue("ssl.keystore");
		final String ALGORITHM = SystemProperties.getInstance().getValue("ssl.algorithm");
		final String PASSWORD = SystemProperties.getInstance().getValue("ssl.password");

		if (KEYSTORE_FILE == null || KEYSTORE_FILE.length() == 0 || ALGORITHM == null || ALGORITHM.length() == 0) {
			ShipsLog.out.asInfo("SSI001", "Missing configuration (keystore/algorithm) for secure sockets");
			return null;
		}

		// Stays null if any step below throws, and that null is what the caller receives.
		ServerSocketFactory ssf = null;

		try {
			SSLContext sslc = getSSLContext(KEYSTORE_FILE, ALGORITHM, PASSWORD);
			ssf = sslc.getServerSocketFactory();
		} catch (FileNotFoundException e) {
			ShipsLog.out.asError("SSI002", KEYSTORE_FILE, "Keystore not found at : {0}");
		} catch (Exception e) {
			ShipsLog.out.asError("SSI003", "Failed to create a ServerSocketFactory");
			ShipsLog.out.asError(e);
		}
		return ssf;
	}

	public SSLSocketFactory getSocketFactory(final String KEYSTORE_FILE, final String ALGORITHM, final String PASSWORD) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException, FileNotFoundException, UnrecoverableKeyException, IOException {
		SSLContext sslc = getSSLContext(KEYSTORE_FILE, ALGORITHM, PASSWORD);
		return sslc.getSocketFactory();
	}

	/**
	 * Loads the keystore with the password, uses that password again for the private keys, and
	 * uses the same keystore as the truststore. The stream is closed in finally whether or not
	 * loading succeeds; if the file cannot be opened, FileNotFoundException is thrown before the
	 * try.
	 */
	private SSLContext getSSLContext(final String KEYSTORE_FILE, final String ALGORITHM, final String PASSWORD) throws KeyStoreException, IOException, NoSuchAlgorithmException,
			CertificateException, FileNotFoundException, UnrecoverableKeyException, KeyManagementException {
		KeyStore ks = KeyStore.getInstance("JKS");

		FileInputStream inputStream = new FileInputStream(KEYSTORE_FILE);

		try {
			ks.load(inputStream, PASSWORD.toCharArray());
		} finally {
			inputStream.close();
		}

		// ALGORITHM names both the key manager and trust manager algorithm, so it must be valid
		// for both factories, otherwise NoSuchAlgorithmException is thrown.
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(ALGORITHM);
		kmf.init(ks, PASSWORD.toCharArray());
		KeyManager[] km = kmf.getKeyManagers();

		TrustManagerFactory tmf = TrustManagerFactory.getInstance(ALGORITHM);
		tmf.init(ks);
		TrustManager[] tm = tmf.getTrustManagers();

		SSLContext sslc = SSLContext.getInstance("TLS");
		sslc.init(km, tm, null);
		return sslc;
	}
}
