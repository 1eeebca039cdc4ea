/*
 * Part of the IBM JSSE stand-in (com.ibm.net.ssl): holds the javax.net.ssl key or trust manager
 * that a com.ibm.net.ssl KeyManager or TrustManager stands for.
 */
package com.ibm.net.ssl;

class JavaxManager implements KeyManager, TrustManager {

	final Object manager;

	JavaxManager(Object manager) {
		this.manager = manager;
	}
}
