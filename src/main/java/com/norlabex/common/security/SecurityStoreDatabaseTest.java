/*
 * Tests the JDBC, tree-based JDBC and GTAuth security stores against a database reached through
 * the jdbc.url, jdbc.username, jdbc.password and jdbc.driver system properties. setUp opens a
 * connection and deletes every row the tests create: those for dbtest, for dbtesters, and for
 * groups with a dbtree prefix. This gives each test the same starting state. Each test builds a
 * store through SecurityStoreFactory and acts on it; some then check the tables directly through
 * the shared connection.
 */
package com.norlabex.common.security;

import com.norlabex.common.bpd.base.SecurityProvider;
import com.norlabex.common.bpd.base.SecurityProviderArgument;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import junit.framework.TestCase;

/**
 * Runs the JDBC and GTAuth stores against the test database of .ci/services (the jdbc.*
 * properties), whose tables come from the shipped security-schema.sql.
 */
public class SecurityStoreDatabaseTest extends TestCase {

	private Connection connection;

	protected void setUp() throws Exception {
		connection = DriverManager.getConnection(System.getProperty("jdbc.url"), System.getProperty("jdbc.username"), System.getProperty("jdbc.password"));
		// Rows that refer to agents or groups are deleted before the agents and groups they refer
		// to, and leftovers from an earlier run are cleared before each test rather than after it.
		connection.createStatement().executeUpdate("DELETE FROM MemberOfGroup WHERE Agent_ID = 'dbtest'");
		connection.createStatement().executeUpdate("DELETE FROM AgentGroup WHERE Name = 'dbtesters'");
		// These rows are matched through the IDs of the prefixed groups, so they must go before
		// those groups are deleted, or the subqueries would find nothing.
		connection.createStatement().executeUpdate("DELETE FROM SUBGROUP_TREE WHERE ROOT_ID IN (SELECT ID FROM AgentGroup WHERE Name LIKE 'dbtree%')");
		connection.createStatement().executeUpdate("DELETE FROM SubGroup WHERE Child_ID IN (SELECT ID FROM AgentGroup WHERE Name LIKE 'dbtree%')");
		connection.createStatement().executeUpdate("DELETE FROM AgentGroup WHERE Name LIKE 'dbtree%'");
		connection.createStatement().executeUpdate("DELETE FROM EntityAttributes WHERE Entity = 'dbtest'");
		connection.createStatement().executeUpdate("DELETE FROM Agent WHERE UserName = 'dbtest'");
		connection.createStatement().executeUpdate("DELETE FROM gthistory WHERE username = 'dbtest'");
		connection.createStatement().executeUpdate("DELETE FROM gtuser WHERE username = 'dbtest'");
	}

	protected void tearDown() throws Exception {
		connection.close();
	}

	/**
	 * Builds a provider for the named class from the four database arguments plus one extra name
	 * and value; the array holds name and value pairs, read two at a time.
	 */
	private ISecurityStore createStore(String classname, String name, String value) {
		SecurityProvider provider = new SecurityProvider();
		provider.setClassname(classname);
		String[] args = { "providerClass", System.getProperty("jdbc.driver"), "URL", System.getProperty("jdbc.url"),
				"DBusername", System.getProperty("jdbc.username"), "DBpassword", System.getProperty("jdbc.password"), name, value };
		for (int i = 0; i < args.length; i += 2) {
			SecurityProviderArgument arg = new SecurityProviderArgument();
			arg.setName(args[i]);
			arg.setValue(args[i + 1]);
			provider.addSecurityArgument(arg);
		}
		return SecurityStoreFactory.createStore(provider, false);
	}

