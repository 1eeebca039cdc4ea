/*
 * Runs GTAuthSecurityStore.login against jMock mocks with the "allowSymbols" argument set to
 * "true", and checks that each username and password pair, one of them containing an asterisk,
 * returns SUCCESS_RESPONSE. Each test calls setUpSecurityStore, then setUpLogin, then
 * setUpLastLoggedIn, and then logs in. The helpers share one mockConnection, and jMock tells its
 * prepareStatement expectations apart by their exact SQL text. Every expectation is once(), so a
 * missing or extra JDBC call makes the test fail.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * Testing of GTAuthorisation; these are the scenarios which the GTAuth has to
 * pass when symbols are allowed in passwords
 * 
 */
public class GTAuthSecurityStoreWithSymbolsTest extends MockObjectTestCase {
	Mock mockConnection;
	Mock mockDBprovider;

	IBasicLogger mockLogger;
	ISecurityArgumentProvider mockSecurityArgumentProvider;

	private GTAuthSecurityStore securityStore;

	private static final String USERNAME = "user_alpha";
	private static final String PASSWORD = "1";

	@Override
	protected void setUp() throws Exception {

		// The flag is stored here but only reaches the store later, when setUpSecurityStore passes
		// this provider to setParameters.
		mockSecurityArgumentProvider = new MockSecurityArgProvider();
		mockSecurityArgumentProvider.setValue("allowSymbols", "true");
		mockLogger = new MockBasicLogger();

		// A new store and new mocks are built for each test, so no expectations carry over between
		// tests.
		securityStore = new GTAuthSecurityStore();
		mockConnection = mock(Connection.class);
		mockDBprovider = mock(IDatabaseConnectionProvider.class);

	}

	/**
	 * set the expectations for logins
	 * 
	 * @param username
	 * @param password
	 * @param numfails
	 * @param disabled
	 * @param expired
	 * @param dateset
	 * @param numgraces
	 */
	private void setUpLogin(String username, String password, int numfails,
			String disabled, String expired, String dateset, int numgraces) {
		// Each column is expected to be read exactly once, and close is expected once, so login
		// must read every field and close the result set.
		Mock mockLoginResultSet = mock(ResultSet.class);
		mockLoginResultSet.expects(once()).method("close");
		mockLoginResultSet.expects(once()).method("next")
				.will(returnValue(true));
		mockLoginResultSet.expects(once()).method("getString")
				.with(eq("username")).will(returnValue(username));
		mockLoginResultSet.expects(once()).method("getString")
				.with(eq("password")).will(returnValue(password));
		mockLoginResultSet.expects(once()).method("getInt")
				.with(eq("numfails")).will(returnValue(numfails));
		mockLoginResultSet.expects(once()).method("getString")
				.with(eq("disabled")).will(returnValue(disabled));
		// With a null expired the store must not read that column at all, or jMock rejects the
		// unexpected call; every test here passes "", so the expectation is always set.
		if (expired != null) {
			mockLoginResultSet.expects(once()).method("getString")
					.with(eq("expired")).will(returnValue(expired));
		}
		mockLoginResultSet.expects(once()).method("getString")
				.with(eq("dateset")).will(returnValue(dateset));
		mockLoginResultSet.expects(once()).method("getInt")
				.with(eq("numgraces")).will(returnValue(numgraces));

		Mock mockLoginStatement = mock(PreparedStatement.class);
		mockLoginStatement.expects(once()).method("close");
		mockLoginStatement.expects(once()).method("executeQuery")
				.will(returnValue(mockLoginResultSet.proxy()));
		// Binds the username to the single ? in the WHERE clause.
		mockLoginStatement.expects(once()).method("setString").with(eq(1),
				eq(username));

		// This text must match the store's query exactly, including column order and spacing, or
		// prepareStatement has no matching expectation.
		mockConnection
				.expects(once())
				.method("prepareStatement")
				.with(
						eq("SELECT username, password, dateset, disabled, expired, numfails, numgraces FROM gtuser WHERE username = ?"))
				.will(returnValue(mockLoginStatement.proxy()));
	}

