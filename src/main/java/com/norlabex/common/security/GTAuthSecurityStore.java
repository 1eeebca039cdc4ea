/*
 * Keeps agents and their encrypted passwords in two JDBC tables, one row per agent in gtuser plus
 * a password history in gthistory, and applies a password policy read from GTAuthConfiguration.
 * login reads the agent row, decrypts the stored password, compares it with the supplied one, then
 * updates the failure, disable, expiry and grace counters and returns an integer status.
 * changePassword checks the new password on its own and against the decrypted history plus the
 * current password, writes it, then trims and extends the history; resetPassword writes without
 * those checks. setParameters must run first, because it builds the configuration that login, the
 * expiry arithmetic and the validator read. Each public database method opens one connection,
 * passes it to private helpers, and closes it in a finally block; group and attribute operations
 * return empty lists or null, or do nothing.
 */
package com.norlabex.common.security;

import com.norlabex.common.security.gtAuth.GTAuthConfiguration;
import com.norlabex.common.security.gtAuth.GTAuthCrypt;
import com.norlabex.common.security.gtAuth.GTAuthPasswordValidator;
import com.norlabex.common.util.logging.IBasicLogger;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The class is Serializable, but configuration and validator are transient and are not carried
 * over, so a deserialized instance needs setParameters called again to rebuild them.
 */
public class GTAuthSecurityStore extends AbstractJDBCSecurityStore implements Serializable {
  
  private static final long serialVersionUID = -8162484776868648805L;
  
  /**
   * Column labels passed to the ResultSet getters; they must match the names listed in
   * AGENT_COLUMNS.
   */
  public static final String NUMGRACES = "numgraces";
  public static final String DATESET = "dateset";
  public static final String EXPIRED = "expired";
  public static final String DISABLED = "disabled";
  public static final String NUMFAILS = "numfails";
  public static final String PASSWORD = "password";
  public static final String USERNAME = "username";
  
  /**
   * One formatter is shared by every instance and thread; SimpleDateFormat is not thread-safe, so
   * parseDate and formatDate lock on it. Dates are stored as text in this pattern, and because it
   * is fixed-width and year-first, text order matches time order.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
  
  // encryption parameters
  private static String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";
  
  //table and column names
  public static final String GT_USER = "gtuser";
  public static final String GT_HISTORY = "gthistory";
  
  /**
   * ADD_USER binds these columns in this order, with numfails written as the literal 0 and
   * numgraces as the sixth parameter.
   */
  public static final String AGENT_COLUMNS = "username, password, dateset, disabled, expired, numfails, numgraces";
  
  // select statement
  public static final String SELECT_USER = "SELECT " + AGENT_COLUMNS
      + " FROM " + GT_USER + " WHERE username = ?";
  
  // add a new user
  public static final String ADD_USER = "INSERT INTO " + GT_USER + " ( " + AGENT_COLUMNS
      + ") VALUES (?, ?, ?, ?, ?, 0, ?)";
  
  // update a user
  public static final String UPDATE_USER = "UPDATE " + GT_USER + " SET disabled = ?, expired = ?, numfails = ?, numgraces = ? WHERE username = ?";
  
  // delete a user
  public static final String DELETE_USER = "DELETE FROM " + GT_USER + " WHERE username = ?";
  
  // expire a user
  public static final String EXPIRE_USER = "UPDATE " + GT_USER
      + " SET expired = 'Y' WHERE username = ?";
  
  // disable a user
  public static final String DISABLE_USER = "UPDATE " + GT_USER
      + " SET disabled = 'Y' WHERE username = ?";
  
  /**
   * Ordering by dateset puts the oldest password first, which changePassword relies on when it
   * drops index 0 as the oldest entry.
   */
  public static final String SELECT_HISTORY = "SELECT username, password, dateset FROM "
      + GT_HISTORY + " WHERE username = ? ORDER BY dateset";
  
  /**
   * Setting a password also clears the expired flag and the grace count, but leaves numfails and
   * disabled unchanged.
   */
  public static final String UPDATE_PASSWORD = "UPDATE " + GT_USER
      + " SET password = ?, dateset = ?, expired = 'N', numgraces = 0 WHERE username = ?";
  
  // insert password for the user into the history
  public static final String INSERT_PASSWORD_HISTORY = "INSERT INTO " + GT_HISTORY + " VALUES (?, ?, ?)";
  
  // delete password from the history for the user.
  public static final String DELETE_PASSWORD_FROM_HISTORY = "DELETE FROM " + GT_HISTORY + " WHERE username = ? AND password = ?";
  
  // delete password history for the user
  public static final String DELETE_PASSWORD_HISTORY = "DELETE FROM " + GT_HISTORY
      + " WHERE username = ?";
  