	public void testJDBCStoreWithSHA256() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.JDBCSecurityStore", "encryptionClassname", "com.norlabex.common.security.algorithms.SHA256");
		assertEquals(1, store.login());
		store.addAgent(new RuntimeUser("dbtest", "pass1word", "Db Test"));
		assertEquals(1, store.login("dbtest", "pass1word"));
		assertEquals(-1, store.login("dbtest", "wrong"));
		store.addGroup(new RuntimeGroup("dbtesters", "testers"));
		store.addAgentToGroup(store.getUser("dbtest"), store.getGroup("dbtesters"));
		assertEquals("[dbtesters]", store.listGroupsForAgent("dbtest").toString());
	}

	public void testRemovedMembershipNoLongerGrantsRole() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.JDBCSecurityStore", "encryptionClassname", "com.norlabex.common.security.algorithms.SHA256");
		store.addAgent(new RuntimeUser("dbtest", "pass1word", "Db Test"));
		store.addGroup(new RuntimeGroup("dbtesters", "testers"));
		store.addAgentToGroup(store.getUser("dbtest"), store.getGroup("dbtesters"));
		// Adding the membership must grant the role, and removing it must take the role away
		// again.
		assertTrue(store.isCallerInRole("dbtest", "dbtesters"));
		store.removeAgentFromGroup(store.getUser("dbtest"), store.getGroup("dbtesters"));
		assertFalse(store.isCallerInRole("dbtest", "dbtesters"));
	}

	public void testAgentAttributeKeepsTimeOfDay() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.JDBCSecurityStore", "caseSensitiveLogin", "true");
		store.addAgent(new RuntimeUser("dbtest", "pass1word", "Db Test"));
		// The value is not a whole number of days since the epoch, so reading it back exactly
		// shows that the time of day is kept, not just the date.
		store.addAgentAttribute("dbtest", "team", "blue", 1234567890000L);
		assertEquals(1234567890000L, store.getAgentAttribute("dbtest", "team").getTimestamp());
	}

	public void testSubgroupInTwoTreesOpensGapForOneCopy() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.JDBCSecurityStoreTreeImpl", "caseSensitiveLogin", "true");
		// Four groups are created: S is made a subgroup of two roots first, and only then of P.
		for (String name : new String[] { "dbtreeR1", "dbtreeR2", "dbtreeS", "dbtreeP" }) {
			store.addGroup(new RuntimeGroup(name, "tree"));
		}
		RuntimeGroup sub = store.getGroup("dbtreeS");
		store.addGroupAsSubGroup(sub, store.getGroup("dbtreeR1"));
		store.addGroupAsSubGroup(sub, store.getGroup("dbtreeR2"));
		RuntimeGroup parent = store.getGroup("dbtreeP");
		store.addGroupAsSubGroup(sub, parent);
		// The expected 4 fits P's own row enclosing a single subgroup entry: P at 1, S at 2 and 3,
		// and P's right bound at 4, even though S already sits in two other trees.
		PreparedStatement st = connection.prepareStatement("SELECT RGT FROM SUBGROUP_TREE WHERE ROOT_ID = ? AND GROUP_ID = ?");
		st.setInt(1, parent.ID);
		st.setInt(2, parent.ID);
		ResultSet rs = st.executeQuery();
		rs.next();
		assertEquals(4, rs.getInt(1));
	}

	/**
	 * L27: the store and its arguments come from -D settings, the arguments named
	 * kernel.securityprovider.arguments.NAME.
	 */
	public void testCreateStoreFromSystemProperties() throws Exception {
		String[] settings = { "classname", "com.norlabex.common.security.JDBCSecurityStore",
				"arguments.providerClass", System.getProperty("jdbc.driver"), "arguments.URL", System.getProperty("jdbc.url"),
				"arguments.DBusername", System.getProperty("jdbc.username"), "arguments.DBpassword", System.getProperty("jdbc.password") };
		try {
			for (int i = 0; i < settings.length; i += 2) {
				// Each setting becomes a kernel.securityprovider property, with arguments under
				// kernel.securityprovider.arguments. The finally block clears all of them so later
				// tests don't pick them up.
				System.setProperty("kernel.securityprovider." + settings[i], settings[i + 1]);
			}
			ISecurityStore store = SecurityStoreFactory.createStore();
			assertEquals(1, store.login());
			store.addAgent(new RuntimeUser("dbtest", "pass1word", "Db Test"));
			assertEquals(1, store.login("dbtest", "pass1word"));
		} finally {
			for (int i = 0; i < settings.length; i += 2) {
				System.clearProperty("kernel.securityprovider." + settings[i]);
			}
		}
	}

	public void testGTAuthStoreKeepsPasswordHistory() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.GTAuthSecurityStore", "historyLength", "3");
		assertEquals(1, store.login());
		store.addAgent(new RuntimeUser("dbtest", "first1", "Db Test"));
		assertEquals(1, store.login("dbtest", "first1"));
		assertEquals(-1, store.login("dbtest", "wrong"));
		assertEquals(1, store.changePassword("dbtest", "second2"));
		// 21 is what the store returns when the new password matches one kept in the history of
		// length 3; the earlier accepted change returned 1.
		assertEquals(21, store.changePassword("dbtest", "first1"));
		// After one accepted change and one refused one, the history table holds a single row for
		// the user.
		ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM gthistory WHERE username = 'dbtest'");
		rs.next();
		assertEquals(1, rs.getInt(1));
	}

	public void testGTAuthStoreGrantsNoRoleOutsideAgentGroups() throws Exception {
		ISecurityStore store = createStore("com.norlabex.common.security.GTAuthSecurityStore", "historyLength", "3");
		store.addAgent(new RuntimeUser("dbtest", "first1", "Db Test"));
		assertEquals(1, store.login("dbtest", "first1"));
		// The user belongs to no agent group, so no role is expected.
		assertFalse(store.isCallerInRole("dbtest", "dbtesters"));
	}
}
