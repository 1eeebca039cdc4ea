/*
 * Stand-in for IBM JSSE's com.ibm.net.ssl.TrustManagerFactory, handing on to
 * javax.net.ssl.TrustManagerFactory with the same algorithm name.
 */
package com.ibm.net.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

public class TrustManagerFactory {

	private final javax.net.ssl.TrustManagerFactory factory;

	private TrustManagerFactory(javax.net.ssl.TrustManagerFactory factory) {
		this.factory = factory;
	}

	public static TrustManagerFactory getInstance(String algorithm) throws NoSuchAlgorithmException {
		return new TrustManagerFactory(javax.net.ssl.TrustManagerFactory.getInstance(algorithm));
	}

	public void init(KeyStore keyStore) throws KeyStoreException {
		factory.init(keyStore);
	}

	public TrustManager[] getTrustManagers() {
		javax.net.ssl.TrustManager[] managers = factory.getTrustManagers();
		TrustManager[] result = new TrustManager[managers.length];
		for (int i = 0; i < managers.length; i++) {
			result[i] = new JavaxManager(managers[i]);
		}
		return result;
	}
}