  // update the last logged time
  public static final String UPDATE_LASTLOGGEDIN = "UPDATE " + GT_USER
      + " SET numfails = 0, lastloggedin = ? WHERE username = ?";
  
  // update the grace login
  public static final String UPDATE_GRACE = "UPDATE " + GT_USER
      + " SET numgraces = ? WHERE username = ?";
  
  // update number of failed login
  public static final String UPDATE_NUMFAILS = "UPDATE " + GT_USER
      + " SET numfails = ? WHERE username = ?";
  
  // configuration
  private transient GTAuthConfiguration configuration;
  
  // validator
  private transient GTAuthPasswordValidator validator;
  
  /**
   * Set the argument provider and logger, create the DB provider and the configuration.
   * 
   * @param argProvider
   *          data for reading the properties.
   * @param logger
   *          the logger.
   * @throws SecurityStoreException
   */
  @Override
  public void setParameters(ISecurityArgumentProvider argProvider, IBasicLogger logger)
      throws SecurityStoreException {
    // The inherited logger and argProvider fields are set before createDBProvider runs, so that
    // call sees the new values.
    this.logger = logger;
    this.argProvider = argProvider;
    createDBProvider();
    configuration = new GTAuthConfiguration(argProvider);
    // Clearing the cached validator makes getValidator build a new one from the new configuration
    // the next time it is needed.
    validator = null;
  }
  
  /**
   * Always return an empty list.
   * 
   * @param attributeName
   *          the name of the attribute.
   * @return the list of values.
   * @throws SecurityStoreException
   */
  @Override
  public List<String> getAttribute(String attributeName) throws SecurityStoreException {
    return new ArrayList<String>();
  }
  
  /**
   * Check whether the GTUSER table and GTHISTORY tables exist.
   * 
   * @return - true if table exists; false otherwise.
   */
  @Override
  protected boolean doTablesExist() {
    // The && short-circuits, so gthistory is never probed when gtuser is missing.
    return doesTableExist(GT_USER) && doesTableExist(GT_HISTORY);
  }
  
  /**
   * Treats a table as present when a plain SELECT on it runs without error; any SQLException, or a
   * failure to get a connection, counts as absent.
   */
  private boolean doesTableExist(String tableName) {
    PreparedStatement st = null;
    Connection connection = null;
    // a table name cannot be bound as a statement parameter; only internal constants are passed here
    String query = "SELECT * FROM " + tableName;
    try {
      connection = getConnection();
      st = connection.prepareStatement(query);
      st.executeQuery();
    } catch (SQLException e) {
      return false;
    } catch (SecurityStoreException e) {
      return false;
    } finally {
      close(st);
      close(connection);
    }
    return true;
  }
  
