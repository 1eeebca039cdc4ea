/*
 * Tests ActiveDirectorySecurityStore against the in-memory directory that
 * LDAPSecurityStoreTest.startServer fills. An interceptor rewrites each simple bind whose name
 * ends with the configured domain suffix into a bind on the matching people entry. This lets the
 * store log in with a domain-qualified account name.
 */
package com.norlabex.common.security;

import junit.framework.TestCase;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * Runs the store against an in-memory LDAP server that, like Active Directory, takes a bind as
 * user@domain: the name is mapped to the person's entry.
 */
public class ActiveDirectorySecurityStoreTest extends TestCase {

	private InMemoryDirectoryServer server;

	protected void setUp() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(LDAPSecurityStoreTest.ROOT);
		config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
				SimpleBindRequest bind = request.getRequest();
				String name = bind.getBindDN();
				if (name.endsWith("@example.com")) {
					// The part before the at sign becomes the uid, so a bind as name@domain
					// becomes uid=name,ou=people under the root. Binds without the suffix, such as
					// the directory manager's, pass through unchanged.
					String dn = "uid=" + name.substring(0, name.indexOf('@')) + ",ou=people," + LDAPSecurityStoreTest.ROOT;
					request.setRequest(new SimpleBindRequest(dn, bind.getPassword().getValue()));
				}
			}
		});
		server = LDAPSecurityStoreTest.startServer(config);
	}

	protected void tearDown() throws Exception {
		server.shutDown(true);
	}

	public void testLoginAndAttribute() throws Exception {
		ISecurityArgumentProvider args = new MockSecurityArgProvider();
		args.setValue("host", "127.0.0.1");
		args.setValue("port", String.valueOf(server.getListenPort()));
		args.setValue("baseDN", LDAPSecurityStoreTest.ROOT);
		args.setValue("domain", "example.com");
		args.setValue("accountNameAttribute", "uid");
		ActiveDirectorySecurityStore store = new ActiveDirectorySecurityStore();
		store.setParameters(args, new MockBasicLogger());

		// A wrong password yields -1 and the right one 1; the cn attribute is then read from the
		// person's entry.
		assertEquals(-1, store.login("alice", "wrong"));
		assertEquals(1, store.login("alice", "secret"));
		assertEquals("Alice Smith", store.getAgentAttribute("alice", "cn").getValue());
	}
}
