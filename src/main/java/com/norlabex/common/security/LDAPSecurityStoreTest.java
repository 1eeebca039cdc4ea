/*
 * Tests LDAPSecurityStore against an UnboundID in-memory directory listening on loopback.
 * startServer is shared with ActiveDirectorySecurityStoreTest. It adds a listener, an
 * administrator bind and a fixed tree of entries to the config it is given, then starts listening.
 * tearDown shuts the server down.
 */
package com.norlabex.common.security;

import java.net.InetAddress;
import java.util.List;

import junit.framework.TestCase;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Runs the store against an in-memory LDAP server on the loopback address.
 */
public class LDAPSecurityStoreTest extends TestCase {

	static final String ROOT = "dc=example,dc=com";

	private InMemoryDirectoryServer server;

	/**
	 * One person, uid=alice with password secret, who is a member of the group cn=admins.
	 */
	static InMemoryDirectoryServer startServer(InMemoryDirectoryServerConfig config) throws Exception {
		// Port 0 picks a free port, which is read back with getListenPort when the store's
		// arguments are built.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		config.addAdditionalBindCredentials("cn=Directory Manager", "directory");
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		// Entries are added parents first: the root, then the two organizational units, then the
		// person and the group. A directory entry can only be added under an existing parent.
		server.add("dn: " + ROOT, "objectClass: domain", "dc: example");
		server.add("dn: ou=people," + ROOT, "objectClass: organizationalUnit", "ou: people");
		server.add("dn: ou=groups," + ROOT, "objectClass: organizationalUnit", "ou: groups");
		server.add("dn: uid=alice,ou=people," + ROOT, "objectClass: inetOrgPerson", "uid: alice", "cn: Alice Smith", "sn: Smith", "userPassword: secret");
		// Group membership is held as the person's full DN in uniqueMember.
		server.add("dn: cn=admins,ou=groups," + ROOT, "objectClass: groupOfUniqueNames", "cn: admins", "uniqueMember: uid=alice,ou=people," + ROOT);
		server.startListening();
		return server;
	}

	protected void setUp() throws Exception {
		server = startServer(new InMemoryDirectoryServerConfig(ROOT));
	}

	protected void tearDown() throws Exception {
		server.shutDown(true);
	}

	public void testLoginAndGroups() throws Exception {
		ISecurityArgumentProvider args = new MockSecurityArgProvider();
		args.setValue("ldapHost", "127.0.0.1");
		args.setValue("ldapPort", String.valueOf(server.getListenPort()));
		args.setValue("ldapRoot", ROOT);
		args.setValue("rolesCtxDN", "ou=groups," + ROOT);
		args.setValue("principalDNSuffix", "ou=people," + ROOT);
		LDAPSecurityStore store = new LDAPSecurityStore();
		store.setParameters(args, new MockBasicLogger());

		// The no-argument login is expected to succeed from the arguments alone, before any user
		// logs in.
		assertEquals(1, store.login());
		assertEquals(-1, store.login("alice", "wrong"));
		assertEquals(1, store.login("alice", "secret"));
		List<String> groups = store.listGroupsForAgent("alice");
		assertEquals(1, groups.size());
		assertEquals("admins", groups.get(0));
	}
}