  /**
   * Attempt to log the user in. Return after login processing is complete.
   * 
   * @param username
   *          String
   * @param password
   *          String
   * @return login status code
   */
  @Override
  public int login(String username, String password) throws SecurityStoreException {
    // Stays 0 only on paths that return early; an SQLException also returns 0.
    int loginStatus = 0;
    Connection connection = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PreparedStatement disableUserStatement = null;
    PreparedStatement updateLoginFailsStatement = null;
    PreparedStatement expireUserStatement = null;
    PreparedStatement updateGraceLoginStatement = null;
    PreparedStatement updateLoggedInStatement = null;
    
    try {
      connection = getConnection();
      
      stmt = connection.prepareStatement(SELECT_USER);
      stmt.setString(1, username);
      rs = stmt.executeQuery();
      // A missing row means an unknown user and returns -2 without writing anything.
      if (rs.next()) {
        // The trimmed name is used only in log messages; every statement below binds the caller's
        // username as given.
        String uname = rs.getString(USERNAME).trim();
        String passwd = rs.getString(PASSWORD);
        int failedLogins = rs.getInt(NUMFAILS);
        String disabled = rs.getString(DISABLED);
        String expired = rs.getString(EXPIRED);
        String dateset = rs.getString(DATESET);
        int graceLogins = rs.getInt(NUMGRACES);
        // Every column is read before the result set is closed, and nulling it keeps the finally
        // block from closing it again.
        close(rs);
        rs = null;
        
        // A null stored password becomes empty, because decryptPassword reads the length of its
        // argument.
        if (null == passwd)
          passwd = "";
        
        passwd = decryptPassword(username, passwd);
        // The comparison is on plaintext; a null supplied password never equals the decrypted
        // value, so it counts as a wrong password.
        if (!passwd.equals(password)) { // Make sure the password is correct
          log("User [" + uname + "] password is incorrect");
          failedLogins++;
          int maximumLoginFailures = configuration.getMaximumLoginFailures();
          // A maximum of 0 or less never disables. With a maximum of 3 and 3 stored failures, the
          // count becomes 4, which is greater than 3, so the user is disabled and 14 is returned;
          // with 2 stored failures the count becomes 3, which is stored, and -1 is returned.
          if (maximumLoginFailures > 0 && failedLogins > maximumLoginFailures) {
            // disable the user
            disableUserStatement = connection.prepareStatement(DISABLE_USER);
            disableUserStatement.setString(1, username);
            disableUserStatement.executeUpdate();
            log("User [" + uname + "] is disabled.");
            // On this path numfails is not written; only the disabled flag changes.
            loginStatus = 14;
          } else {
            // update failed login.
            updateLoginFailsStatement = connection.prepareStatement(UPDATE_NUMFAILS);
            updateLoginFailsStatement.setInt(1, failedLogins);
            updateLoginFailsStatement.setString(2, username);
            updateLoginFailsStatement.executeUpdate();
            log("User [" + uname + "] password failures incremented.");
            loginStatus = -1;
          }
        } else { // Password is correct
          // Check if the user is disabled.
          if ("Y".equalsIgnoreCase(disabled)) {
            loginStatus = 14;
            log("User [" + uname + "] is disabled.");
          } else {
            // Check if the user is expired or past the password expiry.
            loginStatus = 1;
            // A password expiry of 0 or less skips the expiry, grace and warning checks, and the
            // status stays 1.
            int passwordExpiry = configuration.getPasswordExpiry();
            if (passwordExpiry > 0) {
              Calendar expiryDate = Calendar.getInstance();
              try {
                expiryDate = Calendar.getInstance();
                expiryDate.setTime(parseDate(dateset));
                // Adding to DAY_OF_MONTH rolls into later months and years, so an expiry of 90
                // days from a dateset near a month's end still gives a valid date.
                expiryDate.add(Calendar.DAY_OF_MONTH, passwordExpiry);
              } catch (java.text.ParseException e) {
              }
              
              Calendar today = Calendar.getInstance();
              // Either the stored expired flag or a computed expiry date in the past sends the
              // login into grace handling.
              if ("Y".equalsIgnoreCase(expired) || today.after(expiryDate)) {
                graceLogins++;
                int maximumGrace = configuration.getMaximumGrace();
                // With a maximum grace of 2 and 2 grace logins already used, the count becomes 3,
                // which is greater than 2, so the user is marked expired and 15 is returned; with
                // 1 used, the count becomes 2, which is stored, and 17 is returned.
                if (graceLogins > maximumGrace) {
                  // exceeds grace login, expire the user
                  expireUserStatement = connection.prepareStatement(EXPIRE_USER);
                  expireUserStatement.setString(1, username);
                  expireUserStatement.executeUpdate();
                  log("User [" + uname + "] has expired.");
                  // This early return skips the last-logged-in update below, and the finally block
                  // still closes every statement and the connection.
                  return 15;
                } else {
                  // still within the grace login
                  updateGraceLoginStatement = connection.prepareStatement(UPDATE_GRACE);
                  updateGraceLoginStatement.setInt(1, graceLogins);
                  updateGraceLoginStatement.setString(2, username);
                  updateGraceLoginStatement.executeUpdate();
                  log("User [" + uname + "] allowed grace login.");
                  loginStatus = 17;
                }
              } else {
                // With an expiry of 90 days and a dateset 85 days and a few hours ago, about 4.9
                // days remain, which calculateDays truncates to 4; a warning period of 7 then
                // gives status 16.
                long daysBeforeExpiry = calculateDays(expiryDate, today);
                if (daysBeforeExpiry <= configuration.getWarningPeriod()) {
                  loginStatus = 16;
                }
              }
            }
            
            // successful login, reset the number of login failed and update
            // last logged in to today.
            Calendar rightNow = Calendar.getInstance();
            String today = formatDate(rightNow.getTime());
            
            updateLoggedInStatement = connection.prepareStatement(UPDATE_LASTLOGGEDIN);
            updateLoggedInStatement.setString(1, today);
            updateLoggedInStatement.setString(2, username);
            updateLoggedInStatement.executeUpdate();
            log("User [" + uname + "] authenticated.");
          }
        }
      } else { // User not found
        return -2;
      }
    } catch (java.sql.SQLException sqle) {
      log("SQLException:\n" + sqle.getMessage());
      return 0;
    } finally {
      close(rs);
      close(disableUserStatement);
      close(updateLoginFailsStatement);
      close(expireUserStatement);
      close(updateGraceLoginStatement);
      close(updateLoggedInStatement);
      close(stmt);
      close(connection);
    }
    return loginStatus;
  }
  
  /**
   * Package-private so code in the same package shares the locked formatter; it throws
   * ParseException when the text does not match the pattern.
   */
  static Date parseDate(String dateset) throws ParseException {
    Date date;
    synchronized (dateFormat) {
      date = dateFormat.parse(dateset);
    }
    return date;
  }
  
