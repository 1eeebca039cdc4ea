/*
 * Stand-in for IBM JSSE's com.ibm.net.ssl.KeyManager: a key manager of KeyManagerFactory, handed on
 * to javax.net.ssl by SSLContext.
 */
package com.ibm.net.ssl;

public interface KeyManager {
}
