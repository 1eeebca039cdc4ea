/*
 * Configures a SimpleSecurityStore from mock arguments (users with passwords, group names and each
 * group's members), then checks logins and group membership.
 */
package com.norlabex.common.security;

import junit.framework.TestCase;

public class SimpleSecurityStoreTest extends TestCase {

	public void testLoginAndGroups() throws Exception {
		ISecurityArgumentProvider args = new MockSecurityArgProvider();
		args.setValue("validusers", "alice=secret,bob=pw");
		args.setValue("groupnames", "admins,users");
		args.setValue("groupadmins", "alice");
		args.setValue("groupusers", "alice,bob");
		SimpleSecurityStore store = new SimpleSecurityStore();
		store.setParameters(args, new MockBasicLogger());

		// Expected codes are 1 for a right password, 0 for a wrong one and -2 for an unknown user.
		assertEquals(1, store.login("alice", "secret"));
		assertEquals(0, store.login("alice", "wrong"));
		assertEquals(-2, store.login("carol", "secret"));
		// bob is named only under groupusers, so his list holds users alone.
		assertEquals("[users]", store.listGroupsForAgent("bob").toString());
		assertTrue(store.isCallerInRole("alice", "admins"));
	}
}