  // whole days from date2 to date1
  private long calculateDays(Calendar date1, Calendar date2) {
    // The result is divided by 86,400,000 milliseconds per day. Integer division truncates toward
    // zero, so 1.9 days gives 1, and the result is negative when date1 is before date2.
    long result = date1.getTimeInMillis() - date2.getTimeInMillis();
    return result / 86400000;
  }
  
  /**
   * Change the user's password
   * 
   * @param username
   *          String
   * @param newPassword
   *          String
   * @return int
   */
  @Override
  public int changePassword(String username, String newPassword) {
    int retval;
    Connection connection = null;
    
    try {
      /* validate the new password on its own first */
      int changePasswordFailCode = getValidator().validPassword(newPassword);
      if (changePasswordFailCode != ISecurityStore.SUCCESS_RESPONSE) {
        log("User [" + username + "] supplied an invalid new password.");
        return changePasswordFailCode;
      }
      
      String encryptedPassword = encryptPassword(username, newPassword);
      connection = getConnection();
      /*
       * the stored history passwords followed by the current password
       */
      List<String> passwordHistory = new ArrayList<String>();
      // A null result means no row was found, or the query raised an SQLException that the helper
      // logged; both cases return UNKNOWN_USER.
      String currentPasswordEncrypted = retrieveCurrentPassword(connection, username);
      if (currentPasswordEncrypted == null) {
        return ISecurityStore.UNKNOWN_USER;
      }
      
      List<String> historyPasswordsDecrypted = retrieveDecryptedPasswordHistory(connection,
          username);
      passwordHistory.addAll(historyPasswordsDecrypted);
      // The current password is appended after the history, which is ordered oldest first, so the
      // list runs from oldest to newest.
      passwordHistory.add(decryptPassword(username, currentPasswordEncrypted)); // current password
        
      // The second check passes the history, so the validator can also reject a password that
      // matches a previous one.
      changePasswordFailCode = getValidator().validPassword(newPassword, passwordHistory);
      if (changePasswordFailCode != ISecurityStore.SUCCESS_RESPONSE) {
        log("User [" + username + "] supplied an invalid password");
        retval = changePasswordFailCode;
        return retval;
      }
      
      /* changePassword validation passed so now change the password */
      Date rightNow = Calendar.getInstance().getTime();
      String dateset = formatDate(rightNow);
      // A write failure returns 0, and the history is left untouched.
      if (updatePassword(connection, username, encryptedPassword, dateset) != 1) {
        return 0;
      }
      // The list holds the history plus the current password, so trimming it to the history length
      // and then inserting one row leaves exactly that many history rows. For example, with a
      // length of 3, three stored rows plus the current one make 4; one is deleted and one is
      // inserted, which leaves 3.
      if (configuration.getHistoryLength() > 0) {
        /*
         * remove the oldest passwords until the list fits the history length
         */
        while (passwordHistory.size() > configuration.getHistoryLength()) {
          String oldestPassword = passwordHistory.remove(0);
          // Entries are held decrypted, so deletePasswordHistory re-encrypts each one to find its
          // row.
          deletePasswordHistory(connection, username, oldestPassword);
        }
        // The old current password, still encrypted as stored, goes into the history; the new
        // password lives only in gtuser.
        insertPasswordHistory(connection, username, currentPasswordEncrypted, dateset);
      }
      retval = 1;
    } catch (Exception e) {
      log(e.toString());
      retval = 0;   //NOSONAR
    } finally {
      close(connection);
    }
    
    return retval;
  } // end changePassword
  
  /**
   * Produces the text stored in the dateset and lastloggedin columns; parseDate reads it back.
   */
  static String formatDate(Date date) {
    String s;
    synchronized (dateFormat) {
      s = dateFormat.format(date);
    }
    return s;
  }
  
  /**
   * Reset the password of the user
   * 
   * @param username
   *          String
   * @param newPassword
   *          String
   * @return int
   */
  @Override
  public int resetPassword(String username, String newPassword) {
    
    int retval = 0;
    Connection connection = null;
    
    try {
      // No validation or history handling is done here; updatePassword still clears the expired
      // flag and the grace count.
      String encryptedPassword = encryptPassword(username, newPassword);
      
      connection = getConnection();
      
      Date rightNow = Calendar.getInstance().getTime();
      String dateset = formatDate(rightNow);
      // The result is 1 once the update statement runs without an SQLException, and 0 otherwise.
      retval = updatePassword(connection, username, encryptedPassword, dateset);
    } catch (Exception err) {
      retval = 0;
    } finally {
      close(connection);
    }
    
    return (retval);
  } // end resetPassword
  
