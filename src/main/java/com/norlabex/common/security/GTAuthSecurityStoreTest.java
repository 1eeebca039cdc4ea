/*
 * Exercises GTAuthSecurityStore's login, password change, user lookup and user maintenance against
 * jMock doubles for the JDBC connection, prepared statements and result sets, so no database is
 * reached. setUp builds a fresh store, argument provider, logger and four mocks for every test.
 * The private helpers below then register the exact SQL text, bound parameters and close calls
 * that one store operation may make. Each test picks the helpers that describe the statements its
 * scenario must issue, sets policy values on the argument provider, and asserts the integer code
 * the store returns. Because every expectation uses once(), a missing, extra or differently bound
 * statement fails the test just as a wrong return code does.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;
import com.norlabex.common.util.testing.FuzzyDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

/**
 * MockObjectTestCase verifies the mocks made with mock() once each test ends, so any once()
 * expectation left unmet fails the test. Helpers may be called in any order within a test, because
 * no expectation is chained with after().
 */
public class GTAuthSecurityStoreTest extends MockObjectTestCase
{
    /**
     * Only testUnknownUserLogin uses this statement mock and mockResultSet. The other helpers
     * create their own statement and result-set mocks, so that several statements prepared in one
     * operation can be told apart.
     */
    Mock mockStatement;
    Mock mockResultSet;
    /**
     * Every helper registers its prepareStatement expectation on this one connection mock, and
     * those expectations are matched by the exact SQL string. setUpSecurityStore hands this mock
     * out through getJdbcConnection.
     */
    Mock mockConnection;
    Mock mockDBprovider;
    /**
     * The logger and the argument provider are concrete doubles, not jMock mocks. Tests put policy
     * values such as maxFailedLogins or passwordExpiry on the provider with setValue. The store
     * reads them during the call under test, so a value set after setUpSecurityStore still takes
     * effect.
     */
    IBasicLogger mockLogger;
    ISecurityArgumentProvider mockSecurityArgumentProvider;

    /**
     * The change-password tests replace this field with anonymous subclasses. setUpSecurityStore
     * must run after that replacement so the new instance receives the provider, logger and
     * database provider.
     */
    private GTAuthSecurityStore securityStore;
    private static final String USERNAME = "testuser";
    private static final String PASSWORD = "pass1";
    /**
     * testAddUser expects the store to bind this value for PASSWORD under USERNAME. The history
     * tests also use it as the stored current password and as the history row to delete.
     */
    private static final String PASSWORD_ENCRYPTED = "JQge8ZbXJARCFtkkenj";

    @Override
    protected void setUp() throws Exception
    {
        // New doubles are made for each test, so provider values and mock expectations never carry
        // over from one test to the next.
        mockSecurityArgumentProvider = new MockSecurityArgProvider();
        mockLogger = new MockBasicLogger();
        // This store has no parameters or database provider until setUpSecurityStore runs. Several
        // tests call encryptPassword on it before that point to build the stored row.
        securityStore = new GTAuthSecurityStore();

        //setup mocks
        mockConnection = mock(Connection.class);
        mockDBprovider = mock(IDatabaseConnectionProvider.class);
        mockStatement = mock(PreparedStatement.class);
        mockResultSet = mock(ResultSet.class);
    }

    /**
     * The default row has empty disabled, expired and dateset columns and zero failures and
     * graces. With no expiry policy set, the correct password yields 1, and the store must run the
     * lastloggedin update, which also resets numfails.
     */
    public void testLogin_Success() throws Exception
    {
        setUpLogin();
        setUpSecurityStore();
        setUpLastLoggedIn();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(1, result);
    }

    /**
     * next() returns false, so the store reads no columns. It returns -2 after closing the result
     * set, the statement and the connection, and it issues no other statement.
     */
    public void testUnknownUserLogin() throws Exception
    {
        setUpSecurityStore();

        //result set
        mockResultSet.expects(once()).method("close");
        mockResultSet.expects(once()).method("next").will(returnValue(false));

        //statement
        mockStatement.expects(once()).method("close");
        mockStatement.expects(once()).method("executeQuery").will(returnValue(mockResultSet.proxy()));
        mockStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        //connection
        mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT username, password, dateset, disabled, expired, numfails, numgraces FROM gtuser WHERE username = ?")).will(returnValue(mockStatement.proxy()));

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(-2, result);
    }

    /**
     * The stored numfails of 0 becomes 1 through the UPDATE registered by setUpLoginfailure. Since
     * 1 is still within maxFailedLogins 2, the account is not disabled, no lastloggedin update
     * happens, and login returns -1.
     */
    public void testInvalidPasswordLogin() throws Exception
    {
        setUpLogin();
        setUpSecurityStore();
        setUpLoginfailure();
        mockSecurityArgumentProvider.setValue("maxFailedLogins", "2");
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");

        // -test-
        int result = securityStore.login(USERNAME, "wrongPassword");

        // -verify results-
        assertEquals(-1, result);
    }

