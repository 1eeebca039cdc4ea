/*
 * Stand-in for IBM JSSE's com.ibm.net.ssl.KeyManagerFactory, handing on to
 * javax.net.ssl.KeyManagerFactory with the same algorithm name.
 */
package com.ibm.net.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public class KeyManagerFactory {

	private final javax.net.ssl.KeyManagerFactory factory;

	private KeyManagerFactory(javax.net.ssl.KeyManagerFactory factory) {
		this.factory = factory;
	}

	public static KeyManagerFactory getInstance(String algorithm) throws NoSuchAlgorithmException {
		return new KeyManagerFactory(javax.net.ssl.KeyManagerFactory.getInstance(algorithm));
	}

	public void init(KeyStore keyStore, char[] password) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		factory.init(keyStore, password);
	}

	public KeyManager[] getKeyManagers() {
		javax.net.ssl.KeyManager[] managers = factory.getKeyManagers();
		KeyManager[] result = new KeyManager[managers.length];
		for (int i = 0; i < managers.length; i++) {
			result[i] = new JavaxManager(managers[i]);
		}
		return result;
	}
}