  private void deletePasswordHistory(Connection connection, String username, String oldestPassword) {
    PreparedStatement deleteHistoryStatement = null;
    try {
      deleteHistoryStatement = connection.prepareStatement(DELETE_PASSWORD_FROM_HISTORY);
      deleteHistoryStatement.setString(1, username);
      // The row is matched on the re-encrypted value, so it is found only if encryptPassword
      // returns the same text that was stored; an SQLException is only logged.
      deleteHistoryStatement.setString(2, encryptPassword(username, oldestPassword));
      deleteHistoryStatement.executeUpdate();
    } catch (SQLException e) {
      log(e.getMessage());
    } finally {
      close(deleteHistoryStatement);
    }
  }
  
  /**
   * Errors are logged, not thrown, so changePassword still returns 1 if the history insert fails.
   */
  private void insertPasswordHistory(Connection connection, String username,
      String currentPasswordEncrypted, String dateset) {
    PreparedStatement insertHistoryStatement = null;
    try {
      insertHistoryStatement = connection.prepareStatement(INSERT_PASSWORD_HISTORY);
      insertHistoryStatement.setString(1, username);
      insertHistoryStatement.setString(2, currentPasswordEncrypted);
      insertHistoryStatement.setString(3, dateset);
      insertHistoryStatement.executeUpdate();
    } catch (SQLException e) {
      log(e.getMessage());
    } finally {
      close(insertHistoryStatement);
    }
  }
  
  /**
   * Returns 1 after executeUpdate completes and 0 on an SQLException; the count of affected rows
   * is not examined.
   */
  private int updatePassword(Connection connection, String username, String encryptedPassword,
      String dateset) {
    PreparedStatement updateUserStatement = null;
    int retval;
    try {
      updateUserStatement = connection.prepareStatement(UPDATE_PASSWORD);
      updateUserStatement.setString(1, encryptedPassword);
      updateUserStatement.setString(2, dateset);
      updateUserStatement.setString(3, username);
      updateUserStatement.executeUpdate();
      log("password reset for user " + username);
      retval = 1;
      
    } catch (SQLException e) {
      log(e.getMessage());
      retval = 0;
    } finally {
      close(updateUserStatement);
    }
    return retval;
  }
  
  /**
   * Retrieve the current password.
   * 
   * @param connection
   *          Connection to close later
   * @param username
   *          String username
   * @return String current password
   */
  private String retrieveCurrentPassword(Connection connection, String username) {
    // Stays null when no row matches or when the query raises an SQLException.
    String currentPasswordEncrypted = null;
    PreparedStatement selectUserStatement = null;
    ResultSet rs = null;
    try {
      selectUserStatement = connection.prepareStatement(SELECT_USER);
      selectUserStatement.setString(1, username);
      rs = selectUserStatement.executeQuery();
      if (rs.next()) {
        currentPasswordEncrypted = rs.getString(PASSWORD);
      }
    } catch (SQLException e) {
      log(e.getMessage());
    } finally {
      close(rs);
      close(selectUserStatement);
    }
    return currentPasswordEncrypted;
  }
  
  /**
   * Retrieve decrypted the password history for a user.
   * 
   * @param connection
   *          Connection to close later
   * @param username
   *          String
   * @return List of decrypted history passwords
   */
  protected List<String> retrieveDecryptedPasswordHistory(Connection connection, String username) {
    PreparedStatement selectHistoryStatement = null;
    ResultSet rs = null;
    List<String> passwords = new ArrayList<String>();
    try {
      selectHistoryStatement = connection.prepareStatement(SELECT_HISTORY);
      selectHistoryStatement.setString(1, username);
      rs = selectHistoryStatement.executeQuery();
      while (rs.next()) {
        // Each stored value is decrypted under the caller's username; an SQLException is logged
        // and the rows read so far are returned.
        passwords.add(decryptPassword(username, rs.getString(PASSWORD)));
      }
    } catch (SQLException e) {
      log(e.getMessage());
    } finally {
      close(rs);
      close(selectHistoryStatement);
    }
    return passwords;
  }
  
  /**
   * Encrypt a password for the user. Empty and "NONE" passwords are returned unchanged.
   * 
   * @param username
   *          String id of registered user
   * @param password
   *          String original password
   * @return String encrypted password
   */
  protected String encryptPassword(String username, String password) {
    String encryptedPassword = password;
    // Empty and "NONE" are stored as given, so a stored value of "NONE" is not ciphertext.
    if (!"".equals(password) && !"NONE".equals(password)) {
      // A username of "*" is swapped for a fixed substitute name before encryption;
      // decryptPassword makes the same swap so the two stay symmetric.
      if ("*".equals(username)) {
        username = "zeebeedee";
      }
      encryptedPassword = GTAuthCrypt.gtpMakeEncrypted(ENCRYPTION_KEY, username, password, 19,
          allowsSymbols());
    }
    return encryptedPassword;
  }
  
