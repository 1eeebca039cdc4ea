/*
 * Tests JDBCSecurityStore with its JDBC layer replaced by jMock 1 mocks. A mocked
 * IDatabaseConnectionProvider hands out a mocked Connection, whose prepareStatement expectations
 * match exact SQL text and return mocked PreparedStatements and ResultSets. Each test first
 * records expectations through the private helpers, then calls one store method and asserts its
 * return code or result, and MockObjectTestCase verifies that every once() expectation was met.
 * The helpers share the mock fields rebuilt in setUp, so their expectations pile up on the same
 * objects and helper order matters. setUpSecurityStore reapplies argProvider through
 * setParameters, so provider values must be set before it and direct field overrides on the store
 * after it.
 */
package com.norlabex.common.security;

import com.norlabex.common.security.algorithms.SHA512;
import com.norlabex.common.util.logging.IBasicLogger;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

/**
 * Extends jMock 1's MockObjectTestCase, so every mock made with mock() is verified after each
 * test: an expects(once()) that never happened fails the test, and a call that no expectation or
 * stub matches raises an assertion error where it is made.
 */
public class JDBCSecurityStoreTest extends MockObjectTestCase {

	/**
	 * All four are rebuilt in setUp before every test. mockConnection reaches the store only
	 * through mockDBprovider, and helpers add to these shared objects, so two helpers touching
	 * mockPreparedStatement or mockResultSet merge their expectations on one mock.
	 */
	Mock mockResultSet, mockConnection, mockDBprovider, mockPreparedStatement;
	IBasicLogger logger;
	JDBCSecurityStore securityStore;
	JDBCSecurityConfiguration configuration;
	ISecurityArgumentProvider argProvider;
	
	/**
	 * Plain-text password given to login and changePassword; the login success tests pair it with
	 * ENCRYPTED_PASSWORD as the stored column value.
	 */
	private static final String PASSWORD = "pass1";
	private static final String NEW_PASSWORD = "pass2";
	private static final String USERNAME = "testagent";
	private static final String FULLNAME = "Sample Agent";
	/**
	 * Stored Password value that the store accepts for PASSWORD: login with PASSWORD against it
	 * returns 1, and changing to PASSWORD while it is current returns 21.
	 */
	private static final String ENCRYPTED_PASSWORD = "/>,,n";
	/**
	 * Used only in testSaltPasswords, where the result salted with it must differ from the
	 * unsalted result.
	 */
	private static final String SALT = "VYZx9KjFb9s=";	
	private static final String ENCRYTION_ALGORITHM = "com.norlabex.common.security.algorithms.SHA256";
	
	/**
	 * Expected text of the paged agent query up to its inner FROM. The inner select numbers rows
	 * by USERNAME into RN and leaves its parenthesis open, so WHERE_SQL must follow, with any name
	 * or attribute filter placed between the two.
	 */
	private static final String SELECT_AGENTS_PAGED_SQL =
		"SELECT UserName, Password, FullName, Expires, Disabled, Grace, Created, ConsistentIPOnly, " +
	    "LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName " +
        "FROM ( " +
        "SELECT ROW_NUMBER() OVER (ORDER BY USERNAME) AS RN, UserName, Password, FullName, Expires, Disabled, Grace, Created, " +
        "ConsistentIPOnly, LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName " +
    	"FROM AGENT";

	/**
	 * Group counterpart of the agent paged query, numbering rows by NAME over AgentGroup and
	 * likewise left open for the filters and WHERE_SQL.
	 */
	private static final String SELECT_GROUPS_PAGED_SQL = 
		"SELECT ID, Name, Description, Master " +
		"FROM ( " +
		"SELECT ROW_NUMBER() OVER (ORDER BY NAME) AS RN, ID, Name, Description, Master "+
		"FROM AgentGroup";
	
	/**
	 * Attribute subquery that follows 'USERNAME IN' or 'NAME IN'; its three placeholders take
	 * type, attribute name and value in that order, which setupAttributeQuery binds.
	 */
	private static final String SELECT_BY_ATTRIBUTE_SQL = 
		" (SELECT Entity FROM EntityAttributes WHERE Type = ? AND Attribute = ? AND Value = ?)";
	
	/**
	 * Closes the subquery opened by the paged SELECT constants and filters on the RN range; its
	 * two placeholders always come last, so their indexes depend on how many filter parameters
	 * came before.
	 */
	private static final String WHERE_SQL = ") x WHERE RN BETWEEN ? AND ?";
	
	/**
	 * Runs before each test and builds a fresh store, argument provider and mocks, so values set
	 * on the provider and expectations recorded by one test never carry into the next.
	 */
	public void setUp() {
		logger = new MockBasicLogger();
		securityStore = new JDBCSecurityStore();
		argProvider = new MockSecurityArgProvider();
		configuration = new JDBCSecurityConfiguration(argProvider);
		
		mockResultSet = mock(ResultSet.class);
		mockConnection = mock(Connection.class);
		mockPreparedStatement = mock(PreparedStatement.class);
		mockDBprovider = mock(IDatabaseConnectionProvider.class);
		
		// ITERATION_NUMBER is static and so shared by every store instance, including the
		// anonymous subclasses some tests build; resetting it before each test keeps it at 1
		// whatever another test left in it.
		JDBCSecurityStore.ITERATION_NUMBER = 1;		
	}
	
	/**
	 * With a fresh provider, setParameters gives minimum length and non-alpha count 0, grace and
	 * failed-login limits 3, password expiry 30, warning period 7, account ageing 0 and mixed
	 * alphanumeric off.
	 */
	public void testSetParameters() throws Exception {
		securityStore.setParameters(argProvider, logger);
				
		System.out.println("!!! - testSetParameters");
		assertEquals(0, securityStore.minPassLength);
		assertEquals(0, securityStore.minPassNonAlpha);
		assertEquals(3, securityStore.maxGraceLogins);
		assertEquals(3, securityStore.maxFailedLogins);
		assertEquals(30, securityStore.passwordExpiry);
		assertEquals(7, securityStore.warningPeriod);
		System.out.println("securityStore.accountExpiryWithoutLoginPeriod:" + securityStore.accountExpiryWithoutLoginPeriod);
		assertEquals(0, securityStore.accountExpiryWithoutLoginPeriod);
		System.out.println("securityStore.mixedAlphaNumeric:" + securityStore.mixedAlphaNumeric);
		assertEquals(false, securityStore.mixedAlphaNumeric);
		
	}	

	/**
	 * Only the six keys set here are asserted; passwordExpiry and warningPeriod are left unset.
	 * maxGraceLogins is set to 3, the same as its value with a fresh provider, so that assertion
	 * cannot tell a read value from the unset one.
	 */
	public void testSetParametersWithArgs() throws Exception {
		System.out.println("!!! - testSetParametersWithArgs");		
		argProvider.setValue("minPassLength", "3");
		argProvider.setValue("minPassNonAlpha", "1");
		argProvider.setValue("maxGraceLogins", "3");
		argProvider.setValue("maxFailedLogins", "2");
		argProvider.setValue("accountExpiryWithoutLoginPeriod", "200");
		argProvider.setValue("mixedAlphaNumeric", "true");
		
		securityStore.setParameters(argProvider, logger);
		assertEquals(3, securityStore.minPassLength);
		assertEquals(1, securityStore.minPassNonAlpha);
		assertEquals(3, securityStore.maxGraceLogins);
		assertEquals(2, securityStore.maxFailedLogins);
		assertEquals(200, securityStore.accountExpiryWithoutLoginPeriod);
		assertEquals(true, securityStore.mixedAlphaNumeric);
	}	

	
	/**
	 * Each value here fails to parse as a number or boolean, and the asserts show every one ends
	 * at 0 or false; maxGraceLogins and maxFailedLogins become 0 instead of the 3 a fresh provider
	 * gives, so a bad value does not fall back to it.
	 */
	public void testSetParametersWithInvalidArgs() throws Exception {
		System.out.println("!!! - testSetParametersWithInvalidArgs");
		argProvider.setValue("minPassLength", "s");
		argProvider.setValue("minPassNonAlpha", "1t");
		argProvider.setValue("maxGraceLogins", "3ad");
		argProvider.setValue("maxFailedLogins", "sz");
		argProvider.setValue("accountExpiryWithoutLoginPeriod", "200ds");
		argProvider.setValue("mixedAlphaNumeric", "truesd");
		
		securityStore.setParameters(argProvider, logger);
		assertEquals(0, securityStore.minPassLength);
		assertEquals(0, securityStore.minPassNonAlpha);
		assertEquals(0, securityStore.maxGraceLogins);
		assertEquals(0, securityStore.maxFailedLogins);
		assertEquals(0, securityStore.accountExpiryWithoutLoginPeriod);
		assertEquals(false, securityStore.mixedAlphaNumeric);
	}	
	
	/**
	 * With caseSensitiveLogin false, the stored row holds the upper-cased name while login gets
	 * the lower-case one. The lookup, LastLoggedIn and password helpers all expect the upper-cased
	 * form bound, so testagent must be sent as TESTAGENT.
	 */
	public void testLogin_AcceptCaseInsensitive() throws Exception {
		argProvider.setValue("caseSensitiveLogin", "false");
		// Applied here, and applied again when setUpLoginSuccess calls setUpSecurityStore, which
		// reads the same provider and so keeps caseSensitiveLogin false.
		securityStore.setParameters(argProvider, logger);
		
		Calendar cal = Calendar.getInstance();
		// Expiry ten days ahead lies outside the 7-day warning period a fresh provider gives, so
		// the result is 1 and not the 16 returned for an account close to expiry.
		cal.add(Calendar.DATE, 10);
		// Serves as both the stored LastLoggedIn and the value the UPDATE must bind; eq compares
		// java.sql.Date by milliseconds, so it has to be today at local midnight to equal the date
		// the store writes.
		Date currentDate = getCurrentDate();
		setUpLoginSuccess(USERNAME.toUpperCase(), ENCRYPTED_PASSWORD, 0, 0, "no", new Date(cal.getTimeInMillis()), currentDate);
		
		// A successful login here must also run the password UPDATE exactly once for the
		// upper-cased name; without this expectation that prepareStatement call would match
		// nothing.
		setUpExecuteChangePassword(USERNAME.toUpperCase());

		System.out.println("testLogin_AcceptCaseInsensitive");
		assertEquals(1, securityStore.login(USERNAME, PASSWORD));
	}	
	
