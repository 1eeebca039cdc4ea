/*
 * Stand-in for IBM JSSE's com.ibm.net.ssl.TrustManager: a trust manager of TrustManagerFactory,
 * handed on to javax.net.ssl by SSLContext.
 */
package com.ibm.net.ssl;

public interface TrustManager {
}