  /**
   * Decrypt a stored password for the user.
   * 
   * @param username
   *          String id of registered user
   * @param password
   *          String encrypted password
   * @return String decrypted password
   */
  protected String decryptPassword(String username, String password) {
    if ("*".equals(username)) {
      username = "zeebeedee";
    }
    // The stored text's own length is passed, whereas encryption passes 19.
    return GTAuthCrypt.gtpUnmakeEncrypted(ENCRYPTION_KEY, username, password, password.length(),
        allowsSymbols());
  }
  
  private boolean allowsSymbols() {
    // This returns false until setParameters has created the configuration.
    return configuration != null ? configuration.getAllowsSymbols() : false;
  }
  
  /**
   * Return the number of remaining grace logins.
   * 
   * @param username
   *          String
   * @return int
   */
  @Override
  public int getGrace(String username) {
    int grace = -1;
    try {
      RuntimeUser runtimeUser = getUser(username);
      // Remaining grace is the maximum minus the grace logins used, so a maximum of 3 with 1 used
      // gives 2. An unknown user makes getUser return null, and the resulting exception yields -1.
      grace = configuration.getMaximumGrace() - runtimeUser.grace;
    } catch (Exception e) {
      // return -1
    }
    return grace;
  }
  
  /**
   * Return the number of remaining failed login.
   * 
   * @param username
   *          String
   * @return int
   */
  @Override
  public int getFailedLogin(String username) {
    int grace = -1;
    try {
      RuntimeUser runtimeUser = getUser(username);
      // This mirrors getGrace. A maximum of 5 with 2 stored failures gives 3; it can be 0 or
      // negative once failures reach the maximum; any exception gives -1.
      grace = configuration.getMaximumLoginFailures() - runtimeUser.loginFailures;
    } catch (Exception e) {
      // return -1
    }
    return grace;
  }
  
  /**
   * Always returns the username as full name.
   * 
   * @param username
   *          String
   * @return String
   */
  @Override
  public String getFullName(String username) throws SecurityStoreException {
    // return the username as the full name for identity construction purpose.
    return username;
  }
  
  @Override
  public boolean matchesIdentity(String username, String identity) throws UnsupportedOperationException {
    // return the default implementation.
    // username == identity
    return username.equals(identity);
  }
  
  @Override
  public List<String> listAgents() throws SecurityStoreException {
    List<String> agents = new ArrayList<String>();
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    try {
      connection = getConnection();
      // Usernames are returned as stored, untrimmed, whereas getUser trims them.
      String query = "SELECT username FROM gtuser";
      statement = connection.prepareStatement(query);
      rs = statement.executeQuery();
      while (rs.next()) {
        agents.add(rs.getString(USERNAME));
      }
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(rs);
      close(statement);
      close(connection);
    }
    return agents;
  }
  
  @Override
  public boolean isAgent(String userName) throws SecurityStoreException {
    boolean isAgent = false;
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet rs = null;
    try {
      connection = getConnection();
      String query = "SELECT username FROM gtuser WHERE username = ?";
      statement = connection.prepareStatement(query);
      statement.setString(1, userName);
      rs = statement.executeQuery();
      // Whether any row exists decides the result.
      isAgent = rs.next();
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(rs);
      close(statement);
      close(connection);
    }
    return isAgent;
  }
  
  @Override
  public RuntimeUser getUser(String username) throws Exception {
    ResultSet rs = null;
    Connection connection = null;
    PreparedStatement statement = null;
    RuntimeUser user = null;
    
    try {
      connection = getConnection();
      statement = connection.prepareStatement(SELECT_USER);
      statement.setString(1, username);
      rs = statement.executeQuery();
      if (rs.next()) {
        // Returns null when no row matches; SQL errors are rethrown as SecurityStoreException.
        user = convertToRuntimeUser(rs);
      }
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(rs);
      close(statement);
      close(connection);
    }
    return user;
  }
  
  /**
   * Add a new agent after validating its password.
   */
  @Override
  public void addAgent(RuntimeUser user) throws Exception {
    Connection connection = null;
    PreparedStatement st = null;
    
    // check the password
    int validatorCode = getValidator().validPassword(user.password);
    // Only these three codes stop the insert; any other validator code lets the agent be added.
    switch (validatorCode) {
      case ISecurityStore.FAIL_INV_CHAR_RESPONSE:
        throw new SecurityStoreException("Password contains invalid characters.");
      case ISecurityStore.FAIL_ALPHA_RESPONSE:
        throw new SecurityStoreException("Password contains insufficient numeric characters.");
      case ISecurityStore.FAIL_LEN_RESPONSE:
        throw new SecurityStoreException("Password does not match the minimum length required.");
    }
    
    try {
      connection = getConnection();
      st = connection.prepareStatement(ADD_USER);
      st.setString(1, user.username);
      st.setString(2, encryptPassword(user.username, user.password));
      st.setString(3, formatDate(new Date()));
      st.setString(4, user.disabled ? "Y" : "N");
      // an expiry date before now stores the agent as expired
      st.setString(5, user.expires.before(new Date()) ? "Y" : "N");
      // The grace value supplied by the caller becomes numgraces, while numfails starts at 0 from
      // the SQL text.
      st.setInt(6, user.grace);
      st.executeUpdate();
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(st);
      close(connection);
    }
  }
  