	/**
	 * Gives the password UPDATE its own statement and expects one bind per placeholder: password,
	 * salt, expiry date and algorithm class name, each with any value, then the user name checked
	 * by value. executeUpdate reports one row and close is required once.
	 */
	private void setUpExecuteChangePassword(String username) {
		Mock mockChangePasswordPreparedStatement = mock(PreparedStatement.class);
		mockChangePasswordPreparedStatement.expects(once()).method("setString").with(eq(1), ANYTHING);
		mockChangePasswordPreparedStatement.expects(once()).method("setString").with(eq(2), ANYTHING);
		mockChangePasswordPreparedStatement.expects(once()).method("setDate").with(eq(3), ANYTHING);
		mockChangePasswordPreparedStatement.expects(once()).method("setString").with(eq(4), ANYTHING);
		mockChangePasswordPreparedStatement.expects(once()).method("setString").with(eq(5), eq(username));
		mockChangePasswordPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockChangePasswordPreparedStatement.expects(once()).method("close");
		// The SQL must match character for character, including the double space before WHERE; any
		// other string leaves this expectation unmet and the store's call unmatched.
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Password = ?, Salt = ?, Expires = ?, Encryption_Classname = ?, Grace = 0  WHERE USERNAME = ?"))
			.will(returnValue(mockChangePasswordPreparedStatement.proxy()));
	}	

	/**
	 * Builds today's date with no time of day: clear() resets every field, then only year, month
	 * and day are put back, giving local midnight, so two calls on the same day return equal
	 * values.
	 */
	private Date getCurrentDate() {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH);
		int day = now.get(Calendar.DATE);
		
		now.clear();
		now.set(Calendar.YEAR, year);
		now.set(Calendar.MONTH, month);
		now.set(Calendar.DATE, day);
		
