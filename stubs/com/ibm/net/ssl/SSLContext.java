/*
 * Stand-in for IBM JSSE's com.ibm.net.ssl.SSLContext, handing on to javax.net.ssl.SSLContext with
 * the javax.net.ssl managers that the given com.ibm.net.ssl managers stand for.
 */
package com.ibm.net.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLServerSocketFactory;

public class SSLContext {

	private final javax.net.ssl.SSLContext context;

	private SSLContext(javax.net.ssl.SSLContext context) {
		this.context = context;
	}

	public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
		return new SSLContext(javax.net.ssl.SSLContext.getInstance(protocol));
	}

	public void init(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random) throws KeyManagementException {
		javax.net.ssl.KeyManager[] km = null;
		if (keyManagers != null) {
			km = new javax.net.ssl.KeyManager[keyManagers.length];
			for (int i = 0; i < keyManagers.length; i++) {
				// Only managers from this stub's factories pass this cast, others throw
				// ClassCastException; IBM's SSLContext accepts any implementing class.
				km[i] = (javax.net.ssl.KeyManager) ((JavaxManager) keyManagers[i]).manager;
			}
		}
		javax.net.ssl.TrustManager[] tm = null;
		if (trustManagers != null) {
			tm = new javax.net.ssl.TrustManager[trustManagers.length];
			for (int i = 0; i < trustManagers.length; i++) {
				tm[i] = (javax.net.ssl.TrustManager) ((JavaxManager) trustManagers[i]).manager;
			}
		}
		context.init(km, tm, random);
	}

	public SSLServerSocketFactory getServerSocketFactory() {
		return context.getServerSocketFactory();
	}
}