	/**
	 * set the expectations for the security store setup
	 * 
	 * @throws SecurityStoreException
	 */
	private void setUpSecurityStore() throws SecurityStoreException {
		securityStore.setParameters(mockSecurityArgumentProvider, mockLogger);
		securityStore
				.setDbProvider((IDatabaseConnectionProvider) mockDBprovider
						.proxy());
		// The connection is taken from getJdbcConnection() once and closed once, so the query and
		// the update both run on that single connection.
		mockConnection.expects(once()).method("close");
		mockDBprovider.expects(once()).method("getJdbcConnection")
				.will(returnValue(mockConnection.proxy()));
	}

	/**
	 * set the expectations for the logged in time update
	 * 
	 * @param username
	 */
	private void setUpLastLoggedIn(String username) {
		Mock mockUpdateLoggedInStatement = mock(PreparedStatement.class);
		mockUpdateLoggedInStatement.expects(once()).method("executeUpdate")
				.will(returnValue(1));
		mockUpdateLoggedInStatement.expects(once()).method("close");
		// Parameter 1 is the lastloggedin value, which depends on the clock, so any value is
		// accepted; parameter 2 must be the username.
		mockUpdateLoggedInStatement.expects(once()).method("setString").with(
				eq(1), ANYTHING);
		mockUpdateLoggedInStatement.expects(once()).method("setString").with(
				eq(2), eq(username));

		mockConnection.expects(once()).method("prepareStatement").with(
				eq("UPDATE gtuser SET numfails = 0, lastloggedin = ? "
						+ "WHERE username = ?")).will(
				returnValue(mockUpdateLoggedInStatement.proxy()));
	}

	public void testLogin_Success() throws Exception {
		setUpSecurityStore();
		// The stored password is made by the store's own encryptPassword, so the test checks
		// login's comparison and not a fixed hash; the remaining arguments give numfails 0, empty
		// disabled, expired and dateset values, and numgraces 0.
		setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD),
				0, "", "", "", 0);
		setUpLastLoggedIn(USERNAME);

		int result = securityStore.login(USERNAME, PASSWORD);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}

	public void testLogin_Success2() throws Exception {
		String password2 = "sample2009";
		setUpSecurityStore();
		setUpLogin(USERNAME,
				securityStore.encryptPassword(USERNAME, password2), 0, "", "",
				"", 0);
		setUpLastLoggedIn(USERNAME);

		int result = securityStore.login(USERNAME, password2);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}

	public void testLogin_Success3() throws Exception {
		String uname = "user_beta";
		// Mixed upper and lower case letters followed by digits.
		String password2 = "Sample1109";
		setUpSecurityStore();
		setUpLogin(uname, securityStore.encryptPassword(uname, password2), 0,
				"", "", "", 0);
		setUpLastLoggedIn(uname);

		int result = securityStore.login(uname, password2);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}

	public void testLogin_Success4() throws Exception {
		String uname = "user_gamma";
		// A password made only of digits.
		String password2 = "1013";
		setUpSecurityStore();
		setUpLogin(uname, securityStore.encryptPassword(uname, password2), 0,
				"", "", "", 0);
		setUpLastLoggedIn(uname);

		int result = securityStore.login(uname, password2);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}

	public void testLogin_Success5() throws Exception {
		String uname = "user_alpha";
		String password2 = "sample2009";
		setUpSecurityStore();
		setUpLogin(uname, securityStore.encryptPassword(uname, password2), 0,
				"", "", "", 0);
		setUpLastLoggedIn(uname);

		int result = securityStore.login(uname, password2);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}
	
	public void testLogin_Success6() throws Exception {
		String uname = "user_alpha";
		// The trailing '*' is the symbol that the allowSymbols setting must let through.
		String password2 = "sample2007*";
		setUpSecurityStore();
		setUpLogin(uname, securityStore.encryptPassword(uname, password2), 0,
				"", "", "", 0);
		setUpLastLoggedIn(uname);

		int result = securityStore.login(uname, password2);

		assertEquals(ISecurityStore.SUCCESS_RESPONSE, result);
	}

}