    /**
     * The row's expired flag is Y and maxGraceLogins is not set in this test. The store must issue
     * UPDATE expired = 'Y' and return 15, with no lastloggedin update.
     */
    public void testAccountExpiredLogin_NoGrace() throws Exception
    {
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");
        setUpExpireUser();
        setUpSecurityStore();
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 0, "", "Y", "", 0);

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(15, result);
    }


    /**
     * The expired flag is Y, numgraces is 0 and maxGraceLogins is 3, so the store writes numgraces
     * 1 through the statement from setUpSetExpired. It then records the login and returns 17.
     * dateset is null on this row.
     */
    public void testAccountExpiredLogin_Grace() throws Exception
    {
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");
        mockSecurityArgumentProvider.setValue("maxGraceLogins", "3");

        setUpSetExpired();
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 0, null, "Y", "", 0);
        setUpLastLoggedIn();
        setUpSecurityStore();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(17, result);
    }

    /**
     * The disabled flag is Y, so the correct password still yields 14. Only the select is
     * expected: no failure count, lastloggedin or expiry update may run.
     */
    public void testDisabledUserLogin() throws Exception
    {
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 0, "Y", "N", "", 0);
        setUpSecurityStore();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(14, result);
    }

    /**
     * An empty password is encrypted and compared like any other. Matching the stored value of
     * encryptPassword(USERNAME, "") gives 1 and a lastloggedin update.
     */
    public void testLoginWithEmptyPassword() throws Exception
    {
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, ""), 0, "N", "N", "", 0);
        setUpSecurityStore();
        setUpLastLoggedIn();

        // -test-
        int result = securityStore.login(USERNAME, "");

        // -verify results-
        assertEquals(1, result);
    }

    /**
     * dateset 2005/05/05 12:00:00 plus passwordExpiry 7 days gives an expiry of 2005/05/12, long
     * past, even though the expired column is N. numgraces 0 is below maxGraceLogins 2, so the
     * store writes numgraces 1 and returns 17. The numfails of 2 on the row is cleared by the
     * lastloggedin update.
     */
    public void testGraceLoginForExpiredPassword() throws Exception
    {
        mockSecurityArgumentProvider.setValue("maxGraceLogins", "2");
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");

        setUpUpdateGrace();
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 2, "N", "N", "2005/05/05 12:00:00", 0);
        setUpSecurityStore();
        setUpLastLoggedIn();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(17, result);
    }

    /**
     * The row already holds numgraces 4, beyond maxGraceLogins 2. The store therefore marks the
     * user expired and returns 15 without recording a login.
     */
    public void testGraceLoginForExpiredPassword_Exhausted() throws Exception
    {
        mockSecurityArgumentProvider.setValue("maxGraceLogins", "2");
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");

        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 2, "", "", "2005/05/05 12:00:00", 4);
        setUpExpireUser();
        setUpSecurityStore();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(15, result);
    }

    /**
     * dateset is now and passwordExpiry is 4, so the password expires four days ahead. That falls
     * inside warningPeriod 7, so login returns 16 and still records the login.
     */
    public void testLoginNearingExpiry() throws Exception
    {
        mockSecurityArgumentProvider.setValue("passwordExpiry", "4");
        mockSecurityArgumentProvider.setValue("warningPeriod", "7");
        setUpSecurityStore();
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 0, "", "", GTAuthSecurityStore.formatDate(new Date()), 0);
        setUpLastLoggedIn();

        // -test-
        int result = securityStore.login(USERNAME, PASSWORD);

        // -verify results-
        assertEquals(16, result);
    }


    /**
     * The row holds 2 earlier failures and maxFailedLogins is 2. A wrong password leads to UPDATE
     * disabled = 'Y' and code 14, and no numfails update is registered, so the store must not also
     * store a new failure count.
     */
    public void testAccountLockedAfterPasswordFailures() throws Exception
    {
        mockSecurityArgumentProvider.setValue("maxFailedLogins", "2");
        mockSecurityArgumentProvider.setValue("passwordExpiry", "7");

        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 2, "", "", GTAuthSecurityStore.formatDate(new Date()), 0);
        setUpSecurityStore();
        setUpDisableUser();

        // -test-
        int result = securityStore.login(USERNAME, "wrongPassword");

        // -verify results-
        assertEquals(14, result);
    }

    /**
     * With historyLength 0, the store reads the current password, writes the new encrypted
     * password with a current dateset, and touches no gthistory rows. The overridden history list
     * is never used for rejection.
     */
    public void testChangePassword_NoPasswordHistory() throws SecurityStoreException
    {
        // The subclass overrides retrieveDecryptedPasswordHistory so the history comes from a
        // fixed list instead of a gthistory query. It ignores the connection argument.
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username)
            {
                List<String> passwords = new ArrayList<String>();
                passwords.add("password1");
                passwords.add("password2");
                passwords.add("password3");
                return passwords;
            }
        };
        setUpRetrieveCurrentPassword(USERNAME, PASSWORD_ENCRYPTED);
        setUpSecurityStore();
        // This is the encrypted value the password update must bind for the new password "test1".
        // The dateset must match the current time down to the minute.
        setUpUpdatePassword("NYjkh3v6IO6YSRdypcy", new Date());

        // Setting this after setUpSecurityStore works, because changePassword reads the provider
        // when it runs.
        mockSecurityArgumentProvider.setValue("historyLength", "0");

        // -verify results-
        assertEquals(1, securityStore.changePassword(USERNAME, "test1"));
    }

    /**
     * Like setUpLogin, this registers the user select, but it expects a read of the password
     * column only. Any other getString call on the row would be unexpected and fail, so
     * changePassword must read nothing else from the user row.
     */
    private void setUpRetrieveCurrentPassword(final String username, final String password)
    {
        final Mock mockLoginResultSet = mock(ResultSet.class);
        mockLoginResultSet.expects(once()).method("close");
        mockLoginResultSet.expects(once()).method("next").will(returnValue(true));
        mockLoginResultSet.expects(once()).method("getString").with(eq("password")).will(returnValue(password));

        //statement
        final Mock mockLoginStatement = mock(PreparedStatement.class);
        mockLoginStatement.expects(once()).method("close");
        mockLoginStatement.expects(once()).method("executeQuery").will(returnValue(mockLoginResultSet.proxy()));
        mockLoginStatement.expects(once()).method("setString").with(eq(1), eq(username));

        mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT username, password, dateset, disabled, expired, numfails, numgraces FROM gtuser WHERE username = ?")).will(returnValue(mockLoginStatement.proxy()));
    }

    /**
     * historyLength is 1 and the history holds one entry. The store deletes that entry, inserts
     * the current encrypted password with a timestamp of now, and writes the new password, so the
     * history again holds one entry.
     */
    public void testChangePassword_PasswordHistoryFirstEntry() throws SecurityStoreException
    {
        //Arrange
        final String currentEncryptedPassword = "shfkjhkjsdf";
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username)
            {
                List<String> passwordHistory = new ArrayList<String>();
                passwordHistory.add("pass1");
                return passwordHistory;
            }
        };
        mockSecurityArgumentProvider.setValue("historyLength", "1");
        setUpSecurityStore();

        setUpRetrieveCurrentPassword(USERNAME, currentEncryptedPassword);
        setUpUpdatePassword("NYjkh3v6IO6YSRdypcy", new Date());
        // The history list holds "pass1", so the delete binds its encrypted form. This is the same
        // value addAgent binds for PASSWORD.
        setUpDeleteFromPasswordHistory(USERNAME, PASSWORD_ENCRYPTED);
        setUpInsertPasswordHistory(currentEncryptedPassword);

        //Action
        assertEquals(1, securityStore.changePassword(USERNAME, "test1"));
    }

    /**
     * Three history entries against historyLength 1: each entry gets its own delete statement
     * binding its own encrypted value. The current password is then inserted and the new one
     * written, leaving one history entry.
     */
    public void testChangePassword_PasswordHistoryNthEntry() throws SecurityStoreException
    {
        //Arrange
        final String currentEncryptedPassword = "shfkjhkjsdf";
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username)
            {
                List<String> passwordHistory = new ArrayList<String>();
                passwordHistory.add("password1");
                passwordHistory.add("password2");
                passwordHistory.add("password3");
                return passwordHistory;
            }
        };
        mockSecurityArgumentProvider.setValue("historyLength", "1");
        setUpSecurityStore();

        setUpRetrieveCurrentPassword(USERNAME, currentEncryptedPassword);
        setUpInsertPasswordHistory(currentEncryptedPassword);

        setUpDeleteFromPasswordHistory(USERNAME, "JQwgHDy3ScQHEozcpqw");
        setUpDeleteFromPasswordHistory(USERNAME, "JQqsYHc0PhOUTnmpewz");
        setUpDeleteFromPasswordHistory(USERNAME, "JQlvNOx0MaJoKedftuq");
        setUpUpdatePassword("NYjkh3v6IO6YSRdypcy", new Date());

        //Action
        assertEquals(1, securityStore.changePassword(USERNAME, "test1"));
    }

    // Verify that changePassword() returns an error code if the new password to change to is
    // not different enough from the last password.
    public void testChangePassword_PasswordHistoryInsufficientChangesFromPrevious() throws SecurityStoreException
    {
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username)
            {
                List<String> passwords = new ArrayList<String>();
                passwords.add("abcdef445");
                return passwords;
            }
        };
        // minimumCharDiff is 3. The new password "abcdef545" differs from the history entry
        // "abcdef445" only in its seventh character, which is fewer than 3 differences, so
        // changePassword returns 20.
        mockSecurityArgumentProvider.setValue("historyLength", "2");
        mockSecurityArgumentProvider.setValue("minimumCharDiff", "3");

        // The stored current password is the encrypted "pass1". No update or history statement is
        // registered, so the rejection must happen before any write.
        setUpRetrieveCurrentPassword(USERNAME, securityStore.encryptPassword(USERNAME, "pass1"));
        setUpSecurityStore();

        // -verify results-
        assertEquals(20, securityStore.changePassword(USERNAME, "abcdef545"));
    } // end method testChangePassword_PasswordHistoryInsufficientChangesFromPrevious


    // Verify that changePassword() returns an error code if the new password to change to
    // is currently used anywhere in the password history.
    public void testChangePassword_PasswordUsedPreviously() throws SecurityStoreException
    {
        // Create a test double for the Security Store so we can return a predetermined
        // password history.
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection,
                                                                    String username)
            {
                List<String> passwords = new ArrayList<String>();
                passwords.add("password1");
                passwords.add("password2");
                passwords.add("password3");
                return passwords;
            }
        }; // end anonymous class definition

        // Set the history length to 3.  This means that if the "new" password is found
        // anywhere within the previous three passwords, an error will be returned.
        mockSecurityArgumentProvider.setValue("historyLength", "3");

        // The stored password is PASSWORD_ENCRYPTED. "password2" is the second history entry, so
        // changePassword returns 21 and no update or history statement may run.
        setUpRetrieveCurrentPassword(USERNAME, PASSWORD_ENCRYPTED);
        setUpSecurityStore();

        // Try to change the password to the second available password in the history.
        assertEquals(21, securityStore.changePassword(USERNAME, "password2"));
    } // end method testChangePassword_PasswordUsedPreviously


    /**
     * None of the three history strings equals PASSWORD, so the 21 here comes from the new
     * password matching the stored current one, PASSWORD_ENCRYPTED.
     */
    public void testChangePassword_CurrentPassword() throws SecurityStoreException
    {
        // Create a test double for the Security Store so we can return a predetermined
        // password history.
        securityStore = new GTAuthSecurityStore()
        {
            private static final long serialVersionUID = 1L;

            @Override
            protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username)
            {
                List<String> passwords = new ArrayList<String>();
                passwords.add("lhAA17meYOLtxtf718T");
                passwords.add("lhAA17meYOLtxtf718S");
                passwords.add("lhAA17meYOLtxtf718U");
                return passwords;
            }
        }; // end anonymous class definition

        // Set the history length to 3.  This means that if the "new" password is found
        // anywhere within the previous three passwords, an error will be returned.
        mockSecurityArgumentProvider.setValue("historyLength", "3");

        setUpRetrieveCurrentPassword(USERNAME, PASSWORD_ENCRYPTED);
        setUpSecurityStore();

        // Try to change the password back to the current password
        assertEquals(21, securityStore.changePassword(USERNAME, PASSWORD));
    }

    // Verify that changePassword() returns an error code if the new password is
    // shorter than the minimum length.
    public void testChangePassword_PasswordLengthFailure() throws SecurityStoreException
    {
        // Change the SecurityStore under test to use mock parameters and db provider
        // we control.
        securityStore.setParameters(
                mockSecurityArgumentProvider,
                mockLogger);
        // setUpSecurityStore is not called, so getJdbcConnection has no expectation. The
        // one-character password must therefore be rejected against minPassLength 6 with 18 before
        // any connection is opened.
        securityStore.setDbProvider((IDatabaseConnectionProvider) mockDBprovider.proxy());

        // Change the min length to 6.  This test verifies that this value is being
        // retrieved from and used by the security store.
        mockSecurityArgumentProvider.setValue("minPassLength", "6");

        // Try to change the password to another valid password (not in the history)
        // but it is too short.
        assertEquals(18, securityStore.changePassword("admin", "p"));
    } // end method testChangePassword_PasswordLengthFailure


    // Verify that changePassword() returns an error code if the new password
    // does not contain the minimum number of non-alpha characters.
    public void testChangePassword_PasswordMinAlphaFailure() throws SecurityStoreException
    {
        // Change the SecurityStore under test to use mock parameters and db provider
        // we control.
        securityStore.setParameters(
                mockSecurityArgumentProvider,
                mockLogger);
        // "password" has eight letters and no non-alphabetic character, below the minimum of 2, so
        // the result is 19. As in the length test, this is decided without a connection.
        securityStore.setDbProvider((IDatabaseConnectionProvider) mockDBprovider.proxy());

        // Change the min non-alpha to 2. This test verifies that this value is being
        // retrieved from and used by the security store.
        mockSecurityArgumentProvider.setValue("minPassNonAlpha", "2");

        // Try to change the password to another valid password
        // (not in the history) but it is does not contain the min number of numerals
        assertEquals(19, securityStore.changePassword("admin", "password"));
    } // end method testChangePassword_PasswordMinAlphaFailure


    // Verify that changePassword() returns an error code if the new password
    // contains the special delimiter character
    public void testChangePassword_PasswordContainsInvalidChar() throws SecurityStoreException
    {
        // Change the SecurityStore under test to use mock parameters and db provider
        // we control.
        securityStore.setParameters(
                mockSecurityArgumentProvider,
                mockLogger);
        // "password\r" has only one non-alphabetic character, the carriage return, so the
        // minPassNonAlpha rule alone would also reject it. The expected 22 shows that the
        // invalid-character check decides first, still without opening a connection.
        securityStore.setDbProvider((IDatabaseConnectionProvider) mockDBprovider.proxy());

        // Change the min non-alpha to 2. This test verifies that this value is being
        // retrieved from and used by the security store.
        mockSecurityArgumentProvider.setValue("minPassNonAlpha", "2");

        // Try to change the password to another password
        // (not in the history) but it contains an invalid character
        assertEquals(22, securityStore.changePassword("admin", "password\r"));
    } // end method testChangePassword_PasswordContainsInvalidChar


    // Verify that changePassword() does the correct thing if the user does not
    // exist.
    public void testChangePassword_UnknownUser() throws SecurityStoreException
    {
        // These mocks simulate the DB user "testuser" not existing.
        //result set
        final Mock mockLoginResultSet = mock(ResultSet.class);
        mockLoginResultSet.expects(once()).method("close");
        mockLoginResultSet.expects(once()).method("next").will(returnValue(false));

        //statement
        final Mock mockLoginStatement = mock(PreparedStatement.class);
        mockLoginStatement.expects(once()).method("close");
        mockLoginStatement.expects(once()).method("executeQuery").will(returnValue(mockLoginResultSet.proxy()));
        mockLoginStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT username, password, dateset, disabled, expired, numfails, numgraces FROM gtuser WHERE username = ?")).will(returnValue(mockLoginStatement.proxy()));

        setUpSecurityStore();

        // The user select finds no row, so changePassword returns -2. No password or history
        // statement is registered.
        assertEquals(-2, securityStore.changePassword(USERNAME, PASSWORD));
    } // end method testChangePassword_UnknownUser


    // Verify that this properly retrieves a previously stored user
    public void testGetUser() throws Exception
    {
        // The expiry of the returned user is built from dateset plus passwordExpiry days.
        mockSecurityArgumentProvider.setValue("passwordExpiry", "5");

        // expired is null, so no read of the expired column is registered, and getUser must not
        // read it. The stored password is encrypted, yet the returned user must carry the plain
        // PASSWORD.
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 2, "N", null, "2006/05/01 12:00:00", 3);

        setUpSecurityStore();

        RuntimeUser runtimeUser = securityStore.getUser(USERNAME);

        assertEquals(USERNAME, runtimeUser.username);
        assertEquals(PASSWORD, runtimeUser.password);

        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so 4 is May. dateset 2006/05/01 12:00:00 plus 5 days gives
        // the expected 2006/05/06 12:00:00.
        cal.set(2006, 4, 6, 12, 0, 0);  // compare field by field so the milliseconds don't matter
        //now retrieve this.
        Calendar calExpires = Calendar.getInstance();
        calExpires.setTime(runtimeUser.expires);

        assertEquals(cal.get(Calendar.YEAR), calExpires.get(Calendar.YEAR));
        assertEquals(cal.get(Calendar.MONTH), calExpires.get(Calendar.MONTH));
        assertEquals(cal.get(Calendar.DAY_OF_MONTH), calExpires.get(Calendar.DAY_OF_MONTH));
        assertEquals(cal.get(Calendar.HOUR), calExpires.get(Calendar.HOUR));
        assertEquals(cal.get(Calendar.MINUTE), calExpires.get(Calendar.MINUTE));
        assertEquals(cal.get(Calendar.SECOND), calExpires.get(Calendar.SECOND));

        // loginFailures comes from numfails. grace is copied from numgraces as is (3), unlike
        // getGrace, which returns what remains.
        assertEquals(2, runtimeUser.loginFailures);
        assertEquals(3, runtimeUser.grace);
    }

    public void testGetUser_TrimWhitespace() throws Exception
    {
        mockSecurityArgumentProvider.setValue("passwordExpiry", "5");

        // Trailing spaces are added to the username and the encrypted password in the row, but the
        // select is still bound with plain USERNAME because setUpLogin always binds it. The
        // asserts below require the store to trim both before decrypting and returning.
        setUpLogin(USERNAME + "   ", securityStore.encryptPassword(USERNAME, PASSWORD) + "     ", 2, "N", null, "2006/05/01 12:00:00", 3);
        setUpSecurityStore();

        RuntimeUser runtimeUser = securityStore.getUser(USERNAME);

        assertEquals(USERNAME, runtimeUser.username);
        assertEquals(PASSWORD, runtimeUser.password);

        Calendar cal = Calendar.getInstance();
        cal.set(2006, 4, 6, 12, 0, 0);  // compare field by field so the milliseconds don't matter
        //now retrieve this.
        Calendar calExpires = Calendar.getInstance();
        calExpires.setTime(runtimeUser.expires);

        assertEquals(cal.get(Calendar.YEAR), calExpires.get(Calendar.YEAR));
        assertEquals(cal.get(Calendar.MONTH), calExpires.get(Calendar.MONTH));
        assertEquals(cal.get(Calendar.DAY_OF_MONTH), calExpires.get(Calendar.DAY_OF_MONTH));
        assertEquals(cal.get(Calendar.HOUR), calExpires.get(Calendar.HOUR));
        assertEquals(cal.get(Calendar.MINUTE), calExpires.get(Calendar.MINUTE));
        assertEquals(cal.get(Calendar.SECOND), calExpires.get(Calendar.SECOND));

        assertEquals(2, runtimeUser.loginFailures);
        assertEquals(3, runtimeUser.grace);
    }


    // Verify that a user can be added to the DB
    public void testAddUser() throws Exception
    {
        // The expires date is two days in the past. The test expects expired bound as Y, disabled
        // as N and numgraces as 1, with dateset taken from the current time rather than from
        // expires.
        RuntimeUser runtimeUser = new RuntimeUser();
        runtimeUser.username = "testuser";
        runtimeUser.password = PASSWORD;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        runtimeUser.expires = cal.getTime();
        runtimeUser.disabled = false;
        runtimeUser.loginFailures = 0;
        runtimeUser.grace = 1;

        setUpAddUser();

        setUpSecurityStore();
        // Nothing is returned to assert. The test passes or fails on whether addAgent runs exactly
        // the INSERT from setUpAddUser and closes everything.
        securityStore.addAgent(runtimeUser);
    }


    // Verify that a user can be updated in the DB
    public void testUpdateAgent() throws Exception
    {
        // No password is set on this user. The update binds only the flags and counters, never the
        // password or dateset.
        RuntimeUser runtimeUser = new RuntimeUser();
        runtimeUser.username = USERNAME;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        runtimeUser.expires = cal.getTime();
        runtimeUser.disabled = false;
        runtimeUser.loginFailures = 0;
        runtimeUser.grace = 1;

        // The past expires date leads to expired bound as Y. disabled false binds N, and
        // loginFailures 0 and grace 1 bind as numfails and numgraces.
        setUpUpdateUser();

        setUpSecurityStore();
        securityStore.updateAgent(runtimeUser);
    }


    // Verify that a previously added user can be removed from the DB.
    public void testRemoveUser() throws Exception
    {
        RuntimeUser runtimeUser = new RuntimeUser();
        runtimeUser.username = USERNAME;

        setUpSecurityStore();
        setUpDeleteUser();
        // removeAgent must delete both the gtuser row and every gthistory row for the user, each
        // in its own statement over the one connection.
        setUpDeleteHistory();

        securityStore.removeAgent(runtimeUser);
    }

    // Test that the number of grace logins can be retrieved correctly from the DB
    public void testGetGrace() throws Exception
    {
        // getGrace returns the logins that remain: maxGraceLogins 5 minus the stored numgraces 3
        // gives 2.
        mockSecurityArgumentProvider.setValue("maxGraceLogins", "5");

        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 2, "N", null, "2006/05/01 12:00:00", 3);
        setUpSecurityStore();

        // -test-
        int grace = securityStore.getGrace(USERNAME);

        // -verify results-
        assertEquals(2, grace);
    }