  @Override
  public void removeAgent(RuntimeUser user) throws Exception {
    Connection connection = null;
    PreparedStatement deleteUserStatement = null;
    PreparedStatement deleteHistoryStatement = null;
    try {
      connection = getConnection();
      // The user row is deleted before the history; if the first delete throws, the history delete
      // does not run.
      deleteUserStatement = connection.prepareStatement(DELETE_USER);
      deleteUserStatement.setString(1, user.username);
      deleteUserStatement.executeUpdate();
      
      deleteHistoryStatement = connection.prepareStatement(DELETE_PASSWORD_HISTORY);
      deleteHistoryStatement.setString(1, user.username);
      deleteHistoryStatement.executeUpdate();
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(deleteUserStatement);
      close(deleteHistoryStatement);
      close(connection);
    }
    
  }
  
  private RuntimeUser convertToRuntimeUser(ResultSet rs) throws SQLException {
    RuntimeUser runtimeUser = new RuntimeUser();
    runtimeUser.username = rs.getString(USERNAME).trim();
    // The password is decrypted with the trimmed username, unlike login, which uses the caller's
    // string.
    runtimeUser.password = decryptPassword(runtimeUser.username, rs.getString(PASSWORD));
    Date dateset = new Date();
    try {
      // If the text fails to parse, dateset keeps the current time and the error is printed.
      dateset = parseDate(rs.getString(DATESET));
    } catch (ParseException pe) {
      pe.printStackTrace();
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(dateset);
    // The expiry date is recomputed as dateset plus the configured number of days; it is not read
    // from a column.
    cal.add(Calendar.DAY_OF_MONTH, configuration.getPasswordExpiry());
    runtimeUser.expires = cal.getTime();
    // Only an exact "Y" counts as disabled here, while login accepts any case.
    runtimeUser.disabled = rs.getString(DISABLED).equals("Y");
    runtimeUser.loginFailures = rs.getInt(NUMFAILS);
    runtimeUser.grace = rs.getInt(NUMGRACES);
    
    return runtimeUser;
  }
  
  @Override
  public void updateAgent(RuntimeUser user) throws Exception {
    Connection connection = null;
    PreparedStatement st = null;
    try {
      connection = getConnection();
      // Password and dateset are not written here; the expired flag comes from comparing expires
      // with the current time.
      st = connection.prepareStatement(UPDATE_USER);
      st.setString(1, user.disabled ? "Y" : "N");
      // an expiry date before now stores the agent as expired
      st.setString(2, user.expires.before(new Date()) ? "Y" : "N");
      st.setInt(3, user.loginFailures);
      st.setInt(4, user.grace);
      st.setString(5, user.username);
      st.executeUpdate();
    } catch (SQLException e) {
      throw new SecurityStoreException(e);
    } finally {
      close(st);
      close(connection);
    }
    
  }
  
  /**
   * Get the password validator for this security store.
   * 
   * @return GTAuthPasswordValidator
   */
  private GTAuthPasswordValidator getValidator() {
    // The validator is built lazily from the current configuration and cached until setParameters
    // clears it.
    if (validator == null) {
      this.validator = new GTAuthPasswordValidator(configuration);
    }
    return validator;
  }
  
  @Override
  protected boolean needToUpgradeTables() {
    return false;
  }

  @Override
  public int getMaxConcurrentSessions(String username) {
    // The limit is 1 for every username.
    int maxConcurrentSessions = 1;

    return maxConcurrentSessions;
  }

  /**
   * Group listings here return new empty lists.
   */
  @Override
  public List<String> listGroups() throws SecurityStoreException {
    List<String> groups = new ArrayList<String>();
    return groups;
  }

  @Override
  public List<String> listGroupsForAgent(String username)
      throws SecurityStoreException {
    List<String> groups = new ArrayList<String>();
    return groups;
  }

  @Override
  public List<String> listAgentsForGroup(String groupname)
      throws SecurityStoreException {
    List<String> agents = new ArrayList<String>();
    return agents;
  }

  @Override
  public boolean isCallerInRole(String username, String role)
      throws UnsupportedOperationException {
    // a caller is in a role only when it is one of the agent's groups
    try {
      // The result is decided by listGroupsForAgent; if it throws, the caller is reported as not
      // in the role.
      return listGroupsForAgent(username).contains(role);
    } catch (SecurityStoreException e) {
      return false;
    }
  }

  @Override
  public String getMaster(String groupName) throws SecurityStoreException {
    return null;
  }

  @Override
  public boolean isGroup(String groupName) throws SecurityStoreException {
    return false;
  }

  @Override
  public List<String> listSubgroupsForGroup(String groupName) throws SecurityStoreException {
    return new ArrayList<String>();
  }

  /**
   * Attribute, group-object and lookup methods in this part return null unless they are paged, in
   * which case they return empty lists.
   */
  @Override
  public EntityAttribute getAgentAttribute(String agentName, String attribute)
      throws Exception {
    return null;
  }

  @Override
  public List<EntityAttribute> getAgentAttributes(String agentName)
      throws Exception {
    return null;
  }

  @Override
  public List<String> listAttributesForAgent(String agentName)
      throws Exception {
    return null;
  }

  @Override
  public EntityAttribute getGroupAttribute(String groupName, String attribute)
      throws Exception {
    return null;
  }

  @Override
  public List<String> listAttributesForGroup(String groupName) throws Exception {
    return null;
  }

  /**
   * Group and attribute changes have empty bodies and do nothing.
   */
  @Override
  public void addGroup(RuntimeGroup group) throws Exception {
  }

  @Override
  public void updateGroup(RuntimeGroup group) throws Exception {
  }

  @Override
  public void addAgentToGroup(RuntimeUser user, RuntimeGroup group)
      throws Exception {
  }

  @Override
  public void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group)
      throws Exception {
  }

