/*
 * Stand-in for IBM's JSSE provider (com.ibm.jsse.JSSEProvider), which no registry serves.
 * It registers an empty provider: the com.ibm.net.ssl stand-ins hand the work on to javax.net.ssl.
 */
package com.ibm.jsse;

import java.security.Provider;

public class JSSEProvider extends Provider {

	private static final long serialVersionUID = 1L;

	public JSSEProvider() {
		super("IBMJSSE", "1.0", "Stand-in for IBM JSSE; the work is done by javax.net.ssl");
	}
}