///////////////////////////////////////////////////////////////////////////
//                            Utility methods                            //
///////////////////////////////////////////////////////////////////////////

    private void setUpLogin()
    {
        // This is the default row: the stored password is the encrypted PASSWORD, the disabled,
        // expired and dateset columns are empty strings, and numfails and numgraces are 0.
        setUpLogin(USERNAME, securityStore.encryptPassword(USERNAME, PASSWORD), 0, "", "", "", 0);
    }

    /**
     * A null expired registers no read of that column, so the tested call must not read it. The
     * select is always bound with USERNAME; the username argument only sets what the row returns.
     */
    private void setUpLogin(final String username, final String password, final int numfails, final String disabled, final String expired, final String dateset, final int numgraces)
    {
        //result set
        final Mock mockLoginResultSet = mock(ResultSet.class);
        mockLoginResultSet.expects(once()).method("close");
        mockLoginResultSet.expects(once()).method("next").will(returnValue(true));
        mockLoginResultSet.expects(once()).method("getString").with(eq("username")).will(returnValue(username));
        mockLoginResultSet.expects(once()).method("getString").with(eq("password")).will(returnValue(password));
        mockLoginResultSet.expects(once()).method("getInt").with(eq("numfails")).will(returnValue(numfails));
        mockLoginResultSet.expects(once()).method("getString").with(eq("disabled")).will(returnValue(disabled));
        if (expired != null)
        {
            mockLoginResultSet.expects(once()).method("getString").with(eq("expired")).will(returnValue(expired));
        }
        mockLoginResultSet.expects(once()).method("getString").with(eq("dateset")).will(returnValue(dateset));
        mockLoginResultSet.expects(once()).method("getInt").with(eq("numgraces")).will(returnValue(numgraces));

        //statement
        final Mock mockLoginStatement = mock(PreparedStatement.class);
        mockLoginStatement.expects(once()).method("close");
        mockLoginStatement.expects(once()).method("executeQuery").will(returnValue(mockLoginResultSet.proxy()));
        mockLoginStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("SELECT username, password, dateset, disabled, expired, numfails, numgraces FROM gtuser WHERE username = ?")).will(returnValue(mockLoginStatement.proxy()));
    }

    /**
     * Exactly one getJdbcConnection call and one close are expected, so each store operation must
     * open one connection and close it.
     */
    private void setUpSecurityStore() throws SecurityStoreException
    {
        securityStore.setParameters(mockSecurityArgumentProvider, mockLogger);
        securityStore.setDbProvider((IDatabaseConnectionProvider) mockDBprovider.proxy());

        mockConnection.expects(once()).method("close");
        mockDBprovider.expects(once()).method("getJdbcConnection").will(returnValue(mockConnection.proxy()));
    }

    /**
     * ANYTHING matches the timestamp, which depends on when the store runs. The SQL also sets
     * numfails to 0, so a successful login clears earlier failures.
     */
    private void setUpLastLoggedIn()
    {
        final Mock mockUpdateLoggedInStatement = mock(PreparedStatement.class);
        mockUpdateLoggedInStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockUpdateLoggedInStatement.expects(once()).method("close");
        mockUpdateLoggedInStatement.expects(once()).method("setString").with(eq(1), ANYTHING);//cant check whats inserted
        mockUpdateLoggedInStatement.expects(once()).method("setString").with(eq(2), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET numfails = 0, lastloggedin = ? WHERE username = ?")).will(returnValue(mockUpdateLoggedInStatement.proxy()));
    }

    /**
     * The failure count is bound as 1, which is the previous numfails of 0 plus one in
     * testInvalidPasswordLogin.
     */
    private void setUpLoginfailure()
    {
        final Mock mockUpdateFailsStatement = mock(PreparedStatement.class);
        mockUpdateFailsStatement.expects(once()).method("close");
        mockUpdateFailsStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockUpdateFailsStatement.expects(once()).method("setInt").with(eq(1), eq(1));
        mockUpdateFailsStatement.expects(once()).method("setString").with(eq(2), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET numfails = ? WHERE username = ?")).will(returnValue(mockUpdateFailsStatement.proxy()));
    }

    /**
     * Despite its name, this registers the numgraces update binding 1, the same expectation as
     * setUpUpdateGrace. It matches a grace count rising from 0 to 1.
     */
    private void setUpSetExpired()
    {
        final Mock mockSetExpiredStatement = mock(PreparedStatement.class);
        mockSetExpiredStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockSetExpiredStatement.expects(once()).method("close");
        mockSetExpiredStatement.expects(once()).method("setInt").with(eq(1), eq(1));
        mockSetExpiredStatement.expects(once()).method("setString").with(eq(2), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET numgraces = ? WHERE username = ?")).will(returnValue(mockSetExpiredStatement.proxy()));
    }

    /**
     * Sets the expired flag to Y in SQL. The username is the only bound parameter.
     */
    private void setUpExpireUser()
    {
        final Mock mockSetExpiredStatement = mock(PreparedStatement.class);
        mockSetExpiredStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockSetExpiredStatement.expects(once()).method("close");
        mockSetExpiredStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET expired = 'Y' WHERE username = ?")).will(returnValue(mockSetExpiredStatement.proxy()));
    }

    /**
     * Sets the disabled flag to Y in SQL. The username is the only bound parameter.
     */
    private void setUpDisableUser()
    {
        final Mock mockSetDisabledStatement = mock(PreparedStatement.class);
        mockSetDisabledStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockSetDisabledStatement.expects(once()).method("close");
        mockSetDisabledStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET disabled = 'Y' WHERE username = ?")).will(returnValue(mockSetDisabledStatement.proxy()));
    }

    /**
     * dateset must fall within the FuzzyDate tolerance of 5 around the current time in the
     * yyyy/MM/dd HH:mm:ss form. The same form appears in the dateset strings the tests pass to
     * setUpLogin.
     */
    private void setUpAddUser()
    {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        final Mock mockAddUserStatement = mock(PreparedStatement.class);
        mockAddUserStatement.expects(once()).method("close");
        mockAddUserStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockAddUserStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
        mockAddUserStatement.expects(once()).method("setString").with(eq(2), eq(PASSWORD_ENCRYPTED));
        mockAddUserStatement.expects(once()).method("setString").with(eq(3), new FuzzyDate(new Date(), 5, dateFormat));
        mockAddUserStatement.expects(once()).method("setString").with(eq(4), eq("N"));
        mockAddUserStatement.expects(once()).method("setString").with(eq(5), eq("Y"));
        mockAddUserStatement.expects(once()).method("setInt").with(eq(6), eq(1));

        // numfails is fixed at 0 in the SQL, so parameter 6 is numgraces and loginFailures is
        // never bound.
        mockConnection.expects(once()).method("prepareStatement").with(eq("INSERT INTO gtuser ( username, password, dateset, disabled, expired, numfails, numgraces) VALUES (?, ?, ?, ?, ?, 0, ?)")).will(returnValue(mockAddUserStatement.proxy()));
    }

    private void setUpUpdateUser()
    {
        final Mock mockUpdateUserStatement = mock(PreparedStatement.class);
        mockUpdateUserStatement.expects(once()).method("close");
        mockUpdateUserStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockUpdateUserStatement.expects(once()).method("setString").with(eq(1), eq("N"));
        mockUpdateUserStatement.expects(once()).method("setString").with(eq(2), eq("Y"));
        mockUpdateUserStatement.expects(once()).method("setInt").with(eq(3), eq(0));
        mockUpdateUserStatement.expects(once()).method("setInt").with(eq(4), eq(1));
        mockUpdateUserStatement.expects(once()).method("setString").with(eq(5), eq(USERNAME));

        // The five parameters are disabled, expired, numfails, numgraces and the username.
        // password and dateset are left unchanged.
        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET disabled = ?, expired = ?, numfails = ?, numgraces = ? WHERE username = ?")).will(returnValue(mockUpdateUserStatement.proxy()));
    }

    /**
     * The SQL also resets expired to N and numgraces to 0, so a password change ends any expiry
     * and grace period.
     */
    private void setUpUpdatePassword(final String password, final Date dateset)
    {
        final Date expectedDateset = dateset;
        final Mock mockUpdatePasswordStatement = mock(PreparedStatement.class);
        mockUpdatePasswordStatement.expects(once()).method("close");
        mockUpdatePasswordStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockUpdatePasswordStatement.expects(once()).method("setString").with(eq(1), eq(password));
        mockUpdatePasswordStatement.expects(once()).method("setString").with(eq(2), new Constraint()
        {

            // Parses the bound dateset string with GTAuthSecurityStore.parseDate and compares
            // year, month, day, hour and minute with the expected date, so seconds may differ. A
            // ParseException leaves result false and fails the expectation.
            public boolean eval(Object arg0)
            {
                boolean result = false;
                try
                {
                    Date actualDateset = GTAuthSecurityStore.parseDate((String) arg0);

                    Calendar actual = Calendar.getInstance();
                    actual.setTime(actualDateset);
                    Calendar expected = Calendar.getInstance();
                    expected.setTime(expectedDateset);
                    result = (expected.get(Calendar.YEAR) == actual.get(Calendar.YEAR));
                    result &= (expected.get(Calendar.MONTH) == actual.get(Calendar.MONTH));
                    result &= (expected.get(Calendar.DAY_OF_MONTH) == actual.get(Calendar.DAY_OF_MONTH));
                    result &= (expected.get(Calendar.HOUR) == actual.get(Calendar.HOUR));
                    result &= (expected.get(Calendar.MINUTE) == actual.get(Calendar.MINUTE));

                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                return result;
            }

            public StringBuffer describeTo(StringBuffer arg0)
            {
                // This text appears in jMock's failure message when the dateset argument does not
                // match.
                return new StringBuffer("We don't want to check the date any more accurate than the minutes");
            }

        });
        mockUpdatePasswordStatement.expects(once()).method("setString").with(eq(3), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET password = ?, dateset = ?, expired = 'N', numgraces = 0 WHERE username = ?")).will(returnValue(mockUpdatePasswordStatement.proxy()));
    }

    private void setUpDeleteUser()
    {
        final Mock mockDeleteUserStatement = mock(PreparedStatement.class);

        mockDeleteUserStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockDeleteUserStatement.expects(once()).method("close");
        mockDeleteUserStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        // The user row is deleted by username only.
        mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM gtuser WHERE username = ?")).will(returnValue(mockDeleteUserStatement.proxy()));
    }

    private void setUpDeleteHistory()
    {
        Mock mockDeleteHistoryStatement = mock(PreparedStatement.class);

        mockDeleteHistoryStatement.expects(once()).method("executeUpdate").will(returnValue(3)); //pretend that three entries were deleted
        mockDeleteHistoryStatement.expects(once()).method("close");
        mockDeleteHistoryStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));

        // Returning 3 reports that three history rows were removed.
        mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM gthistory WHERE username = ?")).will(returnValue(mockDeleteHistoryStatement.proxy()));
    }

    private void setUpUpdateGrace()
    {
        final Mock mockUpdateGraceStatement = mock(PreparedStatement.class);
        mockUpdateGraceStatement.expects(once()).method("close");
        mockUpdateGraceStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockUpdateGraceStatement.expects(once()).method("setInt").with(eq(1), eq(1));
        mockUpdateGraceStatement.expects(once()).method("setString").with(eq(2), eq(USERNAME));

        mockConnection.expects(once()).method("prepareStatement").with(eq("UPDATE gtuser SET numgraces = ? WHERE username = ?")).will(returnValue(mockUpdateGraceStatement.proxy()));
    }

    // Stub out the security store's query for deleting an entry from the password
    // history table.
    private void setUpDeleteFromPasswordHistory(final String username, final String password)
    {
        // Both username and password are bound, so each registration matches the deletion of one
        // history row. The Nth-entry test registers three of them on the same SQL.
        final Mock mockDeleteHistoryStatement2 = mock(PreparedStatement.class);
        mockDeleteHistoryStatement2.expects(once()).method("executeUpdate").will(returnValue(1));
        mockDeleteHistoryStatement2.expects(once()).method("close");
        mockDeleteHistoryStatement2.expects(once()).method("setString").with(eq(1), eq(username));
        mockDeleteHistoryStatement2.expects(once()).method("setString").with(eq(2), eq(password));

        mockConnection.expects(once()).method("prepareStatement").with(eq("DELETE FROM gthistory WHERE username = ? AND password = ?")).will(returnValue(mockDeleteHistoryStatement2.proxy()));
    }

    /**
     * The history row holds the username, the previous encrypted password and a timestamp, bound
     * in that order.
     */
    private void setUpInsertPasswordHistory(final String encryptedPassword)
    {
        final Mock mockInsertHistoryStatement = mock(PreparedStatement.class);

        mockInsertHistoryStatement.expects(once()).method("executeUpdate").will(returnValue(1));
        mockInsertHistoryStatement.expects(once()).method("close");
        mockInsertHistoryStatement.expects(once()).method("setString").with(eq(1), eq(USERNAME));
        mockInsertHistoryStatement.expects(once()).method("setString").with(eq(2), eq(encryptedPassword));
        mockInsertHistoryStatement.expects(once()).method("setString").with(eq(3), new Constraint()
        {

            public boolean eval(Object arg0)
            {
                boolean result = false;
                try
                {
                    Date actualDateset = GTAuthSecurityStore.parseDate((String) arg0);

                    Calendar actual = Calendar.getInstance();
                    actual.setTime(actualDateset);
                    Calendar expected = Calendar.getInstance();
                    // The expected time is taken when the constraint is evaluated, not when it is
                    // registered, so the comparison is against the moment the insert binds its
                    // timestamp.
                    expected.setTime(new Date());
                    result = (expected.get(Calendar.YEAR) == actual.get(Calendar.YEAR));
                    result &= (expected.get(Calendar.MONTH) == actual.get(Calendar.MONTH));
                    result &= (expected.get(Calendar.DAY_OF_MONTH) == actual.get(Calendar.DAY_OF_MONTH));
                    result &= (expected.get(Calendar.HOUR) == actual.get(Calendar.HOUR));
                    result &= (expected.get(Calendar.MINUTE) == actual.get(Calendar.MINUTE));

                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                return result;
            }

            public StringBuffer describeTo(StringBuffer arg0)
            {
                // This text appears in jMock's failure message when the timestamp argument does
                // not match.
                return new StringBuffer("We don't want to check the date any more accurate than the minutes");
            }
        });
        mockConnection.expects(once()).method("prepareStatement").with(eq("INSERT INTO gthistory VALUES (?, ?, ?)")).will(returnValue(mockInsertHistoryStatement.proxy()));
    }


}