  @Override
  public List<RuntimeUser> getAgentsByAttribute(String groupName,
      String attribute, String attributeValue) throws Exception {
    return null;
  }

  @Override
  public List<RuntimeGroup> getGroupsByAttribute(String userName,
      String attribute, String attributeValue) throws Exception {
    return null;
  }

  @Override
  public List<RuntimeGroup> listAllGroupObjects() throws Exception {
    return null;
  }

  @Override
  public List<RuntimeGroup> listGroupsByAttributePaged(int page, int pageSize,
      String orderBy, String likeName, String name, String value)
      throws Exception {
    return new ArrayList<RuntimeGroup>();
  }

  @Override
  public List<RuntimeGroup> listGroupObjectsForAgent(String username)
      throws Exception {
    return null;
  }

  @Override
  public List<RuntimeUser> listAgentObjectsForGroup(String groupname)
      throws Exception {
    return null;
  }

  @Override
  public List<RuntimeGroup> listSubGroupObjectsForGroup(String groupname,
      String attributeName, String attributeValue) throws Exception {
    return null;
  }

  @Override
  public List<RuntimeGroup> listParentGroupObjectsForGroup(String groupname,
      String attributeName, String attributeValue) throws Exception {
    return null;
  }

  @Override
  public List<RuntimeUser> listAllAgentObjects() throws Exception {
    return null;
  }

  @Override
  public List<RuntimeUser> listAgentsByAttributePaged(int page, int pageSize,
      String orderBy, String likeName, String name, String value)
      throws Exception {
    return new ArrayList<RuntimeUser>();
  }

  @Override
  public RuntimeGroup getGroupByID(int groupID) throws Exception {
    return null;
  }

  @Override
  public RuntimeGroup getGroup(String groupName) throws Exception {
	return null;
  }

  @Override
  public List<RuntimeGroup> listBaseGroupsByAttribute(String attName,
	      String attValue) throws Exception {
	return null;
  }

  @Override
  public List<RuntimeGroup> listGroupsRecursiveUpForAgent(String username,
	      String attributeName, String attributeVal) throws Exception {
	return null;
  }

  @Override
  public List<RuntimeGroup> listGroupsRecursiveDownForAgent(String username,
		      String attributeName, String attributeVal) throws Exception {
	return null;
  }

  @Override
  public void addAgentAttribute(String agentName, String attribute,
		String value, long timestamp) throws Exception {
  }

  @Override
  public void removeAttributeFromAgent(String agentName, String attribute)
		throws Exception {
  }

  @Override
  public void addGroupAttribute(String groupName, String attribute,
		String value, long timestamp) throws Exception {
  }

  @Override
  public void removeAttributeFromGroup(String groupName, String attribute)
		throws Exception {
  }

  @Override
  public void removeGroup(RuntimeGroup group) throws Exception {
	
  }

  @Override
  public void addGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup)
		throws Exception {
  }

  @Override
  public void removeGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup)
		throws Exception {
  }

  /**
   * This public single-argument overload returns null; encryption for stored passwords goes
   * through the protected two-argument encryptPassword.
   */
  @Override
  public String encryptPassword(String password) throws Exception {
	  return null;
  }

  @Override
	public List<RuntimeGroup> listAgentGroupsWithAttribute(String userName)
			throws Exception {
		return null;
	}
}