		Date currentDate = new Date(now.getTimeInMillis());
		return currentDate;
	}

	/**
	 * Moves the current moment back one year and zeroes the HOUR, MINUTE, SECOND and MILLISECOND
	 * fields; about 365 days back, it is well past the 200-day ageing limit used in
	 * testLogin_NoLoginAfterAccountAgedLimit.
	 */
	private Date getDateLastYear() {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.YEAR, now.get(Calendar.YEAR) - 1);
		now.set(Calendar.HOUR, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MILLISECOND, 0);
				
		Date currentDate = new Date(now.getTimeInMillis());
		return currentDate;
	}	
	
	/**
	 * Same success path as the case-insensitive test, with default parameters, so stored and
	 * supplied names are identical and every bind expects the lower-case name.
	 */
	public void testLogin_AcceptCaseSensitive() throws Exception {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 10);
		setUpLoginSuccess(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(cal.getTimeInMillis()), getCurrentDate());
		
		setUpExecuteChangePassword(USERNAME);

		System.out.println("testLogin_AcceptCaseSensitive");
		assertEquals(1, securityStore.login(USERNAME, PASSWORD));
	}	

	/**
	 * The stored password is Crypt's encryption of a different word, so PASSWORD does not match;
	 * with stored LoginFailures 0, setUpLoginFailure requires the counter to be written as 1, and
	 * the result is -1.
	 */
	public void testLogin_InvalidPassword() throws Exception {
		setUpLoginFailure(1, USERNAME);
		String encryptedPassword = new Crypt().encryptString("blah");
		setUpLoginFailed(USERNAME, encryptedPassword, 0, 0, "no", new Date(System.currentTimeMillis() + 10000), getCurrentDate());
		// Assigned after setUpLoginFailed, whose setParameters call would otherwise reset it to 3.
		// Even with the limit at 1, a stored count of 0 leads to writing 1 and result -1, whereas
		// testLogin_LoginFailureExhaustedDisabledUser, starting from 1, disables the account.
		securityStore.maxFailedLogins = 1;
		
		System.out.println("testLogin_InvalidPassword");
		assertEquals(-1, securityStore.login(USERNAME, PASSWORD));
	}

	/**
	 * Stores the SHA512 form of PASSWORD and submits that stored value itself as the password,
	 * with SHA512 as the store's algorithm; the test expects -1 and a failure count written as 1,
	 * so presenting the stored value does not log in.
	 */
	public void testLogin_UserPasswordIsEncrypted() throws Exception {
		setUpLoginFailure(1, USERNAME);
		String encryptedPassword = new SHA512().encryptString(PASSWORD);
		setUpLoginFailed(USERNAME, encryptedPassword, 0, 0, "no", new Date(System.currentTimeMillis() + 10000), getCurrentDate());
		securityStore.maxFailedLogins = 1;
		// Applied after setUpLoginFailed, so no setParameters call in this test runs after the
		// algorithm is set.
		securityStore.setEncryptionAlgorithm(new SHA512());
		
		System.out.println("testLogin_InvalidPassword");
		assertEquals(-1, securityStore.login(USERNAME, encryptedPassword));
	}	
	/**
	 * next() is stubbed again to return false; jMock 1 tries the most recently added matching
	 * expectation first, so this overrides the true from setUpLoginFailed and the lookup finds no
	 * row, giving -2.
	 */
	public void testLogin_UnknownUser() throws Exception {
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(System.currentTimeMillis() + 10000), getCurrentDate());
		
		mockResultSet.stubs().method("next").will(returnValue(false));

		System.out.println("testLogin_UnknownUser");
		assertEquals(-2, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Disabled 'yes' gives 14 even with the correct stored password, and only the single lookup
	 * statement is expected on the connection.
	 */
	public void testLogin_ExplicitDisabledUser() throws Exception {
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "yes", new Date(System.currentTimeMillis() + 10000), getCurrentDate());

		System.out.println("testLogin_AcceptCaseSensitive");
		assertEquals(14, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Wrong password with stored failures 1 and limit 1: the test expects the Disabled = 'yes'
	 * UPDATE and result 14, and registers no LoginFailures UPDATE.
	 */
	public void testLogin_LoginFailureExhaustedDisabledUser() throws Exception {
		setUpDisableAccount(USERNAME);
		String encryptedPassword = new Crypt().encryptString("blah");
		setUpLoginFailed(USERNAME, encryptedPassword, 1, 1, "no", new Date(System.currentTimeMillis() + 10000), getCurrentDate());
		securityStore.maxFailedLogins = 1;
		
		assertEquals(14, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Expired ten seconds ago with Grace 3; setUpLoginFailed's setParameters call sets
	 * maxGraceLogins to 3, so no grace is left, the account must be disabled and the result is 15.
	 */
	public void testLogin_AccountExpired() throws Exception {
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 3, 0, "no", new Date(System.currentTimeMillis() - 10000), getCurrentDate());
		setUpDisableAccount(USERNAME);

		assertEquals(15, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Expired account with Grace 1 against a limit of 3: setUpUpdateGrace expects Grace written as
	 * 2, login still completes with the LastLoggedIn and password updates, and the result is 17.
	 */
	public void testLogin_AccountExpiredUpdateGrace() throws Exception {
		// Both this helper and setUpLoginSuccess add to the shared mockPreparedStatement, so its
		// expectations cover the grace setInt as well as the lookup and LastLoggedIn binds.
		setUpUpdateGrace(USERNAME, 2);
		setUpLoginSuccess(USERNAME, ENCRYPTED_PASSWORD, 1, 0, "no", new Date(System.currentTimeMillis() - 10000), getCurrentDate());
		setUpExecuteChangePassword(USERNAME);

		assertEquals(17, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Grace 2 against a limit lowered to 2 after the helper's setParameters call: no grace
	 * remains, so the store must disable the account and return 15 rather than 17.
	 */
	public void testLogin_AccountExpiredExhaustedGrace() throws Exception {
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 2, 0, "no", new Date(System.currentTimeMillis() - 10000), getCurrentDate());
		securityStore.maxGraceLogins = 2;
		setUpDisableAccount(USERNAME);

		assertEquals(15, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * Set before setUpLoginFailed so its setParameters call reads it; an expiry ten seconds ahead
	 * is within 7 days, giving 16, and only the lookup statement is expected.
	 */
	public void testLogin_AccountApproachingExpiry() throws Exception {
		argProvider.setValue("warningPeriod", "7");
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(System.currentTimeMillis() + 10000), getCurrentDate());
		assertEquals(16, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * LastLoggedIn about 365 days back exceeds the 200-day limit, so the account must be disabled
	 * and the result is 24 even though the password and expiry are valid.
	 */
	public void testLogin_NoLoginAfterAccountAgedLimit() throws Exception {
		argProvider.setValue("accountExpiryWithoutLoginPeriod", "200");		
		setUpLoginFailed(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(System.currentTimeMillis() + 10000), getDateLastYear());
		setUpDisableAccount(USERNAME);
		assertEquals(24, securityStore.login(USERNAME, PASSWORD));
		
	}
	
	/**
	 * With the ageing limit at 0, a year-old LastLoggedIn does not block login; the helper reads
	 * that old date but requires today's midnight to be written, and the result is 1.
	 */
	public void testLogin_SuccessAfterOldAccountAgedLimitOff() throws Exception {
		argProvider.setValue("accountExpiryWithoutLoginPeriod", "0");
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 10);
		
		setUpLoginSuccessWithOldAccountAgeingOff(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(cal.getTimeInMillis()), getDateLastYear(), getCurrentDate());
		setUpExecuteChangePassword(USERNAME);
		
		System.out.println("testLogin_AccountApproachingExpiry");
		assertEquals(1, securityStore.login(USERNAME, PASSWORD));
	}	
	
	/**
	 * Same as the previous test with LastLoggedIn read as null; login must still succeed and write
	 * today's date.
	 */
	public void testLogin_SuccessWhenLastLoggedOnFieldIsNull() throws Exception {
		argProvider.setValue("accountExpiryWithoutLoginPeriod", "0");
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 10);
		
		setUpLoginSuccessWithOldAccountAgeingOff(USERNAME, ENCRYPTED_PASSWORD, 0, 0, "no", new Date(cal.getTimeInMillis()), null, getCurrentDate());
		setUpExecuteChangePassword(USERNAME);
		
		System.out.println("testLogin_AccountApproachingExpiry");
		assertEquals(1, securityStore.login(USERNAME, PASSWORD));
	}		
	
	/**
	 * A stub with no method constraint makes every Connection call throw SQLException;
	 * setUpSecurityStore then stubs close, which is newer and so matched first. The store must
	 * turn the failure into result 0.
	 */
	public void testLogin_Error() throws Exception {
		mockConnection.stubs().will(throwException(new SQLException()));
		setUpSecurityStore();
		assertEquals(0, securityStore.login(USERNAME, PASSWORD));
	}
	
	/**
	 * No database is wired, so the test ends normally only if addAgent rejects the 4-character
	 * password against a minimum of 5 by throwing SecurityStoreException; returning normally
	 * reaches fail.
	 */
	public void testAddAgent_PasswordNotValidLength() {
		RuntimeUser user = new RuntimeUser();
		
		try {
			user.password = "test";
			securityStore.minPassLength = 5;
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			return;
		}
		
		fail("Invalid password, not long enough, unexpected test fail.");
	}	

	/**
	 * A length equal to the minimum, 4 against 4, must be accepted, so exactly one
	 * prepareStatement and one executeUpdate are expected; an executeUpdate result of 0 must not
	 * raise an exception.
	 */
	public void testAddAgent_PasswordValidLength() {
		RuntimeUser user = new RuntimeUser();
		
		try {
			// A bare stubs() with no method registers a stub without a method constraint, so the
			// statement calls the next expectation does not name are accepted without fixing their
			// count.
			mockPreparedStatement.stubs();
			mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(0));		
			mockConnection.stubs().method("close");
			mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
			
			setUpSecurityStore();
			user.password = "test";
			securityStore.minPassLength = 4;
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			fail("password matched minimum length requirements, unexpected failure.");
		}
	}
	
	/**
	 * A minimum of 0 turns the length rule off, so the same 4-character password is inserted once.
	 */
	public void testAddAgent_NoMinPassLength() {
		RuntimeUser user = new RuntimeUser();
		
		try {
			mockPreparedStatement.stubs();
			mockConnection.stubs().method("close");
			mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(0));
			mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
			
			setUpSecurityStore();
			user.password = "test";
			securityStore.minPassLength = 0;
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			fail("No minimum length password requirements, unexpected failure.");
		}
	}
	
	/**
	 * Mixed checking is switched on through the provider and setParameters rather than the field;
	 * 'test' has no digit, so addAgent is expected to throw SecurityStoreException.
	 */
	public void testAddAgent_NoMixedCharsCheckingOn() {
		RuntimeUser user = new RuntimeUser();
		
		try {
			user.password = "test";
			argProvider.setValue("mixedAlphaNumeric", "true");
			securityStore.setParameters(argProvider, logger);
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			return;
		}
		
		fail("Invalid password, no mixed alphanumeric characters");
	}
	
	/**
	 * 't1e2s3t4' mixes letters and digits; with the field set directly after setUpSecurityStore,
	 * the insert runs once.
	 */
	public void testAddAgent_MixedCharsCheckingOn() {
		RuntimeUser user = new RuntimeUser();
		
		try {
			mockPreparedStatement.stubs();
			mockConnection.stubs().method("close");
			mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(0));
			mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
			
			setUpSecurityStore();
			user.password = "t1e2s3t4";
			securityStore.mixedAlphaNumeric = true;
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			fail("Mixed password should be valid");
		}
	}
	
	/**
	 * One statement mock with catch-all stubs serves every prepareStatement; setUpUserLookup adds
	 * a COUNT(*) check that finds the user, and 'abcd12' meets the 6-character minimum exactly, so
	 * the result is 1.
	 */
	public void testChangePassword_PasswordValidLength() throws SecurityStoreException {
		mockPreparedStatement.stubs();
		mockPreparedStatement.stubs().method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.stubs().method("getResultSet").will(returnValue(mockResultSet.proxy()));
		mockConnection.stubs().method("close");
		mockConnection.stubs().method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
		setUpUserLookup();
		// Set after setUpSecurityStore, whose setParameters call would otherwise overwrite it.
		securityStore.minPassLength = 6;
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * 'm1x3d' contains both letters and digits, so mixed checking passes and the change returns 1.
	 */
	public void testChangePassword_MixedChars() throws SecurityStoreException {
		mockPreparedStatement.stubs();
		mockPreparedStatement.stubs().method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.stubs().method("getResultSet").will(returnValue(mockResultSet.proxy()));
		mockConnection.stubs().method("close");
		mockConnection.stubs().method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
		setUpUserLookup();
		securityStore.mixedAlphaNumeric = true;		
		assertEquals(1, securityStore.changePassword(USERNAME, "m1x3d"));
	}
	
	/**
	 * 'abcd12' has 6 characters against a minimum of 8, giving 18; no database mocks are wired, so
	 * the test depends on the length rule deciding the result.
	 */
	public void testChangePassword_PasswordNotValidLength() throws SecurityStoreException {
		argProvider.setValue("minPassLength", "8");
		securityStore.setParameters(argProvider, logger);
		assertEquals(18, securityStore.changePassword("testuser", "abcd12"));
	}
	
	/**
	 * 'notmixed' contains no digit, so with mixed checking on the result is 25.
	 */
	public void testChangePassword_NoMixChars() throws SecurityStoreException {
		argProvider.setValue("mixedAlphaNumeric", "true");
		securityStore.setParameters(argProvider, logger);
		assertEquals(25, securityStore.changePassword("testuser", "notmixed"));
	}
	
	/**
	 * The password is abcd followed by a carriage return; that character makes the result 22 under
	 * parameters from a fresh provider.
	 */
	public void testChangePassword_PasswordContainsInvalidChar() throws SecurityStoreException {
		securityStore.setParameters(argProvider, logger);
		assertEquals(22, securityStore.changePassword("testuser", "abcd\r"));
	}
	
	/**
	 * Minimum length 0 turns the length rule off; the setup matches the valid-length test.
	 */
	public void testChangePassword_NoMinPasswordLength() throws SecurityStoreException {
		mockPreparedStatement.stubs();
		mockPreparedStatement.stubs().method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.stubs().method("getResultSet").will(returnValue(mockResultSet.proxy()));
		mockConnection.stubs().method("close");
		mockConnection.stubs().method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
		setUpUserLookup();
		securityStore.minPassLength = 0;
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * No history helpers are registered, unlike the tests that set passwordHistoryLength, and the
	 * change of 'abcd12' returns 1.
	 */
	public void testChangePassword_NoPasswordHistory() throws SecurityStoreException {
		mockConnection.stubs().method("close");
		mockConnection.stubs().method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
		
		mockPreparedStatement.stubs();
		mockPreparedStatement.stubs().method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.stubs().method("getResultSet").will(returnValue(mockResultSet.proxy()));
		
		setUpSecurityStore();
		setUpUserLookup();
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * With history length 3 the test requires the password, salt and algorithm history queries,
	 * all empty here, and a read of the current row; the current value is ENCRYPTED_PASSWORD,
	 * which the login tests show matches PASSWORD, so reusing it gives 21.
	 */
	public void testChangePassword_NoPasswordHistorySamePasswordAsCurrent() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpRetrieveNoPasswords();
		setUpRetrieveNoSalts();
		setUpRetrieveNoEncryptionAlgorithms();
		setUpRetrievePasswordAndSalt();

		// Set after setUpSecurityStore so setParameters does not overwrite it.
		securityStore.passwordHistoryLength = 3;
		assertEquals(21, securityStore.changePassword(USERNAME, PASSWORD));
	}
	
	/**
	 * Expects one read of the user's current row: Password is stubbed so it may be read any number
	 * of times, while Salt, Encryption_ClassName and close must each happen once. It uses the
	 * shared mockResultSet, so a later Password stub on it takes precedence.
	 */
	public void setUpRetrievePasswordAndSalt() {
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(ENCRYPTED_PASSWORD));
		mockResultSet.expects(once()).method("getString").with(eq("Salt")).will(returnValue(""));
		mockResultSet.expects(once()).method("getString").with(eq("Encryption_ClassName")).will(returnValue(""));
		mockResultSet.expects(once()).method("close");
		mockResultSet.stubs().method("next").will(returnValue(true));
		Mock mockGetUserStatement = createGetUserStatement(mockResultSet);
		
		// Matched on the exact column list and the table name Agent; the paged queries spell AGENT
		// in upper case and would not match this expectation.
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT UserName, Password, FullName, Expires, Disabled, Grace, Created, "+
				"ConsistentIPOnly, LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName FROM Agent WHERE UserName = ?" ))
				.will(returnValue(mockGetUserStatement.proxy()));
	}

	/**
	 * Expects one INSERT into ENTITYATTRIBUTES for a history row, with the user name at 1, free
	 * values at 2 and 3 and a timestamp at 4; the setters are stubs, so only prepareStatement and
	 * close are counted.
	 */
	private void setUpInsertPasswordHistory() {
		Mock mockInsertPasswordHistoryStatement = mock(PreparedStatement.class);
		mockInsertPasswordHistoryStatement.expects(once()).method("close");
		mockInsertPasswordHistoryStatement.stubs().method("setString").with(eq(1), eq(USERNAME));
		mockInsertPasswordHistoryStatement.stubs().method("setString").with(eq(2), ANYTHING);
		mockInsertPasswordHistoryStatement.stubs().method("setString").with(eq(3), ANYTHING);
		mockInsertPasswordHistoryStatement.stubs().method("setTimestamp").with(eq(4), ANYTHING);
		
		mockInsertPasswordHistoryStatement.stubs().method("executeUpdate").will(returnValue(1));
		
		mockConnection.expects(once()).method("prepareStatement").with(eq("INSERT INTO ENTITYATTRIBUTES VALUES (?, 'Agent', ?, ?, ?)"))
				.will(returnValue(mockInsertPasswordHistoryStatement.proxy()));
	}

	/**
	 * Same expectations as setUpExecuteChangePassword with the name fixed to USERNAME; the UPDATE
	 * text is identical, so registering both would require two such calls.
	 */
	private void setUpChangePassword() {
		Mock mockChangePasswordStatement = mock(PreparedStatement.class);
		mockChangePasswordStatement.expects(once()).method("close");
		mockChangePasswordStatement.expects(once()).method("setString").with(eq(1), ANYTHING);
		mockChangePasswordStatement.expects(once()).method("setString").with(eq(2), ANYTHING);
		mockChangePasswordStatement.expects(once()).method("setDate").with(eq(3), ANYTHING);
		mockChangePasswordStatement.expects(once()).method("setString").with(eq(4), ANYTHING);
		mockChangePasswordStatement.expects(once()).method("setString").with(eq(5), eq(USERNAME));
		mockChangePasswordStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Password = ?, Salt = ?, Expires = ?, Encryption_Classname = ?, Grace = 0  WHERE USERNAME = ?"))
				.will(returnValue(mockChangePasswordStatement.proxy()));
	}

	/**
	 * Empty password history: the SELECT for attributes like 'password%' must bind USERNAME and
	 * run once, its result set reports no row on the first next(), and both result set and
	 * statement must be closed.
	 */
	private void setUpRetrieveNoPasswords() {
		Mock mockRetrievePasswordsResultSet = mock(ResultSet.class);
		mockRetrievePasswordsResultSet.expects(once()).method("close"); 
		mockRetrievePasswordsResultSet.expects(once()).method("next").will(returnValue(false));
		
		Mock mockRetrievePasswordsStatement = mock(PreparedStatement.class);
		mockRetrievePasswordsStatement.expects(once()).method("close"); 
		mockRetrievePasswordsStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockRetrievePasswordsStatement.expects(once()).method("executeQuery").will(returnValue(mockRetrievePasswordsResultSet.proxy()));
		
		// ORDER BY TIMESTAMP ASC puts the oldest history entry first.
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM " +
				"ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = 'Agent' AND ATTRIBUTE LIKE 'password%' ORDER BY TIMESTAMP ASC"))
				.will(returnValue(mockRetrievePasswordsStatement.proxy()));
	}

	/**
	 * Same shape as the password history query, for the 'salt%' rows.
	 */
	private void setUpRetrieveNoSalts() {
		Mock mockRetrieveSaltsResultSet = mock(ResultSet.class);
		mockRetrieveSaltsResultSet.expects(once()).method("close"); 
		mockRetrieveSaltsResultSet.expects(once()).method("next").will(returnValue(false));
		
		Mock mockRetrievePasswordsStatement = mock(PreparedStatement.class);
		mockRetrievePasswordsStatement.expects(once()).method("close"); 
		mockRetrievePasswordsStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockRetrievePasswordsStatement.expects(once()).method("executeQuery").will(returnValue(mockRetrieveSaltsResultSet.proxy()));
		
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM " +
				"ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = 'Agent' AND ATTRIBUTE LIKE 'salt%' ORDER BY TIMESTAMP ASC"))
			.will(returnValue(mockRetrievePasswordsStatement.proxy()));
	}

	/**
	 * Same shape again for the 'Encryption_Classname%' rows; the three history queries differ only
	 * in the LIKE pattern.
	 */
	private void setUpRetrieveNoEncryptionAlgorithms() {
		Mock mockRetrieveEncryptionAlgorithms = mock(ResultSet.class);
		mockRetrieveEncryptionAlgorithms.expects(once()).method("close"); 
		mockRetrieveEncryptionAlgorithms.expects(once()).method("next").will(returnValue(false));

		Mock mockRetrievePasswordsStatement = mock(PreparedStatement.class);
		mockRetrievePasswordsStatement.expects(once()).method("close"); 
		mockRetrievePasswordsStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockRetrievePasswordsStatement.expects(once()).method("executeQuery").will(returnValue(mockRetrieveEncryptionAlgorithms.proxy()));
		
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM " +
				"ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = 'Agent' AND ATTRIBUTE LIKE 'Encryption_Classname%' ORDER BY TIMESTAMP ASC"))
		.will(returnValue(mockRetrievePasswordsStatement.proxy()));

	}
	
	/**
	 * minimumCharDiff 3 is set before setUpSecurityStore so it is read. The later Password stub
	 * replaces the one from setUpRetrievePasswordAndSalt because jMock 1 tries the newest matching
	 * stub first, and against that stored value 'abcd13' is rejected with 20.
	 */
	public void testChangePassword_NoPasswordHistoryPasswordSimilarToCurrent() throws SecurityStoreException {
		argProvider.setValue("minimumCharDiff", "3");
		setUpSecurityStore();
		setUpUserLookup();
		setUpRetrieveNoPasswords();
		setUpRetrieveNoSalts();
		setUpRetrieveNoEncryptionAlgorithms();
		setUpRetrievePasswordAndSalt();
		
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(">=<;nm"));

		securityStore.passwordHistoryLength = 3;
		
		assertEquals(20, securityStore.changePassword(USERNAME, "abcd13"));
	}
	
	/**
	 * The anonymous subclass returns 'abcd12' from retrievePassword, so the comparison uses that
	 * text; 'kdsjfh89' shares little with it, so under minimumCharDiff 3 the change adds a history
	 * row, updates the password and returns 1.
	 */
	public void testChangePassword_NoPasswordHistoryPasswordDifferent() throws SecurityStoreException {
		argProvider.setValue("minimumCharDiff", "3");

		securityStore = new JDBCSecurityStore() {
			private static final long serialVersionUID = 1L;

			@Override
			public String retrievePassword(Connection connection, String userName) {
				return "abcd12";
			}
		};
		setUpSecurityStore();
		setUpUserLookup();
		setUpRetrieveNoPasswords();
		setUpRetrieveNoSalts();
		setUpRetrieveNoEncryptionAlgorithms();
		setUpRetrievePasswordAndSalt();
		// Together with setUpChangePassword, this requires exactly one history INSERT and one
		// password UPDATE.
		setUpInsertPasswordHistory();
		setUpChangePassword();
		
		securityStore.passwordHistoryLength = 3;
		assertEquals(1, securityStore.changePassword(USERNAME, "kdsjfh89"));
	}
	
	/**
	 * With history length 1 no INSERT helper is registered, so only the password update may write;
	 * the retrieve helpers are still registered, so the history and current-row queries must each
	 * still run once.
	 */
	public void testChangePassword_PasswordHistoryOnlyCurrent() throws SecurityStoreException {
		securityStore = new JDBCSecurityStore() {
			private static final long serialVersionUID = 1L;

			@Override
			public String retrievePassword(Connection connection, String userName) {
				return "dfhdskjfh38";
			}
		};
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
		setUpRetrieveNoPasswords();
		setUpRetrieveNoSalts();
		setUpRetrieveNoEncryptionAlgorithms();
		setUpRetrievePasswordAndSalt();
		
		securityStore.passwordHistoryLength = 1;
		assertEquals(1, securityStore.changePassword(USERNAME, NEW_PASSWORD));
	}
	
	/**
	 * History length 3 with no stored entries: the new entry must be added by INSERT rather than
	 * by replacing one, and the result is 1.
	 */
	public void testChangePassword_PasswordHistoryFirstEntry() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
		setUpInsertPasswordHistory();
		setUpRetrieveNoPasswords();
		setUpRetrieveNoSalts();
		setUpRetrieveNoEncryptionAlgorithms();
		setUpRetrievePasswordAndSalt();
		
		securityStore.passwordHistoryLength = 3;
		
		assertEquals(1, securityStore.changePassword(USERNAME, NEW_PASSWORD));
	}
	
	/**
	 * The three extract methods are overridden so the history comes from memory: two passwords,
	 * two salts and no algorithms. With room for 4 entries, the store must INSERT a new history
	 * row rather than update one.
	 */
	public void testChangePassword_PasswordHistoryEntry() throws SecurityStoreException {
		securityStore = new JDBCSecurityStore() {
			private static final long serialVersionUID = 1L;

			@Override
			protected List<PasswordHistoryEntry> extractPasswords(Connection connection, String username) {
				List<PasswordHistoryEntry> passwords = new ArrayList<PasswordHistoryEntry>();
				PasswordHistoryEntry passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password1";
				passHist.password = "b";
				passwords.add(passHist);
				passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password2";
				passHist.password = "c";
				passwords.add(passHist);
				return passwords;
			}

			@Override
			protected List<String> extractSalts(Connection connection, String username) {
				List<String> salts = new ArrayList<String>();
				salts.add("saltb");
				salts.add("saltc");
				return salts;
			}

			@Override
			protected List<String> extractEncryptAlgos(Connection connection, String username) {
				return new ArrayList<String>();
			}
		};
		
		// The helpers run in a different order than elsewhere; each prepareStatement expectation
		// they add is matched by its own SQL text, so the order of these calls does not change
		// which one is used.
		setUpUserLookup();
		setUpRetrievePasswordAndSalt();
		setUpSecurityStore();
		setUpChangePassword();		
		setUpInsertPasswordHistory();

		securityStore.passwordHistoryLength = 4;
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * Three stored entries fill a history length of 3, so instead of an INSERT the test expects
	 * one UPDATE on ENTITYATTRIBUTES, with the attribute-name parameter stubbed for slot 1 of each
	 * kind: password1, salt1 and encryptionAlgorithm1.
	 */
	public void testChangePassword_PasswordHistoryReplaceEntry() throws SecurityStoreException {
		securityStore = new JDBCSecurityStore() {
			private static final long serialVersionUID = 1L;

			@Override
			protected List<PasswordHistoryEntry> extractPasswords(Connection connection, String username) {
				List<PasswordHistoryEntry> passwords = new ArrayList<PasswordHistoryEntry>();
				PasswordHistoryEntry passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password1";
				passHist.password = "b";
				passwords.add(passHist);
				passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password2";
				passHist.password = "c";
				passwords.add(passHist);
				passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password3";
				passHist.password = "c";
				passwords.add(passHist);
				
				return passwords;
			}

			@Override
			protected List<String> extractSalts(Connection connection, String username) {
				List<String> salts = new ArrayList<String>();
				salts.add("saltb");
				salts.add("saltc");
				salts.add("saltd");
				return salts;
			}

			@Override
			protected List<String> extractEncryptAlgos(Connection connection, String username) {
				return new ArrayList<String>();
			}
		};
		
		setUpSecurityStore();
		setUpUserLookup();		
		setUpRetrievePasswordAndSalt();		
		setUpChangePassword();		
		
		// One statement is prepared once and closed once, so the store must reuse it for every
		// attribute it rewrites; the setters and executeUpdate are stubs, so how many rows it
		// updates is not counted.
		Mock mockReplacePasswordHistoryStatement = mock(PreparedStatement.class);
		mockReplacePasswordHistoryStatement.expects(once()).method("close");
		mockReplacePasswordHistoryStatement.stubs().method("setString").with(eq(1), ANYTHING);
		mockReplacePasswordHistoryStatement.stubs().method("setTimestamp").with(eq(2), ANYTHING);
		mockReplacePasswordHistoryStatement.stubs().method("setString").with(eq(3), eq(USERNAME));
		
		mockReplacePasswordHistoryStatement.stubs().method("setString").with(eq(4), eq("password1"));
		mockReplacePasswordHistoryStatement.stubs().method("setString").with(eq(4), eq("salt1"));
		mockReplacePasswordHistoryStatement.stubs().method("setString").with(eq(4), eq("encryptionAlgorithm1"));
		
		mockReplacePasswordHistoryStatement.stubs().method("executeUpdate").will(returnValue(1));
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE ENTITYATTRIBUTES SET VALUE = ?, " +
				"TIMESTAMP = ? WHERE ENTITY = ? AND TYPE = 'Agent' AND ATTRIBUTE = ?")).will(returnValue(mockReplacePasswordHistoryStatement.proxy()));

		securityStore.passwordHistoryLength = 3;
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * Two history entries with empty salts and history length 2; under minimumCharDiff 3, 'admin4'
	 * is judged too close to a stored entry, so the result is 20 and no password update is
	 * registered.
	 */
	public void testChangePassword_PasswordHistoryDifferenceFail() throws SecurityStoreException {
		securityStore = new JDBCSecurityStore() {
			private static final long serialVersionUID = 1L;
			
			@Override
			protected List<PasswordHistoryEntry> extractPasswords(Connection connection, String username) {
				List<PasswordHistoryEntry> passwords = new ArrayList<PasswordHistoryEntry>();
				PasswordHistoryEntry passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password1";
				passHist.password = "b";
				passwords.add(passHist);
				passHist = new PasswordHistoryEntry();
				passHist.attributeName = "password2";
				passHist.password = ">;261l";
				passwords.add(passHist);
				return passwords;
			}

			@Override
			protected List<String> extractSalts(Connection connection, String username) {
				List<String> salts = new ArrayList<String>();
				salts.add("");
				salts.add("");
				return salts;
			}

			@Override
			protected List<String> extractEncryptAlgos(Connection connection, String username) {
				return new ArrayList<String>();
			}			
		};
		
		argProvider.setValue("minimumCharDiff", "3");
		
		setUpSecurityStore();
		setUpUserLookup();		
		setUpRetrievePasswordAndSalt();		
		
		securityStore.passwordHistoryLength = 2;		
		assertEquals(20, securityStore.changePassword(USERNAME, "admin4"));
	}
	
	/**
	 * The first prepareStatement, whatever its SQL, returns a statement whose result set has no
	 * row, so the user is not found and the result is -2; no other statement is expected.
	 */
	public void testChangePassword_UnknownUser() throws SecurityStoreException {
		// this is the get user function being called
		mockResultSet.expects(once()).method("close");
		mockResultSet.expects(once()).method("next").will(returnValue(false));
		mockPreparedStatement.expects(once()).method("close");		
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
		mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
				
		assertEquals(-2, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * 'test1' has one non-letter against a required 2, so addAgent must throw
	 * SecurityStoreException.
	 */
	public void testAddAgent_PasswordContainsTooFewNumericChars() {
		RuntimeUser user = new RuntimeUser();
		try {
			user.password = "test1";
			securityStore.minPassNonAlpha = 2;
			securityStore.addAgent(user); 
		} catch (SecurityStoreException sse) {		
			return;
		}
		
		fail("Invalid password, too many numeric chars, unexpected test fail.");
	}
	
	/**
	 * 'test12' has exactly 2 non-letters, meeting minPassNonAlpha 2, so one insert is expected.
	 */
	public void testAddAgent_PasswordContainsValidCountOfNumericChars() {
		RuntimeUser user = new RuntimeUser();
		try {
			mockPreparedStatement.stubs();
			
			mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(0));			
			mockConnection.stubs().method("close");
			mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
			
			setUpSecurityStore();
			user.password = "test12";
			securityStore.minPassNonAlpha = 2;
			securityStore.addAgent(user);
			
		} catch (SecurityStoreException sse) {		
			fail("password matched minimum length requirements, unexpected failure.");
		}
	}
	
	/**
	 * With a minimum of 0 the non-letter count is not checked, so a password with ten digits is
	 * inserted once.
	 */
	public void testAddAgent_AnyNumberOfNumerics() {
		RuntimeUser user = new RuntimeUser();
		try {
			mockPreparedStatement.stubs();
			mockConnection.stubs().method("close");
			mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(0));
			mockConnection.expects(once()).method("prepareStatement").will(returnValue(mockPreparedStatement.proxy()));
			
			setUpSecurityStore();
			user.password = "test1234567890";
			securityStore.minPassNonAlpha = 0;
			securityStore.addAgent(user);
		} catch (SecurityStoreException sse) {		
			fail("No minimum numeric password requirements, unexpected failure.");
		}
	}
	
	/**
	 * 'abcd123' has 3 digits, meeting a minimum of 3 set after setUpSecurityStore;
	 * setUpChangePassword requires the UPDATE once and no history helpers are registered.
	 */
	public void testChangePassword_PasswordContainsValidNumberOfNumericChars() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
		
		securityStore.minPassNonAlpha = 3;
	
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd123"));
	}
	
	/**
	 * 4 required non-letters against the 3 in 'abcd123' gives 19, with no database wired.
	 */
	public void testChangePassword_PasswordContainsTooFewNumericChars() throws SecurityStoreException {
		argProvider.setValue("minPassNonAlpha", "4");
		securityStore.setParameters(argProvider, logger);
		
		assertEquals(19, securityStore.changePassword(USERNAME, "abcd123"));
	}
	
	/**
	 * With the non-letter minimum left at 0 from a fresh provider, 'abcd12' is accepted and the
	 * change returns 1.
	 */
	public void testChangePassword_NoMinNumericChars() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
		
		assertEquals(1, securityStore.changePassword(USERNAME, "abcd12"));
	}
	
	/**
	 * passwordExpiry 40 is set before setUpSecurityStore reads it; the Expires bind must fall on
	 * the day 40 days from now, and the expected SQL itself resets Grace to 0.
	 */
	public void testChangePassword_ResetGrace() throws SecurityStoreException {
		argProvider.setValue("passwordExpiry", "40");
		
		mockPreparedStatement.expects(once()).method("close");
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), ANYTHING);
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), ANYTHING);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 40);
		final Date expiryDate = new Date(cal.getTimeInMillis());
		// Compares only year, month and day, so the time between computing this expected date and
		// the store's call does not matter; describeTo returns null, so a failed match has no
		// description.
		mockPreparedStatement.expects(once()).method("setDate").with(eq(3), new Constraint() {
			public boolean eval(Object arg0) {
				Date newDate = (Date)arg0;
				Calendar calExpiry = Calendar.getInstance();
				Calendar calNewDate = Calendar.getInstance();
				calExpiry.setTime(expiryDate);
				calNewDate.setTime(newDate);
				boolean equal = calExpiry.get(Calendar.YEAR) == calNewDate.get(Calendar.YEAR);
				equal &= calExpiry.get(Calendar.MONTH) == calNewDate.get(Calendar.MONTH);
				equal &= calExpiry.get(Calendar.DATE) == calNewDate.get(Calendar.DATE);
				return equal;
			}
			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}
		});
		mockPreparedStatement.expects(once()).method("setString").with(eq(4), ANYTHING);
		mockPreparedStatement.expects(once()).method("setString").with(eq(5), eq(USERNAME));

		setUpUserLookup();
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Password = ?, Salt = ?, Expires = ?, Encryption_Classname = ?, Grace = 0  WHERE USERNAME = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
		assertEquals(1, securityStore.changePassword(USERNAME, PASSWORD));
	}
	
	/**
	 * resetPassword applies the same non-alpha rule as changePassword: 3 digits against 3 required
	 * gives 1.
	 */
	public void testResetPassword_PasswordContainsValidNumberOfNumericChars() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
	
		securityStore.minPassNonAlpha = 3;
		assertEquals(1, securityStore.resetPassword(USERNAME, "abcd123"));
	}
	
	/**
	 * 4 required non-letters against the 3 in 'abcd123' make resetPassword return 19.
	 */
	public void testResetPassword_PasswordContainsTooFewNumericChars() throws SecurityStoreException {
		argProvider.setValue("minPassNonAlpha", "4");
		securityStore.setParameters(argProvider, logger);
		assertEquals(19, securityStore.resetPassword(USERNAME, "abcd123"));
	}
	
	/**
	 * With no non-letter minimum, resetPassword accepts 'abcd12' and returns 1 after the one
	 * UPDATE.
	 */
	public void testResetPassword_NoMinNumericChars() throws SecurityStoreException {
		setUpSecurityStore();
		setUpUserLookup();
		setUpChangePassword();
		
		assertEquals(1, securityStore.resetPassword(USERNAME, "abcd12"));
	}
	
	/**
	 * Unlike changePassword, resetPassword must set Expires to today even with passwordExpiry 40,
	 * checked by the same day-only comparison.
	 */
	public void testResetPassword_ResetGrace() throws SecurityStoreException {
		argProvider.setValue("passwordExpiry", "40");
		
		mockPreparedStatement.expects(once()).method("close");
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), ANYTHING);
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), ANYTHING);
		final Date expiryDate = new Date(System.currentTimeMillis());
		mockPreparedStatement.expects(once()).method("setDate").with(eq(3), new Constraint() {
			public boolean eval(Object arg0) {
				Date newDate = (Date)arg0;
				Calendar calExpiry = Calendar.getInstance();
				Calendar calNewDate = Calendar.getInstance();
				calExpiry.setTime(expiryDate);
				calNewDate.setTime(newDate);
				boolean equal = calExpiry.get(Calendar.YEAR) == calNewDate.get(Calendar.YEAR);
				equal &= calExpiry.get(Calendar.MONTH) == calNewDate.get(Calendar.MONTH);
				equal &= calExpiry.get(Calendar.DATE) == calNewDate.get(Calendar.DATE);
				return equal;
			}
			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}
		});
		mockPreparedStatement.expects(once()).method("setString").with(eq(4), ANYTHING);
		mockPreparedStatement.expects(once()).method("setString").with(eq(5), eq(USERNAME));

		setUpUserLookup();
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Password = ?, Salt = ?, Expires = ?, Encryption_Classname = ?, Grace = 0  WHERE USERNAME = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
		assertEquals(1, securityStore.resetPassword(USERNAME, PASSWORD));
	}	
	
	/**
	 * Registers the existence check: COUNT(*) for USERNAME yields 1 from getInt(1) on a single
	 * row, and both the result set and the statement must be closed once.
	 */
	private void setUpUserLookup() {
		Mock mockUserLookupResultSet = mock(ResultSet.class);
		mockUserLookupResultSet.expects(once()).method("close");
		mockUserLookupResultSet.expects(once()).method("next").will(returnValue(true));
		mockUserLookupResultSet.expects(once()).method("getInt").with(eq(1)).will(returnValue(1));
		Mock mockUserLookupStatement = mock(PreparedStatement.class);
		mockUserLookupStatement.expects(once()).method("close");
		mockUserLookupStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockUserLookupStatement.expects(once()).method("executeQuery").will(returnValue(mockUserLookupResultSet.proxy()));
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT COUNT(*) FROM AGENT WHERE USERNAME = ?"))
				.will(returnValue(mockUserLookupStatement.proxy()));
	}
	
	/**
	 * Stubs every column the user mapping reads, each required at least once: AllowConcurrent 1,
	 * Grace 2, LoginFailures 3, the three dates null, and Disabled and ConsistentIPOnly taken from
	 * the arguments so tests can try yes, no and null.
	 */
	private Mock setupUser(Mock mockResultSet, String disabled, String consistentIP) {
		mockResultSet.expects(atLeastOnce()).method("getInt").with(eq("AllowConcurrent")).will(returnValue(1));
		mockResultSet.expects(atLeastOnce()).method("getString").with(eq("ConsistentIPOnly")).will(returnValue(consistentIP));
		mockResultSet.expects(atLeastOnce()).method("getDate").with(eq("Created")).will(returnValue(null));
		mockResultSet.expects(atLeastOnce()).method("getDate").with(eq("Expires")).will(returnValue(null));
		mockResultSet.expects(atLeastOnce()).method("getString").with(eq("FullName")).will(returnValue(FULLNAME));
		mockResultSet.expects(atLeastOnce()).method("getInt").with(eq("Grace")).will(returnValue(2));
		mockResultSet.expects(atLeastOnce()).method("getString").with(eq("Password")).will(returnValue(PASSWORD));
		mockResultSet.expects(atLeastOnce()).method("getString").with(eq("UserName")).will(returnValue(USERNAME));
		mockResultSet.expects(atLeastOnce()).method("getString").with(eq("Disabled")).will(returnValue(disabled));
		mockResultSet.expects(atLeastOnce()).method("getInt").with(eq("LoginFailures")).will(returnValue(3));
		mockResultSet.expects(atLeastOnce()).method("getDate").with(eq("LastLoggedIn")).will(returnValue(null));
		return mockResultSet;
	}
	
	/**
	 * Maps one row into a RuntimeUser; 'yes' in Disabled and in ConsistentIPOnly must both become
	 * true.
	 */
	public void testGetUser() throws Exception {
		setUpSecurityStore();
		Mock mockResultSet = createSingleRowResultSet();
		Mock mockGetUserStatement = createGetUserStatement(mockResultSet);

		setupUser(mockResultSet, "yes", "yes");
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT UserName, Password, FullName, Expires, Disabled, Grace, Created, "+
				"ConsistentIPOnly, LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName FROM Agent WHERE UserName = ?" ))
				.will(returnValue(mockGetUserStatement.proxy()));

		RuntimeUser user = securityStore.getUser(USERNAME);
		assertNotNull(user);
		assertEquals(USERNAME, user.username);
		assertEquals(ENCRYPTED_PASSWORD, user.password);
		assertEquals(FULLNAME, user.fullname);
		assertEquals(1, user.allowsConcurrentSessions);
		assertEquals(2, user.grace);
		assertEquals(3, user.loginFailures);
		assertTrue(user.consistentIPOnly);
		assertTrue(user.disabled);
	}	
	/**
	 * null in both flag columns must map to false rather than fail.
	 */
	public void testGetUserWhenConsistentIPOrDisabledIsNull() throws Exception {
		setUpSecurityStore();
		
		Mock mockResultSet = createSingleRowResultSet();
		Mock mockGetUserStatement = createGetUserStatement(mockResultSet);

		setupUser(mockResultSet, null, null);
		mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT UserName, Password, FullName, Expires, Disabled, Grace, Created, "+
				"ConsistentIPOnly, LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName FROM Agent WHERE UserName = ?" ))
				.will(returnValue(mockGetUserStatement.proxy()));

		RuntimeUser user = securityStore.getUser(USERNAME);
		assertNotNull(user);
		assertFalse(user.consistentIPOnly);
		assertFalse(user.disabled);		
	}
	/**
	 * A one-row result set: next() is expected exactly once and close once, so the store reads a
	 * single row and must close it.
	 */
	private Mock createSingleRowResultSet() {
		Mock mockResultSet = mock(ResultSet.class);
		mockResultSet.expects(once()).method("next").will(returnValue(true));
		mockResultSet.expects(once()).method("close");
		return mockResultSet;
	}
	
	/**
	 * Statement for the single-user SELECT: binds USERNAME at 1, runs one query returning the
	 * given result set, then must be closed.
	 */
	private Mock createGetUserStatement(Mock mockResultSet) {
		Mock mockGetUserStatement = mock(PreparedStatement.class);
		mockGetUserStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockGetUserStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
		mockGetUserStatement.expects(once()).method("close");		
		return mockGetUserStatement;
	}	
	/**
	 * Removing an agent must run three DELETEs once each, for the Agent row, its MemberOfGroup
	 * rows and its ENTITYATTRIBUTES rows, each binding the user name at 1; close may be called
	 * more than once.
	 */
	public void testRemoveUser() throws Exception {
		RuntimeUser runtimeUser = new RuntimeUser();
		runtimeUser.username = USERNAME;
		
		Mock mockDeleteStatement = mock(PreparedStatement.class);
		mockDeleteStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockDeleteStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockDeleteStatement.expects(atLeastOnce()).method("close");

		Mock mockDeleteMemberOfGroupStatement = mock(PreparedStatement.class);
		mockDeleteMemberOfGroupStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockDeleteMemberOfGroupStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockDeleteMemberOfGroupStatement.expects(atLeastOnce()).method("close");

		Mock mockDeleteHistoryStatement = mock(PreparedStatement.class);
		mockDeleteHistoryStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
		mockDeleteHistoryStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		mockDeleteHistoryStatement.expects(atLeastOnce()).method("close");

		mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM Agent WHERE Username = ?"))
			.will(returnValue(mockDeleteStatement.proxy()));
		mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM MemberOfGroup WHERE Agent_ID = ?"))
			.will(returnValue(mockDeleteMemberOfGroupStatement.proxy()));	
		mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM ENTITYATTRIBUTES WHERE ENTITY = ?"))
		.will(returnValue(mockDeleteHistoryStatement.proxy()));	
		
		setUpSecurityStore();
		
		securityStore.removeAgent(runtimeUser);
	}
	
	/**
	 * Stubs the user row and wires two statement uses through the shared mocks: a lookup matched
	 * by any SQL that must bind userName and run one query, and the LastLoggedIn UPDATE that must
	 * bind the given date and name. Both return mockPreparedStatement, so its expectations cover
	 * both; setUpSecurityStore runs last, so provider values must be set before this call.
	 */
	private void setUpLoginSuccess(String userName, String password, int grace, int loginFailures, String disabled, Date expires, Date lastLoggedIn) throws Exception {
		mockResultSet.stubs().method("getString").with(eq("UserName")).will(returnValue(userName));
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(password));
		mockResultSet.stubs().method("getString").with(eq("Salt")).will(returnValue(""));
		mockResultSet.stubs().method("getInt").with(eq("Grace")).will(returnValue(grace));
		mockResultSet.stubs().method("getInt").with(eq("LoginFailures")).will(returnValue(loginFailures));
		mockResultSet.stubs().method("getString").with(eq("Disabled")).will(returnValue(disabled));
		mockResultSet.stubs().method("getDate").with(eq("Expires")).will(returnValue(expires));
		mockResultSet.stubs().method("getDate").with(eq("LastLoggedIn")).will(returnValue(lastLoggedIn));
		// next() always returns true, so every row read sees the same stubbed values.
		mockResultSet.stubs().method("next").will(returnValue(true));
		mockResultSet.stubs().method("close");
		
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), eq(userName));
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
				
		mockConnection.stubs().method("close");
		// No SQL constraint, so this once() expectation takes a prepareStatement call the specific
		// ones do not match, and it stops matching after that one use.
		mockConnection.expects(once()).method("prepareStatement")
				.will(returnValue(mockPreparedStatement.proxy()));
	
		mockPreparedStatement.stubs().method("close");
		// eq on a java.sql.Date compares milliseconds, so the date the store writes must equal
		// lastLoggedIn exactly; callers pass today's midnight.
		mockPreparedStatement.expects(once()).method("setDate").with(eq(1), eq(lastLoggedIn));
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), eq(userName));
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));	
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET LastLoggedIn = ? WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
	}
	/**
	 * Same wiring as setUpLoginSuccess, but the stored password is computed by the store's own
	 * encryptUserPassword with salt 'qwerty', so the test follows whatever the store's hashing
	 * does. It encrypts before setUpSecurityStore reruns setParameters, so the caller must already
	 * have applied the salting settings.
	 */
	private void setUpSaltedLoginSuccess(String userName, String password, int grace, int loginFailures, String disabled, Date expires, Date lastLoggedIn) throws Exception {
		String encryptedPassword;
		String salt = "qwerty";
		
		encryptedPassword = securityStore.encryptUserPassword(salt, password);	
		
		mockResultSet.stubs().method("getString").with(eq("UserName")).will(returnValue(userName));
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(encryptedPassword));
		mockResultSet.stubs().method("getString").with(eq("Salt")).will(returnValue(salt));
		mockResultSet.stubs().method("getInt").with(eq("Grace")).will(returnValue(grace));
		mockResultSet.stubs().method("getInt").with(eq("LoginFailures")).will(returnValue(loginFailures));
		mockResultSet.stubs().method("getString").with(eq("Disabled")).will(returnValue(disabled));
		mockResultSet.stubs().method("getDate").with(eq("Expires")).will(returnValue(expires));
		mockResultSet.stubs().method("getDate").with(eq("LastLoggedIn")).will(returnValue(lastLoggedIn));
		mockResultSet.stubs().method("next").will(returnValue(true));
		mockResultSet.stubs().method("close");
		
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), eq(userName));
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement")
				.will(returnValue(mockPreparedStatement.proxy()));
	
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setDate").with(eq(1), eq(lastLoggedIn));
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), eq(userName));
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));	
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET LastLoggedIn = ? WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
	}
	
	/**
	 * Like setUpLoginSuccess, but the LastLoggedIn value read is kept apart from dateNow, the
	 * value the UPDATE must write, so an old or null last-login date can be read while today's
	 * date is written.
	 */
	private void setUpLoginSuccessWithOldAccountAgeingOff(String userName, String password, int grace, int loginFailures, String disabled, Date expires, Date lastLoggedIn, Date dateNow) throws Exception {
		mockResultSet.stubs().method("getString").with(eq("UserName")).will(returnValue(userName));
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(password));
		mockResultSet.stubs().method("getString").with(eq("Salt")).will(returnValue(""));
		mockResultSet.stubs().method("getInt").with(eq("Grace")).will(returnValue(grace));
		mockResultSet.stubs().method("getInt").with(eq("LoginFailures")).will(returnValue(loginFailures));
		mockResultSet.stubs().method("getString").with(eq("Disabled")).will(returnValue(disabled));
		mockResultSet.stubs().method("getDate").with(eq("Expires")).will(returnValue(expires));
		mockResultSet.stubs().method("getDate").with(eq("LastLoggedIn")).will(returnValue(lastLoggedIn));
		mockResultSet.stubs().method("next").will(returnValue(true));
		mockResultSet.stubs().method("close");
		
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), eq(userName));
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement")
				.will(returnValue(mockPreparedStatement.proxy()));
	
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setDate").with(eq(1), eq(dateNow));
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), eq(userName));
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));	
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET LastLoggedIn = ? WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
	}	
	
	/**
	 * Only the lookup half of setUpLoginSuccess: the row is stubbed and one prepareStatement with
	 * any SQL is expected, so every other statement must be registered by the caller, such as the
	 * failure, disable or grace helpers.
	 */
	private void setUpLoginFailed(String userName, String password, int grace, int loginFailures, String disabled, Date expires, Date lastLoggedIn) throws Exception {
		mockResultSet.stubs().method("getString").with(eq("UserName")).will(returnValue(userName));
		mockResultSet.stubs().method("getString").with(eq("Password")).will(returnValue(password));
		mockResultSet.stubs().method("getString").with(eq("Salt")).will(returnValue(""));
		mockResultSet.stubs().method("getInt").with(eq("Grace")).will(returnValue(grace));
		mockResultSet.stubs().method("getInt").with(eq("LoginFailures")).will(returnValue(loginFailures));
		mockResultSet.stubs().method("getString").with(eq("Disabled")).will(returnValue(disabled));
		mockResultSet.stubs().method("getDate").with(eq("Expires")).will(returnValue(expires));
		mockResultSet.stubs().method("getDate").with(eq("LastLoggedIn")).will(returnValue(lastLoggedIn));
		mockResultSet.stubs().method("next").will(returnValue(true));
		mockResultSet.stubs().method("close");
		
		mockPreparedStatement.stubs().method("close");
		mockPreparedStatement.expects(once()).method("setString").with(eq(1), eq(userName));
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
				
		mockConnection.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement")
				.will(returnValue(mockPreparedStatement.proxy()));
		
		setUpSecurityStore();
	}
	
	/**
	 * Stubs close on the connection, makes the provider return the mocked connection on every
	 * getJdbcConnection, reapplies argProvider through setParameters and installs the provider.
	 * Fields assigned on the store before this call can be overwritten by setParameters, so tests
	 * assign them afterwards.
	 */
	private void setUpSecurityStore() throws SecurityStoreException {
		mockConnection.stubs().method("close");
		mockDBprovider.stubs().method("getJdbcConnection").will(returnValue(mockConnection.proxy()));
		securityStore.setParameters(argProvider, logger);
		securityStore.setDbProvider((IDatabaseConnectionProvider)mockDBprovider.proxy());
	}
	
	/**
	 * Expects the failure-counter UPDATE with the new count at 1 and the user name at 2, on its
	 * own statement so it does not mix with the lookup expectations.
	 */
	private void setUpLoginFailure(int loginFailures, String userName) {
		Mock mockPreparedStatement2 = mock(PreparedStatement.class);
		mockPreparedStatement2.expects(once()).method("setInt").with(eq(1), eq(loginFailures));
		mockPreparedStatement2.expects(once()).method("setString").with(eq(2), eq(userName));
		mockPreparedStatement2.expects(once()).method("executeUpdate").will(returnValue(1));
				
		mockPreparedStatement2.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET LoginFailures = ? WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement2.proxy()));	
	}
	
	/**
	 * Expects, once and on its own statement, the UPDATE setting Disabled to 'yes' for the user.
	 */
	private void setUpDisableAccount(String userName) {
		Mock mockPreparedStatement2 = mock(PreparedStatement.class);
		mockPreparedStatement2.expects(once()).method("setString").with(eq(1), eq(userName));
		mockPreparedStatement2.expects(once()).method("executeUpdate").will(returnValue(1));
		
		mockPreparedStatement2.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Disabled = 'yes' WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement2.proxy()));
	}
	
	/**
	 * Expects the Grace UPDATE with the remaining count; unlike the two helpers above, it adds to
	 * the shared mockPreparedStatement.
	 */
	private void setUpUpdateGrace(String userName, int graceRemaining) {
		mockPreparedStatement.expects(once()).method("setInt").with(eq(1), eq(graceRemaining));
		mockPreparedStatement.expects(once()).method("setString").with(eq(2), eq(userName));
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		
		mockPreparedStatement.stubs().method("close");
		mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE Agent SET Grace = ? WHERE UserName = ?"))
				.will(returnValue(mockPreparedStatement.proxy()));
	}	
	
	/**
	 * The agent attribute query places the attribute subquery after 'USERNAME IN';
	 * setupAttributeQuery binds 'Agent', 'attr' and 'value' at 1 to 3 and supplies an empty
	 * result. The null first argument is passed as it stands.
	 */
	public void testGetAgentsByAttribute() throws Exception {
		String query = "SELECT UserName, Password, FullName, Expires, Disabled, Grace, Created, ConsistentIPOnly, " +
		"LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName FROM AGENT WHERE USERNAME IN " + 
		" (SELECT Entity FROM EntityAttributes WHERE Type = ? AND Attribute = ? AND Value = ?)";
		Mock mockStatement = setupAttributeQuery("Agent");
	
		mockConnection.expects(once()).method("prepareStatement").with(eq(query))
		.will(returnValue(mockStatement.proxy()));
	
		setUpSecurityStore();
		securityStore.getAgentsByAttribute(null, "attr", "value");
	}
	
	/**
	 * The group form queries AGENTGROUP with 'NAME IN' and binds 'Group' as the type.
	 */
	public void testGetGroupsByAttribute() throws Exception {
		String query = "SELECT ID, Name, Description, Master FROM AGENTGROUP WHERE NAME IN " + 
		" (SELECT Entity FROM EntityAttributes WHERE Type = ? AND Attribute = ? AND Value = ?)";
		Mock mockStatement = setupAttributeQuery("Group");
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(query))
			.will(returnValue(mockStatement.proxy()));
		
		setUpSecurityStore();
		securityStore.getGroupsByAttribute(null, "attr", "value");
	}
	
	/**
	 * The membership join must bind the group ID at 1; next() returning false gives an empty list,
	 * and both the result set and the statement must be closed.
	 */
	public void testGetAgentsForGroupWithNoAgents() throws SecurityStoreException {
		setUpSecurityStore();		
		
		String query = "SELECT AGENT.* FROM AGENT, MEMBEROFGROUP WHERE AGENT.USERNAME = MEMBEROFGROUP.AGENT_ID AND MEMBEROFGROUP.GROUP_ID = ?";
		mockConnection.expects(once()).method("prepareStatement").with(eq(query))
				.will(returnValue(mockPreparedStatement.proxy()));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(1), ANYTHING);
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
		mockPreparedStatement.expects(once()).method("close");
		mockResultSet.expects(atLeastOnce()).method("next").will(returnValue(false));		
		mockResultSet.expects(once()).method("close");
		
		RuntimeGroup group = new RuntimeGroup("test", "test");
		List<RuntimeUser> agents = securityStore.getAgentsForGroup(group);
		assertEquals(0, agents.size());		
	}	
	/**
	 * onConsecutiveCalls yields true then false, so exactly one row is mapped through the
	 * setupUser stubs and the list holds one agent.
	 */
	public void testGetAgentsForGroupWithAgent() throws SecurityStoreException {
		setUpSecurityStore();		
		
		String query = "SELECT AGENT.* FROM AGENT, MEMBEROFGROUP WHERE AGENT.USERNAME = MEMBEROFGROUP.AGENT_ID AND MEMBEROFGROUP.GROUP_ID = ?";
		mockConnection.expects(once()).method("prepareStatement").with(eq(query))
				.will(returnValue(mockPreparedStatement.proxy()));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(1), ANYTHING);
		mockPreparedStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
		mockPreparedStatement.expects(once()).method("close");
		mockResultSet.expects(atLeastOnce()).method("next").will(onConsecutiveCalls(returnValue(true), returnValue(false)));		
		mockResultSet.expects(once()).method("close");
		
		setupUser(mockResultSet, "no", "no");
		
		RuntimeGroup group = new RuntimeGroup("test", "test");
		List<RuntimeUser> agents = securityStore.getAgentsForGroup(group);
		assertEquals(1, agents.size());		
	}	
	
	/**
	 * Sets up the SUBGROUP INSERT with the parent ID bound at 1 and the child ID at 2, and
	 * requires one close; each test adds its own executeUpdate outcome.
	 */
	private void setupAddGroupAsSubGroupTest(int groupID, int parentID) throws SecurityStoreException {
		setUpSecurityStore();
		
		String sql = "INSERT INTO SUBGROUP (PARENT_ID, CHILD_ID) VALUES (?, ?)";
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql))
				.will(returnValue(mockPreparedStatement.proxy()));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(1), eq(parentID));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(2), eq(groupID));
		mockPreparedStatement.expects(once()).method("close");
	}
	
	/**
	 * The ID is assigned after construction so the tests have fixed values, 1234 for the child and
	 * 4321 for the parent, to check the bind order.
	 */
	private RuntimeGroup createGroup(int id, String name, String description) {
		RuntimeGroup group = new RuntimeGroup(name, description);
		group.ID = id;
		return group;		
	}
	public void testAddGroupAsSubGroup() throws SecurityStoreException {
		RuntimeGroup group = createGroup(1234, "subgroup", "subgroup");
		RuntimeGroup parent = createGroup(4321, "parent", "parent");
		
		setupAddGroupAsSubGroupTest(group.ID, parent.ID);
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		
		securityStore.addGroupAsSubGroup(group, parent);
	}
	
	/**
	 * An SQLException from executeUpdate must reach the caller as SecurityStoreException, and the
	 * helper's close expectation still requires the statement to be closed.
	 */
	public void testAddGroupAsSubGroupThrowsException() throws SecurityStoreException {
		RuntimeGroup group = createGroup(1234, "subgroup", "subgroup");
		RuntimeGroup parent = createGroup(4321, "parent", "parent");
		
		setupAddGroupAsSubGroupTest(group.ID, parent.ID);
		mockPreparedStatement.expects(once()).method("executeUpdate").will(throwException(new SQLException()));
		
		try {
			securityStore.addGroupAsSubGroup(group, parent);
			fail("Should throw exception");
		} catch (SecurityStoreException expected) {}
	}	
	
	/**
	 * Sets up the SUBGROUP DELETE with the same bind order as the insert: parent at 1, child at 2,
	 * and one close.
	 */
	private void setupRemoveGroupAsSubGroupTest(int groupID, int parentID) throws SecurityStoreException {
		setUpSecurityStore();
		
		String sql = "DELETE FROM SUBGROUP WHERE PARENT_ID = ? AND CHILD_ID = ?";
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql))
				.will(returnValue(mockPreparedStatement.proxy()));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(1), eq(parentID));
		mockPreparedStatement.expects(once()).method("setInt").with(eq(2), eq(groupID));
		mockPreparedStatement.expects(once()).method("close");		
	}	
	
	public void testRemoveGroupAsSubGroup() throws SecurityStoreException {
		RuntimeGroup group = createGroup(1234, "subgroup", "subgroup");
		RuntimeGroup parent = createGroup(4321, "parent", "parent");
		
		setupRemoveGroupAsSubGroupTest(group.ID, parent.ID);
		mockPreparedStatement.expects(once()).method("executeUpdate").will(returnValue(1));
		
		securityStore.removeGroupAsSubGroup(group, parent);
	}	
	
	/**
	 * As with adding, an SQLException from the DELETE must surface as SecurityStoreException while
	 * the statement is still closed.
	 */
	public void testRemoveGroupAsSubGroupThrowsException() throws SecurityStoreException {
		RuntimeGroup group = createGroup(1234, "subgroup", "subgroup");
		RuntimeGroup parent = createGroup(4321, "parent", "parent");
		
		setupRemoveGroupAsSubGroupTest(group.ID, parent.ID);
		mockPreparedStatement.expects(once()).method("executeUpdate").will(throwException(new SQLException()));
		
		try {
			securityStore.removeGroupAsSubGroup(group, parent);
			fail("Should thorw exception");
		} catch (SecurityStoreException expected) {}
	}	
		
	/**
	 * Shortcut that starts the attribute parameters at index 1.
	 */
	private Mock setupAttributeQuery(String type) {
		return setupAttributeQuery(1, type);
	}	
	
	/**
	 * Builds a statement over an empty result set and expects type, 'attr' and 'value' bound from
	 * columnIndex onward.
	 */
	private Mock setupAttributeQuery(int columnIndex, String type) {
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		setupAttributeQuery(mockStatement, columnIndex, type, "attr", "value");
		return mockStatement;
	}
	
	/**
	 * Expects page and pageSize bound as the two RN bounds from parameterIndex on and returns the
	 * next free index; the post-increments make a start of 5 bind 5 and 6 and return 7.
	 */
	private int setupPagedQuery(Mock mockStatement, int parameterIndex, int page, int pageSize) {
		mockStatement.expects(once()).method("setInt").with(eq(parameterIndex++), eq(page));
		mockStatement.expects(once()).method("setInt").with(eq(parameterIndex++), eq(pageSize));
		return parameterIndex;
	}	
	
	/**
	 * Expects type, name and value at three consecutive indexes and returns the index after them:
	 * a start of 2 binds 2, 3 and 4 and returns 5, which the paged tests pass on to
	 * setupPagedQuery.
	 */
	private int setupAttributeQuery(Mock mockStatement, int parameterIndex, String type, String name, String value) {
		mockStatement.expects(once()).method("setString").with(eq(parameterIndex++), eq(type));
		mockStatement.expects(once()).method("setString").with(eq(parameterIndex++), eq(name));
		mockStatement.expects(once()).method("setString").with(eq(parameterIndex++), eq(value));
		return parameterIndex;
	}
	
	/**
	 * Result set with no rows: next() once returning false, and close once.
	 */
	private Mock createEmptyResultSet() {
		Mock mockResultSet = mock(ResultSet.class);
		mockResultSet.expects(once()).method("close");
		mockResultSet.expects(once()).method("next").will(returnValue(false));	
		return mockResultSet;
	}
	
	/**
	 * after(mockResultSet, "close") makes the statement's close valid only after the result set
	 * has been closed, so the store must close them in that order.
	 */
	private Mock createPreparedStatement(Mock mockResultSet) {
		Mock mockStatement = mock(PreparedStatement.class);
		System.out.println("!*!*! - createPreparedStatement");
		mockStatement.expects(once()).method("close").after(mockResultSet, "close");
		mockStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
		return mockStatement;		
	}
		
	/**
	 * No filters: the query is the base SELECT closed by WHERE_SQL, and page 1 and size 10 bind at
	 * 1 and 2.
	 */
	public void testListAgentsByAttributePagedWithNoAttribute() throws Exception {
		String expectedQuery = SELECT_AGENTS_PAGED_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		setupPagedQuery(mockStatement, 1, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));
	
		setUpSecurityStore();
		securityStore.listAgentsByAttributePaged(1, 10, "USERNAME", null, null, null);
	}
	/**
	 * A name pattern adds 'WHERE USERNAME LIKE ?' with '%TEST%' at 1, moving the RN bounds to 2
	 * and 3.
	 */
	public void testListAgentsByAttributePagedWithOptionalMatchingName() throws Exception {
		String expectedQuery = SELECT_AGENTS_PAGED_SQL + " WHERE USERNAME LIKE ?" + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		mockStatement.expects(once()).method("setString").with(eq(1), eq("%TEST%"));		
		setupPagedQuery(mockStatement, 2, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listAgentsByAttributePaged(1, 10, "USERNAME", "%TEST%", null, null);
	}
	/**
	 * An attribute filter adds 'WHERE USERNAME IN' and the subquery; its three values take 1 to 3
	 * and the bounds move to 4 and 5.
	 */
	public void testListAgentsByAttributePagedWithAttribute() throws Exception {
		String expectedQuery = SELECT_AGENTS_PAGED_SQL + " WHERE USERNAME IN" + SELECT_BY_ATTRIBUTE_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		int parameterIndex = setupAttributeQuery(mockStatement, 1, "Agent", "attr", "value");
		setupPagedQuery(mockStatement, parameterIndex, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listAgentsByAttributePaged(1, 10, "USERNAME", null, "attr", "value");
	}
	/**
	 * Both filters: the LIKE comes first at 1, the attribute subquery follows with AND at 2 to 4,
	 * and the bounds take 5 and 6.
	 */
	public void testListAgentsByAttributePagedWithAttributeAndOptionalMatchingName() throws Exception {
		String expectedQuery = SELECT_AGENTS_PAGED_SQL + " WHERE USERNAME LIKE ?" + " AND USERNAME IN" + SELECT_BY_ATTRIBUTE_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		mockStatement.expects(once()).method("setString").with(eq(1), eq("%TEST%"));
		int parameterIndex = setupAttributeQuery(mockStatement, 2, "Agent", "attr", "value");
		setupPagedQuery(mockStatement, parameterIndex, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listAgentsByAttributePaged(1, 10, "USERNAME", "%TEST%", "attr", "value");
	}		
	
	/**
	 * Group listing without filters binds only the RN bounds, at 1 and 2.
	 */
	public void testListGroupsByAttributePagedWithNoAttribute() throws Exception {
		String expectedQuery = SELECT_GROUPS_PAGED_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		setupPagedQuery(mockStatement, 1, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
	
		setUpSecurityStore();
		securityStore.listGroupsByAttributePaged(1, 10, "NAME", null, null, null);
	}
	/**
	 * The group name pattern goes into 'WHERE NAME LIKE ?' at 1, with the bounds at 2 and 3.
	 */
	public void testListGroupsByAttributePagedWithOptionalMatchingName() throws Exception {
		String expectedQuery = SELECT_GROUPS_PAGED_SQL + " WHERE NAME LIKE ?" + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		mockStatement.expects(once()).method("setString").with(eq(1), eq("%TEST%"));		
		setupPagedQuery(mockStatement, 2, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listGroupsByAttributePaged(1, 10, "NAME", "%TEST%", null, null);
	}
	/**
	 * The group attribute filter binds 'Group', 'attr' and 'value' at 1 to 3, then the bounds at 4
	 * and 5.
	 */
	public void testListGroupsByAttributePagedWithAttribute() throws Exception {
		String expectedQuery = SELECT_GROUPS_PAGED_SQL + " WHERE NAME IN" + SELECT_BY_ATTRIBUTE_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		int parameterIndex = setupAttributeQuery(mockStatement, 1, "Group", "attr", "value");
		setupPagedQuery(mockStatement, parameterIndex, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listGroupsByAttributePaged(1, 10, "NAME", null, "attr", "value");
	}
	/**
	 * Both group filters: LIKE at 1, the attribute values at 2 to 4 joined with AND, and the
	 * bounds at 5 and 6.
	 */
	public void testListGroupsByAttributePagedWithAttributeAndOtionalMatchingName() throws Exception {
		String expectedQuery = SELECT_GROUPS_PAGED_SQL + " WHERE NAME LIKE ?" + " AND NAME IN" + SELECT_BY_ATTRIBUTE_SQL + WHERE_SQL;
		
		Mock mockStatement = createPreparedStatement(createEmptyResultSet());
		mockStatement.expects(once()).method("setString").with(eq(1), eq("%TEST%"));
		int parameterIndex = setupAttributeQuery(mockStatement, 2, "Group", "attr", "value");
		setupPagedQuery(mockStatement, parameterIndex, 1, 10);
		
		mockConnection.expects(once()).method("prepareStatement").with(eq(expectedQuery))
			.will(returnValue(mockStatement.proxy()));	
		
		setUpSecurityStore();
		securityStore.listGroupsByAttributePaged(1, 10, "NAME", "%TEST%", "attr", "value");
	}	
	
	/**
	 * The first result is taken with salting off and an empty salt, the second with salting on and
	 * SALT, and the two must differ; each setParameters call applies the provider's current
	 * saltPasswords value.
	 */
	public void testSaltPasswords() throws Exception {
		argProvider.setValue("saltPasswords", "false");
		securityStore.setParameters(argProvider, logger);
		
		String encryptedPassword = securityStore.encryptUserPassword("", PASSWORD);
		argProvider.setValue("saltPasswords", "true");
		securityStore.setParameters(argProvider, logger);
		
		
		String saltedPassword = securityStore.encryptUserPassword(SALT, PASSWORD);
		assertFalse(encryptedPassword.equals(saltedPassword));
	}
	
	/**
	 * Salting on with case-insensitive login: the stored row has the upper-cased name and a
	 * password computed with salt 'qwerty'. Parameters are applied before the helper so its
	 * encryptUserPassword call already sees saltPasswords true; unlike the unsalted success tests,
	 * no password UPDATE expectation is registered.
	 */
	public void testLogin_SaltedPassword() throws Exception {
		argProvider.setValue("saltPasswords", "true");
		argProvider.setValue("caseSensitiveLogin", "false");
		securityStore.setParameters(argProvider, logger);
		
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 10);
		Date currentDate = getCurrentDate();
		setUpSaltedLoginSuccess(USERNAME.toUpperCase(), PASSWORD, 0, 0, "no", new Date(cal.getTimeInMillis()), currentDate);

		System.out.println("testLogin_SaltedPassword");
		assertEquals(1, securityStore.login(USERNAME, PASSWORD));
	}	
	
}
