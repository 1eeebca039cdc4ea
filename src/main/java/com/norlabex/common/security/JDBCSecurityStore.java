/*
 * Stores user accounts, groups, group nesting, per-entity attributes and password history in
 * relational tables reached through JDBC, and decides logins against those tables. setParameters
 * must run first: it keeps the logger and argument provider, reads every policy setting into
 * fields and builds the password validator from the configured hashing class. A login reads the
 * Agent row and compares a salted, iterated hash. It then runs a fixed chain of checks (disabled
 * flag, dormancy, expiry with grace logins, expiry warning) that can write back failure counts,
 * grace counts, the disabled flag and the last login date. Password changes hash with a fresh salt
 * and, when history is enabled, compare the new password with earlier ones kept in
 * EntityAttributes. Group and attribute queries share the roles cache, which removals and group
 * updates clear, and a subquery builder whose placeholders setAttributeParameters binds in the
 * same order.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * An implementation of ISecurityStore that keeps all data in a JDBC data
 * source. Username and password can be disabled by a number of different
 * mechanisms : expiry, expiredGrace logins, number of login failures. Disabled
 * users will need an administrator to re-enable their accounts.
 */
public class JDBCSecurityStore extends AbstractJDBCSecurityStore implements	ISecurityConfigurator, ISecurityStoreV2, Serializable {

	private static final long serialVersionUID = 9045981877609830798L;
	/**
	 * True unless the caseSensitiveLogin setting is something other than "true" in any case. When
	 * false, login upper-cases the supplied name and compares it with UPPER(UserName) in SQL.
	 */
	private boolean caseSensitiveLogin;	
	/**
	 * A wrong password raises the stored failure count by one, and the account is disabled once
	 * that new count exceeds this value. With 3, the fourth wrong password in a row disables it.
	 * Filled from maxFailedLogins (default "3"), but it stays 0 if that text does not parse.
	 */
	public int maxFailedLogins = 0;

	/**
	 * addAgent rejects any password shorter than this many characters. The configured value is
	 * read in setMinPassLength.
	 */
	protected int minPassLength = 0;
	/**
	 * Minimum count that getNonAlphaCount must reach for a new agent's password; that method
	 * counts decimal digits.
	 */
	protected int minPassNonAlpha = 0;
	
	/**
	 * Number of logins allowed after the account's expiry date has passed. The stored Grace column
	 * counts the grace logins used so far and is compared against this value.
	 */
	protected int maxGraceLogins = 0;

	/**
	 * Number of passwords compared on a change, including the current one. It is 0 or less to turn
	 * history off. With 3, two history entries plus the current password are checked.
	 */
	protected int passwordHistoryLength = 0;
	
	/**
	 * Days before expiry during which a valid login returns the warning result 16 instead of 1.
	 */
	protected int warningPeriod = 0;	
	/**
	 * Days added to now to form the expiry date written by the two-argument changePassword.
	 */
	protected int passwordExpiry = 0;
	/**
	 * Days after LastLoggedIn when isAccountDormant disables the account. Zero or a negative value
	 * turns the dormancy check off.
	 */
	protected int accountExpiryWithoutLoginPeriod=0;
	/**
	 * When true, expired accounts may log in without limit and updateGraceLoginCount writes
	 * nothing.
	 */
	protected boolean ignoreGraceCount = false;
	/**
	 * When true, addAgent also demands that JDBCPasswordValidator.isMixedAlphaNumericPassword
	 * accepts the password.
	 */
	protected boolean mixedAlphaNumeric = false;
	/**
	 * Shared validator used by changePassword to compare a new password with the history.
	 * validatePassword builds its own instance instead.
	 */
	protected JDBCPasswordValidator validator;
	/**
	 * Wraps the argument provider; it is handed to each JDBCPasswordValidator so the validator
	 * reads the same settings.
	 */
	private JDBCSecurityConfiguration configuration;

	/**
	 * Starts as a Crypt instance and is kept when setEncryptionClass cannot load the configured
	 * class.
	 */
	private IEncryptionAlgorithm encryptionAlgorithm = new Crypt(); //Default

	/**
	 * Value of the EntityAttributes.Type column for group rows; the literal "Group" used in
	 * several methods is the same text.
	 */
	public static final String GROUP_TYPE = "Group";
	/**
	 * Value of the EntityAttributes.Type column for agent rows; INSERT and
	 * UPDATE_ENTITY_ATTRIBUTES embed it directly in the SQL.
	 */
	public static final String AGENT_TYPE = "Agent";

	/**
	 * convertToRuntimeUser reads these column names by label, so any query whose rows go through
	 * it must select at least these columns.
	 */
	protected static final String AGENT_COLUMNS = "UserName, Password, FullName, Expires, Disabled, Grace, Created, ConsistentIPOnly, LoginFailures, AllowConcurrent, LastLoggedIn, Salt, Encryption_ClassName";
	protected static final String AGENT_COLUMNS_WITH_TABLE = "AGENT.UserName, AGENT.Password, AGENT.FullName, AGENT.Expires, AGENT.Disabled, AGENT.Grace, AGENT.Created, AGENT.ConsistentIPOnly, AGENT.LoginFailures, AGENT.AllowConcurrent, AGENT.LastLoggedIn, AGENT.Salt";
	/**
	 * convertToRuntimeGroup reads exactly these four columns by label.
	 */
	protected static final String AGENTGROUP_COLUMNS = "ID, Name, Description, Master";
	/**
	 * doesUserExist treats the name as existing only when this count is exactly 1. A count of 0,
	 * or of 2 or more for duplicate rows, gives false.
	 */
	protected static final String USER_LOOKUP_COUNT = "SELECT COUNT(*) FROM AGENT WHERE USERNAME = ?";

	protected static final String UPDATE_LOGIN_FAILURES = "UPDATE Agent SET LoginFailures = ? WHERE UserName = ?";
	protected static final String UPDATE_GRACE = "UPDATE Agent SET Grace = ? WHERE UserName = ?";
	/**
	 * Only this statement and updateAgent change Disabled. A login whose row holds anything other
	 * than 'no' is refused with 14.
	 */
	protected static final String DISABLE_USER = "UPDATE Agent SET Disabled = 'yes' WHERE UserName = ?";
	protected static final String SELECT_AGENT = "SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UserName = ?";
	protected static final String DELETE_AGENT = "DELETE FROM Agent WHERE Username = ?";
	protected static final String DELETE_MEMBER_OF_GROUP = "DELETE FROM MemberOfGroup WHERE Agent_ID = ?"; 
	protected static final String DELETE_ENTITY_ATTRIBUTES = "DELETE FROM ENTITYATTRIBUTES WHERE ENTITY = ?";
	/**
	 * Grace is reset to 0 with every password write, so a new expiry date comes with the full
	 * grace allowance again.
	 */
	protected static final String CHANGE_PASSWORD = "UPDATE Agent SET Password = ?, Salt = ?, Expires = ?, Encryption_Classname = ?, Grace = 0  WHERE USERNAME = ?";
	
	/**
	 * Has no column list, so it depends on the table's column order being Entity, Type, Attribute,
	 * Value, Timestamp, the same order addEntityAttribute names explicitly.
	 */
	protected static final String INSERT_ENTITY_ATTRIBUTES = "INSERT INTO ENTITYATTRIBUTES VALUES (?, '" + AGENT_TYPE + "', ?, ?, ?)";
	/**
	 * Rewrites one named attribute of one agent, so the caller must pass the exact attribute name,
	 * such as "password2".
	 */
	protected static final String UPDATE_ENTITY_ATTRIBUTES = "UPDATE ENTITYATTRIBUTES SET VALUE = ?, TIMESTAMP = ? WHERE ENTITY = ? AND TYPE = '" + AGENT_TYPE + "' AND ATTRIBUTE = ?";
	/**
	 * Ascending timestamp order puts the least recently written entry first; changePassword
	 * replaces index 0 once the history is full.
	 */
	protected static final String SELECT_ENTITY_PASSWORD_ATTRIBUTES = "SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = '" + AGENT_TYPE + "' AND ATTRIBUTE LIKE 'password%' ORDER BY TIMESTAMP ASC";
	protected static final String SELECT_ENTITY_SALT_ATTRIBUTES = "SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = '" + AGENT_TYPE + "' AND ATTRIBUTE LIKE 'salt%' ORDER BY TIMESTAMP ASC";
	protected static final String SELECT_ENTITY_ENCRYPTALGO_ATTRIBUTES = "SELECT ATTRIBUTE, VALUE, TIMESTAMP FROM ENTITYATTRIBUTES WHERE ENTITY = ? AND TYPE = '" + AGENT_TYPE + "' AND ATTRIBUTE LIKE 'Encryption_Classname%' ORDER BY TIMESTAMP ASC";
	
	protected static final String RETRIEVE_PASSWORD = "SELECT PASSWORD FROM AGENT WHERE USERNAME = ?";
	protected static final String INSERT_SUBGROUP = "INSERT INTO SUBGROUP (PARENT_ID, CHILD_ID) VALUES (?, ?)";
	protected static final String DELETE_SUBGROUP = "DELETE FROM SUBGROUP WHERE PARENT_ID = ? AND CHILD_ID = ?";
	protected static final String UPDATE_LAST_LOGGED_IN = "UPDATE Agent SET LastLoggedIn = ? WHERE UserName = ?";
	/**
	 * Leaves Password, Salt and the encryption class untouched; those change only through
	 * CHANGE_PASSWORD.
	 */
	protected static final String UPDATE_AGENT = "UPDATE Agent SET FullName = ?, Expires = ?, Connecton = ?, Disabled = ?, Grace = ?, Created = ?, AllowConcurrent = ? ,ConsistentIPOnly = ?, LoginFailures = ?, LastLoggedIn = ? WHERE username = ?";
	/**
	 * Fourteen placeholders, bound in this order by addAgent.
	 */
	protected static final String ADD_AGENT = "INSERT INTO Agent (Username, Password, FullName, Expires, Person_ID, Connecton, Disabled, Grace, Created, AllowConcurrent, ConsistentIPOnly, LoginFailures, Salt, Encryption_Classname) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Used by fetchAllAgents to build the username-keyed map for getAgentObjects and
	 * getGroupObjects.
	 */
	private static final String SELECT_ALL_AGENTS_SQL = "SELECT " + AGENT_COLUMNS + " FROM Agent";
	/**
	 * Used by fetchAllGroups and listAllGroupObjects; the rows match what convertToRuntimeGroup
	 * reads.
	 */
	private static final String SELECT_ALL_GROUPS_SQL = "SELECT " + AGENTGROUP_COLUMNS + " FROM AgentGroup";	
	//These lists are used to whitelist the string that can be used in orderBy statements.
	private static final List<String> VALID_GROUP_ORDER_BY_COLUMNS = Collections.unmodifiableList(Arrays.asList("ID","NAME","DESCRIPTION","MASTER"));
	/**
	 * validOrderByColumn upper-cases the first orderBy word before looking it up here, so
	 * "fullname" and "FullName" both pass.
	 */
	private static final List<String> VALID_AGENT_ORDER_BY_COLUMNS = Collections.unmodifiableList(Arrays.asList("USERNAME","FULLNAME"));
	/**
	 * Optional second orderBy word; it is also upper-cased before the lookup.
	 */
	private static final List<String> VALID_ORDER_BY_DIRECTIONS = Collections.unmodifiableList(Arrays.asList("ASC","DESC"));
	
	
	// Number of iterations of digest hashing
	static int ITERATION_NUMBER = 1000;
	
	/**
	 * Class name recorded in the Agent row and in history entries each time a password is written.
	 * setEncryptionClass keeps it equal to the class of encryptionAlgorithm.
	 */
	private String encryptionAlgorithmClassName;

	/**
	 * Order matters here: logger and argProvider must be set before any setter logs or reads, and
	 * setEncryptionClass must run before setValidator, which takes the class name it settles on.
	 */
	@Override
	public void setParameters(final ISecurityArgumentProvider argProvider, final IBasicLogger logger)
			throws SecurityStoreException {
		this.logger = logger;
		this.argProvider = argProvider;
		// Built once per call from the provider just stored; every validator created afterwards
		// reads policy through it.
		configuration = new JDBCSecurityConfiguration(this.argProvider);
		createDBProvider();		
		setCaseSensitive();
		// Chooses the hashing class before any password is checked or written.
		setEncryptionClass();		
		setMinPassLength();
		setMinPassNonAlpha();
		setMaxGraceLogins();
		setMaxFailedLogins();
		setPasswordsHistoryLength();
		setWarningPeriod();
		setPasswordExpiry();
		setAccountExpiryWithoutLoginPeriod();
		setMixedAlphaNumeric();
		setIgnoreGraceCount();
		// Runs last so the validator gets the final encryption class name.
		setValidator();
	}

	/**
	 * Overridable step that creates the shared validator. It reads encryptionAlgorithmClassName,
	 * so it depends on setEncryptionClass having run.
	 */
	protected void setValidator() {
		this.validator = new JDBCPasswordValidator(configuration, this.encryptionAlgorithmClassName);
	}
	
	private void setCaseSensitive(){
		// Any value other than "true", ignoring case, switches login to case-insensitive matching.
		this.caseSensitiveLogin = argProvider.getValue("caseSensitiveLogin", "true").equalsIgnoreCase("true");
	}
	
	private void setEncryptionClass(){
		// Defaults to the Crypt class in this package when the setting is absent.
		this.encryptionAlgorithmClassName = 
				argProvider.getValue("encryptionClassname", "com.norlabex.common.security.Crypt");
		logger.log("Setting encryptionAlgorithm to " + this.encryptionAlgorithmClassName);
		try {
			// The class must have a public no-argument constructor and implement
			// IEncryptionAlgorithm. A missing class, a failing constructor or a failing cast all
			// land in the catch below.
			encryptionAlgorithm = (IEncryptionAlgorithm)Class.forName(encryptionAlgorithmClassName).newInstance();
		} catch (Exception e) {
			logger.log("The encryption classname provided is invalid");
			// Keeps the name in step with the instance still in use, so rows written later name
			// the class that actually hashed them.
			this.encryptionAlgorithmClassName = encryptionAlgorithm.getClass().getName();
			e.printStackTrace();
		}
	
	}
	
	private void setMinPassLength() {		
		// The same pattern runs in each numeric setter: a value that does not parse is logged and
		// the field keeps its current value, which after construction is the field initialiser 0
		// and not the string default. For example, "abc" leaves minPassLength at 0.
		String minPassLengthString = argProvider.getValue("minPassLength", "0");
		try{
			minPassLength = Integer.parseInt(minPassLengthString);
		}catch(NumberFormatException nfe){
			logger.log("The minimum password length [" + minPassLengthString +"] is invalid.");
			nfe.printStackTrace();
		}	
	}
	
	private void setMinPassNonAlpha(){
		String minPassNonAlphaString = argProvider.getValue("minPassNonAlpha", "0");
		try{
			minPassNonAlpha = Integer.parseInt(minPassNonAlphaString);
		}catch(NumberFormatException nfe){
			logger.log("The minimum password non-alpha [" + minPassNonAlphaString + "] is invalid.");
			nfe.printStackTrace();
		}
	}
	
	private void setMaxGraceLogins() {
		// Default text "3", yet an unparsable value leaves 0. Every expired login is then refused,
		// because any grace count is at least 0, unless ignoreGraceCount is set.
		String maxGraceLoginsString = argProvider.getValue("maxGraceLogins", "3");
		try{
			maxGraceLogins =  Integer.parseInt(maxGraceLoginsString);
		}catch(NumberFormatException nfe){
			logger.log("The maximum grace logins [" + maxGraceLoginsString + "] is invalid.");
			nfe.printStackTrace();
		}
	}

	private void setIgnoreGraceCount() {
		String ignoreGraceCountString = argProvider.getValue("ignoreGraceCount", "false");
		// Boolean.parseBoolean accepts only "true" in any case. Every other text, including typos,
		// gives false without a log entry.
		ignoreGraceCount = Boolean.parseBoolean(ignoreGraceCountString);
	}

	private void setPasswordsHistoryLength() {
		String numberOfPreviousPasswordsBeforeReuseString = argProvider.getValue("historyLength", "0");
		try{
			passwordHistoryLength =  Integer.parseInt(numberOfPreviousPasswordsBeforeReuseString);
		}catch(NumberFormatException nfe){
			logger.log("The number of previous passwords allowed before reuse [" + numberOfPreviousPasswordsBeforeReuseString + "] is invalid.");
			nfe.printStackTrace();
		}	
	}

	private void setMaxFailedLogins() {
		// An unparsable value leaves 0, so the first wrong password disables the account (1 > 0).
		String maxFailedLoginsString = argProvider.getValue("maxFailedLogins", "3");
		try{
			maxFailedLogins =  Integer.parseInt(maxFailedLoginsString);
		}catch(NumberFormatException nfe){
			logger.log("The maximum failed logins [" + maxFailedLoginsString + "] is invalid.");
			nfe.printStackTrace();
		}
	}

	private void setWarningPeriod() {
		// Default 7 days; checkUserExpiry adds this many days to now.
		String warningPeriodString = argProvider.getValue("warningPeriod", "7");
		try{
			warningPeriod = Integer.parseInt(warningPeriodString);
		}catch(NumberFormatException nfe){
			logger.log("The warning period [" + warningPeriodString + "] is invalid.");
			nfe.printStackTrace();
		}
	}
	
	private void setPasswordExpiry() {
		// Default 30 days; the two-argument changePassword adds this to now to form the new expiry
		// date.
		String passwordExpiryString = argProvider.getValue("passwordExpiry", "30");
		try{
			passwordExpiry = Integer.parseInt(passwordExpiryString);
		}catch(NumberFormatException nfe){
			logger.log("The password expiry [" + passwordExpiryString + "] is invalid.");
			nfe.printStackTrace();
		}
	}
	
	private void setAccountExpiryWithoutLoginPeriod() {
		// Default 0, which keeps isAccountDormant from ever firing.
		String accountExpiryWithoutLoginPeriodString = argProvider.getValue("accountExpiryWithoutLoginPeriod", "0");
		try{
			accountExpiryWithoutLoginPeriod = Integer.parseInt(accountExpiryWithoutLoginPeriodString);
		}catch(NumberFormatException nfe){
			logger.log("The account expiry without login peroid [" + accountExpiryWithoutLoginPeriodString + "] is invalid.");
			nfe.printStackTrace();
		}
	}

	private void setMixedAlphaNumeric() {
		String mixedAlphaNumericString = argProvider.getValue("mixedAlphaNumeric", "false");
		// Same parse rule as ignoreGraceCount: only "true" in any case enables the mixed check.
		mixedAlphaNumeric = Boolean.parseBoolean(mixedAlphaNumericString);
	}
	
	public int getPasswordExpiry(){
		return passwordExpiry;
	}
	
	@Override
	public String encryptPassword(String password) {
		// A single pass of the configured algorithm. encryptUserPassword calls this repeatedly to
		// build salted hashes.
		return encryptionAlgorithm.encryptString(password);
	}	

	@Override
	public List<String> getAttribute(String attributeName) throws SecurityStoreException {
		// Ignores the attribute name and returns a new empty list every time.
		return new ArrayList<String>();
	}

	/**
	 * Runs a probe query naming a column. It reports true, meaning an upgrade is needed, when the
	 * query fails or yields no result set, and false when it returns rows.
	 */
	private boolean doesTableNeedUpgraded(String sql) {
		Connection connection = null;
		Statement st = null;

		boolean success;

		try {
			connection = getConnection();
			st = connection.createStatement();
			// Statement.execute returns true only when the statement produced a ResultSet, which a
			// successful SELECT COUNT does.
			success = st.execute(sql);
			return !success;
		} catch (final SQLException e) {
			// A missing column or table shows up here as an SQLException; a failure to get a
			// connection is treated the same way.
			return true;
		} catch (final SecurityStoreException e) {
			return true;
		} finally {
			close(st);
			close(connection);
		}
	}

	/*
	 * The following methods check whether the tables of the security store
	 * exist and whether they are on an older schema version.
	 */
	@Override
	protected boolean needToUpgradeTables() {	
		// Short-circuits on the first probe that signals an upgrade, so later probes run only when
		// earlier ones pass.
		return doesTableNeedUpgraded("SELECT COUNT(ConsistentIPOnly) FROM Agent")
		|| doesTableNeedUpgraded("SELECT COUNT(Master) FROM AgentGroup") 
		|| doesTableNeedUpgraded("SELECT COUNT(LoginFailures) FROM Agent") 
		|| doesPasswordColumnNeedUpgraded();
	}

	private boolean doesPasswordColumnNeedUpgraded(){
		Connection connection = null;
		Statement stmt = null;
		ResultSet rs = null;

		boolean result = false;
		try{
			connection = getConnection();
			stmt = connection.createStatement();
			// The condition selects no rows; the query is issued only to read the column metadata
			// of Password.
			rs = stmt.executeQuery("SELECT PASSWORD FROM AGENT WHERE USERNAME IS NULL");
			ResultSetMetaData rsmd = rs.getMetaData();
			int columnSize = rsmd.getColumnDisplaySize(1);
			// Widths under 200 characters are taken as the older, narrower schema.
			result = columnSize < 200;
		} catch (final SQLException e) {
			return true;
		} catch (final SecurityStoreException e) {
			return true;
		} finally {
			close(rs);
			close(stmt);
			close(connection);
		}
	
		return result;
	}
	
	@Override
	protected boolean doTablesExist() {
		// All five tables must answer a count query; the first missing one stops the chain.
		return doesTableExist("Agent") && doesTableExist("AgentGroup")
				&& doesTableExist("SubGroup")
				&& doesTableExist("MemberOfGroup") 
				&& doesTableExist("EntityAttributes");
	}


	private boolean doesTableExist(String tableName) {
		// The table name is concatenated into the SQL, so callers pass fixed names only;
		// doTablesExist passes literals.
		String query = "SELECT COUNT(*) FROM " + tableName;

		Connection connection = null;
		Statement st = null;
		ResultSet rs = null;

		try {
			connection = getConnection();
			st = connection.createStatement();
			rs = st.executeQuery(query);
		} catch (final SQLException e) {
			return false;
		} catch (final SecurityStoreException e) {
			return false;
		} finally {
			close(rs);
			close(st);
			close(connection);
		}

		// Reached only when the count query ran without an exception.
		return true;
	}

	/*
	 * The following methods implement the ISecurityStore interface.
	 */

	@Override
	public int login(String username, final String password) throws SecurityStoreException {
		// Result codes: -2 when no row matches the name, -1 for a wrong password below the failure
		// limit, 0 on an SQLException, 1 for success, 14 disabled, 15 grace logins used up, 16
		// inside the warning period, 17 a grace login, 24 dormant. A SecurityStoreException from
		// getConnection propagates to the caller.
		int loginResult = -2;
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet set = null;
		// Holds the name exactly as stored; every write after this point uses it, because in
		// case-insensitive mode the supplied name has been upper-cased.
		String storedUsername = "";
		try {
			connection = getConnection();
			String sql = "SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UserName = ?";
			
			if (!caseSensitiveLogin){
				logger.log("Using case-insensitive login details ");
				// Both sides are upper-cased so "Alice", "ALICE" and "alice" all match a stored
				// "alice".
				sql = "SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UPPER(UserName) = ?";
				username = username.toUpperCase();
			}
			
			st = connection.prepareStatement(sql);
			st.setString(1, username);
			set = st.executeQuery();
			
			// Only the first matching row is considered.
			if (set.next()) {
				storedUsername = set.getString("UserName");
				String uname = storedUsername;
				
				if (!this.caseSensitiveLogin)
					uname = uname.toUpperCase();

				// Trimming the stored value stops surrounding blanks in the column from blocking
				// an otherwise exact match. A mismatch here leaves the result at -2.
				if (uname.trim().equals(username)) {
					String dbPassword = set.getString("Password");
					String salt = set.getString("Salt");
					int failedLogins = set.getInt("LoginFailures");
					
					// The supplied password is hashed with the row's salt and compared with the
					// stored hash; the disabled and expiry checks run only for a correct password.
					if(isPasswordValid(salt,dbPassword,password)){
						loginResult = checkUserDisabled(storedUsername, connection, set, failedLogins);
					}else{
						// A wrong password never reaches the disabled check, so an already
						// disabled account still gains failures and returns -1 or 14 from this
						// path.
						loginResult = checkUserFailedLogins(storedUsername,	connection, failedLogins);
					}
						
					// successful login, either normal or within the grace period
					if (loginResult == 1 || loginResult == 17){
						// java.sql.Date built from year, month and day drops the time of day, so
						// LastLoggedIn holds midnight of the login date.
						Date tempDate = new Date(System.currentTimeMillis());
						Date newLoginDate = new Date(tempDate.getYear(), tempDate.getMonth(), tempDate.getDate());
						// Only results 1 and 17 stamp the login date and may rehash. The warning
						// result 16 and the failure results leave LastLoggedIn as it was.
						updateLastLoggedIn(connection, storedUsername,newLoginDate);
						
						// A null or empty salt marks a hash made by a single unsalted pass.
						if (salt == null || salt.isEmpty()) {
							// To reencrypt password if the old algorithm is used
							Date expiryDate = set.getDate("Expires");			
							// Keeps the stored expiry date. Because CHANGE_PASSWORD also sets
							// Grace to 0, this rewrite also clears the grace count just stored for
							// a result of 17.
							reencryptPassword(connection, storedUsername, password, expiryDate);
						}
					}

				}
			}

		} catch (final SQLException sqle) {
			log("SQLException:\n" + sqle.getMessage());
			// The SQLException message is logged and 0 returned; the finally block still closes
			// the result set, statement and connection.
			return 0;
		}

		finally {
			close(set);
			close(st);
			close(connection);
		}

		return loginResult;
	}

	/**
	 * Computes LastLoggedIn plus accountExpiryWithoutLoginPeriod days and compares it with now.
	 * For example, a last login 100 days ago with a 90-day period is past, so the account is
	 * disabled in the database and true is returned. A null LastLoggedIn never counts as dormant.
	 */
	private boolean isAccountDormant(String username, Connection connection, ResultSet set) throws SQLException {
		boolean result = false;
		Date lastLoggedInFromDB = set.getDate("LastLoggedIn");
		Calendar noLoginExpiryCal = null;
		if (lastLoggedInFromDB != null) {
			noLoginExpiryCal = Calendar.getInstance();
			noLoginExpiryCal.setTime(lastLoggedInFromDB);
			// The calendar is only built for a non-null date; the condition below repeats the null
			// check before touching it.
			noLoginExpiryCal.add(Calendar.DATE, accountExpiryWithoutLoginPeriod);
		}

		// Besides reporting, this writes Disabled = 'yes', so any caller that merely reads a user
		// through this method can disable the account.
		if (lastLoggedInFromDB != null && accountExpiryWithoutLoginPeriod > 0
				&& noLoginExpiryCal.getTime().before(Calendar.getInstance().getTime())) {
			disableUserLogin(connection, username);
			log("User [" + username + "] has attempted to login too long after account has been dormant.");
			result = true;
		}
		return result;
	}

	/**
	 * Checks run in a fixed order: disabled flag, dormancy, then an expiry date already past
	 * (grace path), else the expiry warning window. The first that applies decides the result.
	 */
	private int checkUserDisabled(String username, Connection connection,
			ResultSet set, int failedLogins) throws SQLException {
		int loginResult;
		// Only a Disabled value equal to "no", ignoring case, lets the login continue.
		if (set.getString("Disabled").equalsIgnoreCase("no")) {
			int grace = set.getInt("Grace");
			Date expiryDate = set.getDate("Expires");

			// Dormancy is checked before expiry, so a dormant account returns 24 even when its
			// password has also expired.
			if (isAccountDormant(username, connection, set)) {
				loginResult = 24;
			} else if (expiryDate.before(Calendar.getInstance().getTime())) {
				// account is expired now login grace
				loginResult = checkUserGraceLogins(username, connection,
						failedLogins, grace);
			} else {
				// Reached only when the expiry date is still in the future.
				loginResult = checkUserExpiry(username, connection,
						failedLogins, expiryDate);
			}
		} else {
			log("User [" + username + "] is disabled.");

			loginResult = 14;
		}
		return loginResult;
	}

	/**
	 * Adds one to the stored count and compares it with maxFailedLogins. With a limit of 3, a
	 * stored 2 becomes 3, is written back and gives -1. A stored 3 becomes 4, exceeds the limit,
	 * and the account is disabled with 14.
	 */
	private int checkUserFailedLogins(String username, Connection connection,
			int failedLogins) {
		failedLogins += 1;
		int loginResult;
		if (failedLogins > maxFailedLogins) {
			disableUserLogin(connection, username);
			log("User [" + username + "] is disabled.");

			loginResult = 14;
		} else {
			// The row keeps the incremented count so the next attempt starts from it.
			updateFailedLoginCount(connection, username, failedLogins);
			log("User [" + username + "] login failures incremented.");

			loginResult = -1;
		}
		return loginResult;
	}


	/**
	 * Adds warningPeriod days to now. With 7 days, an expiry date 5 days away falls before that
	 * point and returns 16, while one 10 days away returns 1.
	 */
	private int checkUserExpiry(String username, Connection connection,
			int failedLogins, Date expiryDate) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, warningPeriod);
		int loginResult;
		if (expiryDate.before(cal.getTime())) {
			// in warning period
			log("User [" + username + "] approaching expiry.");

			loginResult = 16;
		} else {
			// not in expiredGrace or expiry warning
			log("User [" + username + "] authenticated.");

			// A clean login clears earlier failures. The write is skipped when the count is
			// already 0.
			if (failedLogins > 0) {
				updateFailedLoginCount(connection, username, 0);
				log("User [" + username + "] login failures reset.");
			}

			loginResult = 1;
		}
		return loginResult;
	}

	/**
	 * grace is the number of grace logins already used. With maxGraceLogins 3, stored counts 0, 1
	 * and 2 are let in and stored as 1, 2 and 3; a stored 3 disables the account with 15.
	 */
	private int checkUserGraceLogins(String username, Connection connection,
			int failedLogins, int grace) {
		int loginResult;
		// With ignoreGraceCount set, the limit is never applied and the count is never written.
		if (grace >= this.maxGraceLogins && !ignoreGraceCount) {
			// grace logins used up
			disableUserLogin(connection, username);
			log("User [" + username + "] has expired.");

			loginResult = 15;
		} else {
			// in grace login period
			log("User [" + username + "] authenticated.");

			if (failedLogins > 0) {
				updateFailedLoginCount(connection, username, 0);
				log("User [" + username + "] login failures reset.");
			}

			loginResult = 17;
			// Incremented before storing, so the value written counts the login being granted now.
			grace++;

			updateGraceLoginCount(connection, username, grace);
		}
		return loginResult;
	}

	/**
	 * Null hash and null salt are turned into empty strings, so a legacy row without a salt is
	 * checked with a single unsalted pass and a null stored hash never matches.
	 */
	private boolean isPasswordValid(String salt, String dbPassWord, String userPassword) {
		if(dbPassWord == null)
			dbPassWord = "";
		
		if(salt == null)
			salt = "";
		
		// Rebuilds the hash the same way it was made at storage time; the two strings must match
		// exactly.
		String encryptedPassword = encryptUserPassword(salt, userPassword);
		return dbPassWord.equals(encryptedPassword); 
	}

	/**
	 * Errors are logged and swallowed, so the caller still reports the account as disabled even if
	 * the update failed.
	 */
	private void disableUserLogin(Connection connection, String storedUsername) {
		PreparedStatement disableUserStatement = null;
		try {
			disableUserStatement = connection.prepareStatement(DISABLE_USER);
			disableUserStatement.setString(1, storedUsername);
			disableUserStatement.executeUpdate();
		} catch (final SQLException e) {
			log(e.getMessage());
			// swallow exception
		} finally {
			close(disableUserStatement);
		}
	}

	/**
	 * Overwrites the stored count with the given value; login passes 0 to reset and the
	 * incremented count after a failure.
	 */
	private void updateFailedLoginCount(Connection connection,
			String storedUsername, int loginFailures) {
		PreparedStatement updateLoginFailuresStatement = null;
		try {
			updateLoginFailuresStatement = connection.prepareStatement(UPDATE_LOGIN_FAILURES);
			updateLoginFailuresStatement.setInt(1, loginFailures);
			updateLoginFailuresStatement.setString(2, storedUsername);
			updateLoginFailuresStatement.executeUpdate();
		} catch (final SQLException e) {
			log(e.getMessage());
			// swallow exception
		} finally {
			close(updateLoginFailuresStatement);
		}
	}
	
	/**
	 * Stores the count of grace logins used, as incremented by checkUserGraceLogins; failures are
	 * logged and swallowed.
	 */
	private void updateGraceLoginCount(Connection connection,
			String storedUsername, int graceRemaining){
		
		// Nothing is written while grace counting is ignored, so the stored count stays where it
		// was.
		if (this.ignoreGraceCount)
			return;
		
		PreparedStatement updateGraceStatement = null;
		try {
			updateGraceStatement = connection.prepareStatement(UPDATE_GRACE);
			updateGraceStatement.setInt(1, graceRemaining);
			updateGraceStatement.setString(2, storedUsername);
			updateGraceStatement.executeUpdate();
		} catch (final SQLException e) {
			log(e.getMessage());
			// swallow exception
		} finally {
			close(updateGraceStatement);
		}
	}
	
	/**
	 * Uses the caller's open connection and leaves it open; errors are logged and swallowed.
	 */
	private void updateLastLoggedIn(Connection connection,
			String storedUsername, Date lastLoggedIn) {
		PreparedStatement updateLastLoggedInStatement = null;
		try {
			updateLastLoggedInStatement = connection.prepareStatement(UPDATE_LAST_LOGGED_IN);
			updateLastLoggedInStatement.setDate(1, lastLoggedIn);
			updateLastLoggedInStatement.setString(2, storedUsername);
			updateLastLoggedInStatement.executeUpdate();
		} catch (final SQLException e) {
			log(e.getMessage());
			// swallow exception
		} finally {
			close(updateLastLoggedInStatement);
		}
	}

	@Override
	public int changePassword(final String username, final String newPassword) {

		// Expiry is now plus passwordExpiry days; with the default 30, a password changed today
		// expires 30 days later.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, passwordExpiry);
		
		Date expiryDate = new Date(cal.getTimeInMillis());
		return changePassword(username, newPassword, expiryDate);
	}

	/**
	 * Runs on the caller's connection and leaves it open. A query error is logged and reported as
	 * not existing.
	 */
	protected boolean doesUserExist(Connection connection, final String username) {
		boolean exists = false;
		ResultSet rs = null;
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(USER_LOOKUP_COUNT);
			statement.setString(1, username);
			rs = statement.executeQuery();

			// A count of exactly 1 is required; zero rows, zero, or a duplicate count all give
			// false.
			exists = rs.next() && rs.getInt(1) == 1;

		} catch (final SQLException e) {
			log(e.getMessage());
			// swallow
		} finally {
			close(rs);
			close(statement);
		}
		return exists;
	}

	/**
	 * Returns the stored hash for an exact username match, or null when there is no row or the
	 * query fails.
	 */
	protected String retrievePassword(Connection connection,
			final String username) {
		String password = null;

		ResultSet rs = null;
		PreparedStatement ps = null;
		try {
			ps = connection.prepareStatement(RETRIEVE_PASSWORD);
			ps.setString(1, username);
			rs = ps.executeQuery();
			if (rs.next()) {
				password = rs.getString("Password");
			}
		} catch (SQLException e) {
			log(e.toString());
		} finally {
			close(rs);
			close(ps);
		}

		return password;
	}

	/**
	 * This class is used to keep track of <password entry, attribute
	 * name> relationship Entry is an entry in EntityAttributes table
	 */
	protected static class PasswordHistoryEntry {
		/**
		 * Stored hash from the Value column of an EntityAttributes row.
		 */
		String password;
		/**
		 * Full attribute name, for example "password2"; getIndex relies on the "password" prefix.
		 */
		String attributeName;

		/**
		 * Strips the "password" prefix, so "password2" yields "2", which then names the matching
		 * "salt2" and "encryptionAlgorithm2" rows.
		 */
		public String getIndex() {
			return attributeName.substring("password".length());
		}

		public String getPassword() {
			return password;
		}
	}

	/**
	 * Overwrites one history slot in place: the password, salt and encryption class rows that
	 * share the slot's index all receive new values and one shared timestamp.
	 */
	private void replacePasswordHistoryEntry(Connection connection,
			String username, String encryptedPassword, String salt,
			PasswordHistoryEntry pass) throws SQLException {
		PreparedStatement statement = null;
		// One timestamp for all three rows keeps them in the same position when each attribute
		// family is later sorted by time.
		Timestamp currentTime = new Timestamp((Calendar.getInstance().getTimeInMillis()));
		String index = pass.getIndex();
		try {
			statement = connection.prepareStatement(UPDATE_ENTITY_ATTRIBUTES);
			
			//update password
			statement.setString(1, encryptedPassword);
			statement.setTimestamp(2, currentTime);
			statement.setString(3, username);
			statement.setString(4, "password" + index);
			// Statement parameters are rebound and the same prepared statement runs again for each
			// of the three attribute rows.
			statement.executeUpdate();

			//update salt
			statement.setString(1, salt);
			statement.setTimestamp(2, currentTime);
			statement.setString(3, username);
			statement.setString(4, "salt"+index);
			statement.executeUpdate();

			//update encryption algorithm
			statement.setString(1, encryptionAlgorithmClassName);
			statement.setTimestamp(2, currentTime);
			statement.setString(3, username);
			statement.setString(4, "encryptionAlgorithm"+index);
			statement.executeUpdate();
				
		} catch (SQLException e) {
			log(e.getMessage());
			// Logged and rethrown, so changePassword abandons the change and the new password is
			// not written.
			throw e;
		} finally {
			close(statement);
		}
	}

	/**
	 * Inserts a new history slot as three rows ("passwordN", "saltN", "encryptionAlgorithmN")
	 * sharing one timestamp; N is the index chosen by changePassword.
	 */
	private void addNewPasswordHistoryEntry(Connection connection,
			String username, String password,String salt, int index) throws Exception {
		PreparedStatement statement = null;
		Timestamp currentTime = new Timestamp((Calendar.getInstance().getTimeInMillis()));
		try {
			statement = connection.prepareStatement(INSERT_ENTITY_ATTRIBUTES);

			//insert new password
			statement.setString(1, username);
			statement.setString(2, "password" + index);
			statement.setString(3, password);
			statement.setTimestamp(4, currentTime);
			statement.executeUpdate();

			//insert new salt
			statement.setString(1, username);
			statement.setString(2, "salt" + index);
			statement.setString(3, salt);
			statement.setTimestamp(4, currentTime);
			statement.executeUpdate();

			//insert new password algorithm
			statement.setString(1, username);
			statement.setString(2, "encryptionAlgorithm" + index);
			statement.setString(3, encryptionAlgorithmClassName);
			statement.setTimestamp(4, currentTime);
			statement.executeUpdate();

		} catch (SQLException e) {
			log(e.getMessage());
			throw e;
		} finally {
			close(statement);
		}
	}

	/**
	 * Extract all password history entries from attributes table. The list is sorted
	 * by order of last use
	 */
	protected List<PasswordHistoryEntry> extractPasswords(Connection connection,
			String username) {

		// Loads every "password%" attribute of the agent, oldest timestamp first. A query error is
		// logged and gives an empty or partial list.
		List<PasswordHistoryEntry> passwords = new ArrayList<PasswordHistoryEntry>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			statement = connection.prepareStatement(SELECT_ENTITY_PASSWORD_ATTRIBUTES);

			statement.setString(1, username);
			rs = statement.executeQuery();
			while (rs.next()) {
				PasswordHistoryEntry entry = new PasswordHistoryEntry();
				entry.password = rs.getString("VALUE");
				entry.attributeName = rs.getString("ATTRIBUTE");
				passwords.add(entry);
			}

		} catch (SQLException e) {
			log(e.getMessage());
			// swallow
		} finally {
			close(rs);
			close(statement);
		}

		return passwords;
	}

	/**
	 * Extract all salts <String> from attributes table. The list is sorted by
	 * order of last use
	 */
	protected List<String> extractSalts(Connection connection, String username) {

		// Same order as extractPasswords, so the salt at each position belongs to the hash at the
		// same position when their timestamps were written together.
		List<String> salts = new ArrayList<String>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			statement = connection.prepareStatement(SELECT_ENTITY_SALT_ATTRIBUTES);

			statement.setString(1, username);
			rs = statement.executeQuery();
			while (rs.next()) {
				salts.add(rs.getString("VALUE"));
			}

		} catch (SQLException e) {
			log(e.getMessage());
			// swallow
		} finally {
			close(rs);
			close(statement);
		}

		return salts;
	}

	/**
	 * Extract all EncryptionAlgo <String> from attributes table. The list is sorted
	 * by order of last use
	 */
	protected List<String> extractEncryptAlgos(Connection connection, String username) {

		// Reads "Encryption_Classname%" attributes in timestamp order; a query error is logged and
		// gives an empty or partial list.
		List<String> encryptAlgos = new ArrayList<String>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			statement = connection.prepareStatement(SELECT_ENTITY_ENCRYPTALGO_ATTRIBUTES);

			statement.setString(1, username);
			rs = statement.executeQuery();
			while (rs.next()) {
				encryptAlgos.add(rs.getString("VALUE"));
			}

		} catch (SQLException e) {
			log(e.getMessage());
			// swallow
		} finally {
			close(rs);
			close(statement);
		}

		return encryptAlgos;
	}

	@Override
	public int getMaxConcurrentSessions(final String username) {
		// Starts at 1 and is replaced by AllowConcurrent only when a row's trimmed name equals the
		// supplied name exactly. Query or connection errors are logged, and the default is
		// returned.
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet set = null;
		int maxConcurrentSessions = 1;
		try {
			connection = getConnection();
			st = connection.prepareStatement("SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UserName = ?");
			st.setString(1, username);
			set = st.executeQuery();
			while (set.next()) {
				String uname = set.getString("UserName");
				if (uname.trim().equals(username)) {
					maxConcurrentSessions = set.getInt("AllowConcurrent");
				}

			}

		} catch (final SQLException e) {
			log(e.toString());
		} catch (SecurityStoreException e) {
			log(e.toString());
		} finally {
			close(set);
			close(st);
			close(connection);
		}
		return maxConcurrentSessions;
	}


	@Override
	public int getGrace(final String username) {
		// Returns grace logins left: maxGraceLogins minus the used count. With a limit of 3 and
		// one used, it returns 2. It returns 0 for an unknown user or on any exception, and
		// getUser may disable a dormant account on the way.
		int grace = 0;
		
		try {
			RuntimeUser runtimeUser = this.getUser(username);
			if (runtimeUser != null){
				grace = this.maxGraceLogins - runtimeUser.grace;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return grace;
	}

	@Override
	public int getFailedLogin(final String username) {
		// Returns failures left before disabling: maxFailedLogins minus stored failures. With a
		// limit of 3 and one failure, it returns 2; it returns 0 for an unknown user or on error.
		int failedLogin = 0;

		try {
			RuntimeUser runtimeUser = this.getUser(username);
			if (runtimeUser != null){
				failedLogin = this.maxFailedLogins - runtimeUser.loginFailures;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return failedLogin;
	}

	@Override
	public List<String> listGroups() throws SecurityStoreException {

		// Names of every group, in whatever order the database returns them.
		List<String> groupList = new ArrayList<String>();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			connection = getConnection();
			String query = "SELECT Name FROM AgentGroup";
			statement = connection.prepareStatement(query);
			rs = statement.executeQuery();
			while (rs.next()) {
				groupList.add(rs.getString("Name"));
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return groupList;
	}

	@Override
	public List<String> listGroupsForAgent(final String username) throws SecurityStoreException{
		// Lists only the agent's direct groups; groups reached through SubGroup nesting are not
		// included.
		List<String> groupList = new ArrayList<String>();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			connection = getConnection();
			// Agent_ID holds the username and Group_ID the group's numeric ID; the unqualified ID
			// refers to AgentGroup.
			String query = "SELECT Name FROM  MemberOfGroup, AgentGroup WHERE Group_ID = ID AND Agent_ID = ?";
			statement = connection.prepareStatement(query);
			statement.setString(1, username);
			rs = statement.executeQuery();
			while (rs.next()) {
				String groupName = rs.getString("Name");
				// Rows with a null group name are left out of the list.
				if(groupName!=null){
					groupList.add(groupName);
				}
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return groupList;
	}

	@Override
	public List<String> listAgentsForGroup(final String groupname) throws SecurityStoreException{
		// Exact group-name match, joined through MemberOfGroup; direct members only.
		List<String> agentList = new ArrayList<String>();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			final String query = "SELECT USERNAME FROM MEMBEROFGROUP, AGENT, AGENTGROUP WHERE AGENT_ID = USERNAME AND AGENTGROUP.NAME = ? AND MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID";
			connection = this.getConnection();

			statement = connection.prepareStatement(query);
			statement.setString(1, groupname);
			rs = statement.executeQuery();
			while (rs.next()) {
				agentList.add(rs.getString("USERNAME"));
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}

		return agentList;
	}

	@Override
	public String getFullName(final String username) throws SecurityStoreException {
		// Returns "" when no row matches; if several rows match, the last one read wins.
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet set = null;
		String fullName = "";
		try {
			connection = getConnection();
			st = connection.prepareStatement("SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UserName = ?");
			st.setString(1, username);
			set = st.executeQuery();
			while (set.next()) {
				fullName = set.getString("FullName");
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(set);
			close(st);
			close(connection);
		}
		return fullName;
	}

	/**
	 * Caches each user's direct group names for isCallerInRole. It is cleared as a whole by
	 * removeAgent, updateGroup, removeGroup and the membership-removal methods, not per user.
	 */
	protected final Map<String,List<String>> roles = Collections.synchronizedMap(new HashMap<String,List<String>>());

	@Override
	public boolean isCallerInRole(final String username, final String role) throws UnsupportedOperationException {
		// The first call for a user loads and caches the group list; later calls answer from
		// memory until the cache is cleared.
		boolean result = false;	
		List<String> theRoles = roles.get(username);
		if (theRoles == null) {
			try {
				theRoles = listGroupsForAgent(username);
				// Stored only after a successful load; on failure nothing is cached, so the next
				// call queries again.
				roles.put(username, theRoles); // cache the roles
			} catch (SecurityStoreException sqle) {
				log("Cannot get roles for "+username);
				log(sqle.getMessage());
			}
		}
		// A failed load leaves theRoles null and the answer false.
		if (theRoles != null)
			result = theRoles.contains(role);
		return result;
	}

	@Override
	public boolean matchesIdentity(final String username, final String identity)
			throws UnsupportedOperationException {
		// Plain case-sensitive equality, whatever caseSensitiveLogin says.
		return username.equals(identity);
	}

	/*
	 * The following methods implement the ISecurityStoreV2 interface.
	 */

	@Override
	public void addAgent(final RuntimeUser user) throws SecurityStoreException {

		// Checks run in order: minimum length (a null password also fails here), minimum digit
		// count, then the optional mixed-character rule. Each failure throws with its own message
		// before any database work.
		Connection connection = null;
		PreparedStatement st = null;
		if(user.password != null && user.password.length() >= minPassLength){
			if(getNonAlphaCount(user.password)>= minPassNonAlpha){
				if(!this.mixedAlphaNumeric || JDBCPasswordValidator.isMixedAlphaNumericPassword(user.password)){
					try {
						connection = getConnection();
						st = connection.prepareStatement(ADD_AGENT);
						st.setString(1, user.username);
						
						// Each new agent gets its own random salt; the hash below is the iterated
						// salted form.
						String salt = this.generateSalt();
						String encryptedPassword = this.encryptUserPassword(salt, user.password);
						st.setString(2, encryptedPassword);
						st.setString(3, user.fullname);
						// Expires and Created must be non-null, since their getTime values are
						// read directly.
						st.setDate(4, new java.sql.Date(user.expires.getTime()));
						// Person_ID and Connecton are always written as 1.
						st.setInt(5, 1);

						st.setInt(6, 1);
						st.setString(7, (user.disabled ? "yes" : "no"));
						st.setInt(8, user.grace);
						st.setTimestamp(9, new Timestamp(user.created.getTime()));
						st.setInt(10, user.allowsConcurrentSessions);
						st.setString(11, (user.consistentIPOnly ? "yes" : "no"));
						// A new account starts with no login failures.
						st.setInt(12, 0);
						st.setString(13, salt);
						// Records which hashing class produced the stored hash.
						st.setString(14, this.encryptionAlgorithmClassName);
						
						st.executeUpdate();
					} catch (final SQLException e) {
						throw new SecurityStoreException(e);
					} finally {
						close(st);
						close(connection);
					}
				}else{
					throw new SecurityStoreException("Password must contain a mixture of Alphanumeric characters.");
				}
			}else{
				throw new SecurityStoreException("Password contains insufficient numeric characters.");
			}
		}else{
			throw new SecurityStoreException("Password does not match the minimum length required.");
		}
		
	}
	
	/**
	 * Gives the password a new salt, stores the iterated salted hash and keeps the supplied
	 * expiry. Returns executeChangePassword's code: 1, -2 or 0.
	 */
	protected int reencryptPassword(Connection connection, String username, String password, Date expiryDate){
		String salt = this.generateSalt();
		String encryptedPassword = this.encryptUserPassword(salt, password);
		return executeChangePassword(connection, username, encryptedPassword, salt, expiryDate);		
	}
	
	/**
	 * Counts only decimal digits. "abc12" gives 2, and "ab!c" gives 0 because punctuation is not
	 * counted.
	 */
	private int getNonAlphaCount(String value){
		int count  = 0;
		for(int i = 0; i < value.length(); i++){
			count = Character.isDigit(value.charAt(i)) ? count + 1: count;	
		}
		return count;
	}
	
	@Override
	public void updateAgent(final RuntimeUser user) throws SecurityStoreException {
		// Writes every editable column from the supplied user, reading the stored values first
		// only to notice re-enabling.
		Connection connection = null;
		PreparedStatement st = null;
		RuntimeUser currentUserValues = null;
		try {
			connection = getConnection();
			try{
				// getUser can itself disable a dormant account, so the stored state read here
				// already reflects dormancy.
				currentUserValues = this.getUser(user.username);
			}catch(Exception e){
				throw new SecurityStoreException(e);
			}
			
			st = connection.prepareStatement(UPDATE_AGENT);
			st.setString(1, user.fullname);
			st.setDate(2, new java.sql.Date(user.expires.getTime()));
			st.setInt(3, 1);

			st.setString(4, (user.disabled ? "yes" : "no"));
			st.setInt(5, user.grace);
			st.setTimestamp(6, new Timestamp(user.created.getTime()));
			st.setInt(7, user.allowsConcurrentSessions);
			st.setString(8, (user.consistentIPOnly ? "yes" : "no"));
			// Moving from disabled to enabled clears the failure count and sets the last login to
			// now, so the next login does not fail the dormancy check again straight away. The
			// passed-in user object is changed as well.
			if(currentUserValues.disabled && !user.disabled){
				user.loginFailures = 0;
				user.lastLoggedIn = new java.sql.Date(System.currentTimeMillis());
			}
			st.setInt(9, user.loginFailures);
			// A missing last-login date is replaced with now, both in the row and on the passed-in
			// object.
			if(user.lastLoggedIn == null){
				user.lastLoggedIn = new java.sql.Date(System.currentTimeMillis());
			}
			st.setDate(10, new java.sql.Date(user.lastLoggedIn.getTime()));			
			st.setString(11, user.username);
			st.executeUpdate();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}

	}

	@Override
	public void removeAgent(final RuntimeUser user) throws SecurityStoreException{
		// Deletes the Agent row, then its group memberships, then its attributes (history rows
		// included) on one connection. Each statement is closed before the variable is reused.
		Connection connection = null;
		PreparedStatement st = null;

		try {
			connection = getConnection();
			st = connection.prepareStatement(DELETE_AGENT);
			st.setString(1, user.username);
			st.executeUpdate();
			this.close(st);			
			st = connection.prepareStatement(DELETE_MEMBER_OF_GROUP);			
			st.setString(1, user.username);
			st.executeUpdate();
			this.close(st);	
			// Memberships have just been removed, so every cached role list is dropped.
			roles.clear();
			st = connection.prepareStatement(DELETE_ENTITY_ATTRIBUTES);			
			st.setString(1, user.username);
			st.executeUpdate();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}

	}

	@Override
	public void addGroup(RuntimeGroup group) throws SecurityStoreException{

		// Inserts one AgentGroup row; a negative ID asks for the next free ID.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			String sql = "INSERT INTO AgentGroup (ID, Name, Description, Master) VALUES (?, ?, ?, ?)";
			st = connection.prepareStatement(sql);
			// getNextGroupID runs on its own connection and returns MAX(ID) + 1.
			if (group.ID < 0)
				st.setInt(1, this.getNextGroupID());
			else
				st.setInt(1, group.ID);
			st.setString(2, group.groupname);
			st.setString(3, group.description);
			// A null master is bound as SQL NULL of type VARCHAR.
			if (group.master == null)
				st.setNull(4, Types.VARCHAR);
			else
				st.setString(4, group.master);
			st.executeUpdate();

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void updateGroup(RuntimeGroup group) throws SecurityStoreException {
		// Finds the group by ID, so the name can change. Cached role lists hold names, hence the
		// cache clear after the update.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();
			String sql = "UPDATE AgentGroup SET Name = ?, Description = ?, Master = ? WHERE ID = ?";
			st = connection.prepareStatement(sql);
			st.setString(1, group.groupname);
			st.setString(2, group.description);
			if (group.master == null)
				st.setNull(3, Types.VARCHAR);
			else
				st.setString(3, group.master);
			st.setInt(4, group.ID);

			st.executeUpdate();
			roles.clear();

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeGroup(RuntimeGroup group) throws SecurityStoreException {
		// Deletes the group's memberships first, then every SubGroup link where it is parent or
		// child, and finally the group row, so no link row still names the removed ID.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			String sql = "DELETE FROM MemberOfGroup WHERE Group_ID = ?";
			st = connection.prepareStatement(sql);
			st.setInt(1, group.ID);
			st.executeUpdate();
			this.close(st);

			roles.clear();
			// Both directions are removed: links to the group's children and links from its
			// parents.
			sql = "DELETE FROM SubGroup WHERE Parent_ID = ? OR Child_ID  = ?";
			st = connection.prepareStatement(sql);
			st.setInt(1, group.ID);
			st.setInt(2, group.ID);
			st.executeUpdate();
			this.close(st);

			sql = "DELETE FROM AgentGroup WHERE ID = ?";
			st = connection.prepareStatement(sql);
			st.setInt(1, group.ID);
			st.executeUpdate();

			this.close(st);
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}

	}

	@Override
	public void addAgentToGroup(RuntimeUser user, RuntimeGroup group) throws SecurityStoreException {
		// Adds one membership row of username and group ID.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			final String query = "INSERT INTO MemberOfGroup (Agent_ID, Group_ID) VALUES (?,?)";
			st = connection.prepareStatement(query);
			st.setString(1, user.username);
			st.setInt(2, group.ID);
			st.executeUpdate();

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeAgentFromGroup(RuntimeUser user, RuntimeGroup group) throws SecurityStoreException {
		// Removes one membership row and then empties the whole role cache.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			final String query = "DELETE FROM MemberOfGroup WHERE Agent_ID = ? AND Group_ID = ? ";

			st = connection.prepareStatement(query);
			st.setString(1, user.username);
			st.setInt(2, group.ID);
			st.executeUpdate();
			roles.clear();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeAgentFromAllGroups(final RuntimeUser user) throws SecurityStoreException {
		// Deletes every membership of the agent, then empties the whole role cache.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			final String query = "DELETE FROM MemberOfGroup WHERE Agent_ID = ?";

			st = connection.prepareStatement(query);
			st.setString(1, user.username);
			st.executeUpdate();
			roles.clear();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}

	}

	@Override
	public void addGroupAsSubGroup(final RuntimeGroup subGroup,
			final RuntimeGroup parentGroup) throws SecurityStoreException {
		// Parent ID is bound first and child ID second, matching INSERT_SUBGROUP.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			st = connection.prepareStatement(INSERT_SUBGROUP);
			st.setInt(1, parentGroup.ID);
			st.setInt(2, subGroup.ID);
			st.executeUpdate();

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeGroupAsSubGroup(final RuntimeGroup subGroup,
			final RuntimeGroup parentGroup) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();

			st = connection.prepareStatement(DELETE_SUBGROUP);

			st.setInt(1, parentGroup.ID);
			st.setInt(2, subGroup.ID);
			st.executeUpdate();

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeMasterFromAllGroups(final String master) throws SecurityStoreException {
		// Sets Master to NULL on every group whose Master equals the given name.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();
			final String query = "UPDATE AgentGroup SET Master = ? WHERE Master = ?";
			st = connection.prepareStatement(query);
			st.setNull(1, Types.VARCHAR);
			st.setString(2, master);
			st.executeUpdate();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public List<String> listAgents() throws SecurityStoreException {

		// All usernames, in whatever order the database returns them.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		final List<String> agentList = new ArrayList<String>();

		try {
			final String query = "SELECT UserName FROM Agent";
			connection = getConnection();
			statement = connection.prepareStatement(query);
			rs = statement.executeQuery();
			while (rs.next()) {
				agentList.add(rs.getString("UserName"));
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}

		return agentList;
	}

	@Override
	public String getMaster(String groupName) throws SecurityStoreException {
		// Returns null both when no group has the name and when its Master column is NULL.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		String master = null;
		try {
			connection = getConnection();
			final String query = "SELECT Master FROM AgentGroup WHERE Name = ?";
			statement = connection.prepareStatement(query);
			statement.setString(1, groupName);
			rs = statement.executeQuery();
			if(rs.next())
				master = rs.getString("Master");
		} catch (SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return master;
	}
	
	@Override
	public boolean isAgent(String userName) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			connection = getConnection();
			final String query = "SELECT Username FROM Agent WHERE UserName = ?";
			statement = connection.prepareStatement(query);
			statement.setString(1, userName);
			rs = statement.executeQuery();
			// True when at least one row has exactly this username.
			boolean isAgent = rs.next();
			return isAgent;
		} catch (SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
	}

	@Override
	public boolean isGroup(String groupName) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			connection = getConnection();
			final String query = "SELECT Name FROM AgentGroup WHERE Name = ?";
			statement = connection.prepareStatement(query);
			statement.setString(1, groupName);
			rs = statement.executeQuery();
			// True when at least one group has exactly this name.
			boolean isGroup = rs.next();
			return isGroup;
		} catch (SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
	}
	
	@Override
	public void addAgentToGroups(RuntimeUser user) throws SecurityStoreException {
		// One prepared statement serves every group in addedGroups; parameters are cleared and
		// rebound each time.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();
			final String sql = "INSERT INTO MemberOfGroup (Agent_ID, Group_ID) VALUES (?, ?)";
			st = connection.prepareStatement(sql);
			for(int i=0; i< user.addedGroups.size(); i++){
				RuntimeGroup runtimeGroup = user.addedGroups.elementAt(i);
				st.clearParameters();
				st.setString(1, user.username);
				st.setInt(2, runtimeGroup.ID);
				st.executeUpdate();
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void removeAgentFromGroups(RuntimeUser user) throws SecurityStoreException {
		// Deletes one membership row for each entry in removedGroups, then empties the role cache.
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();
			final String sql = "DELETE FROM MemberOfGroup WHERE Agent_ID = ? AND Group_ID = ?";
			st = connection.prepareStatement(sql);
			for (int i=0; i < user.removedGroups.size(); i++){
				RuntimeGroup runtimeGroup = user.removedGroups.elementAt(i);
				st.clearParameters();
				st.setString(1, user.username);
				st.setInt(2, runtimeGroup.ID);
				st.executeUpdate();
			}
			roles.clear();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}

	@Override
	public void addGroupAsSubGroup(RuntimeGroup group) throws SecurityStoreException{
		// With nothing in addedGroups, no connection is opened.
		int numAddedGroups = group.addedGroups.size();
		if (numAddedGroups > 0){
			Connection connection = null;
			PreparedStatement st = null;
			try {
				connection = getConnection();
				String sql = "INSERT INTO SubGroup (Parent_ID, Child_ID) VALUES (?, ?)";
				st = connection.prepareStatement(sql);
				for (int i =0; i < group.addedGroups.size(); i ++ ){
					RuntimeGroup groupToAdd = group.addedGroups.elementAt(i);
					// A group is never linked as its own subgroup; that entry is skipped.
					if (groupToAdd.ID != group.ID){
						st.clearParameters();
						st.setInt(1, group.ID);
						st.setInt(2, groupToAdd.ID);
						st.executeUpdate();
					}
				}
			} catch (final SQLException e) {
				throw new SecurityStoreException(e);
			} finally {
				close(st);
				close(connection);
			}	
		}
	}

	@Override
	public void removeGroupAsSubGroup(RuntimeGroup group) throws SecurityStoreException{
		// Deletes one parent–child link for each entry in removedGroups, with this group as the
		// parent.
		Connection connection = null;
		PreparedStatement st = null;

		try {
			connection = getConnection();
			String sql = "DELETE FROM SubGroup WHERE PARENT_ID = ? AND CHILD_ID = ?";
			st = connection.prepareStatement(sql);
			for (int i=0; i< group.removedGroups.size(); i++){
				RuntimeGroup groupToRemoveFrom = group.removedGroups.elementAt(i);
				st.clearParameters();
				st.setInt(1, group.ID);
				st.setInt(2, groupToRemoveFrom.ID);
				st.executeUpdate();
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}
	
	@Override
	public void addAgentToGroups(RuntimeGroup group) throws Exception{
		// Inserts a membership row into this group for each agent in addedAgents; with none, no
		// connection is opened.
		int numberOfAgents = group.addedAgents.size();
		if(numberOfAgents > 0){
			Connection connection = null;
			PreparedStatement st = null;
			try {
				connection = getConnection();
				final String sql = "INSERT INTO MemberOfGroup (Agent_ID, Group_ID) VALUES (?, ?)";
				st = connection.prepareStatement(sql);
				for (int i=0; i < group.addedAgents.size(); i++){
					RuntimeUser runtimeUser = group.addedAgents.elementAt(i);
					st.clearParameters();
					st.setString(1, runtimeUser.username);
					st.setInt(2, group.ID);
					st.executeUpdate();
				}
			} catch (SQLException e) {
				throw new SecurityStoreException(e);
			} finally {
				close(st);
				close(connection);
			}
		}
	}

	@Override
	public void removeAgentsFromGroup(RuntimeGroup group) throws SecurityStoreException{
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = getConnection();
			// The group's numeric ID is written into the SQL text, so only the username is bound
			// inside the loop.
			final String sql = "DELETE FROM MemberOfGroup WHERE Agent_ID = ? AND Group_ID = " + group.ID;
			st = connection.prepareStatement(sql);
			for (int i=0; i< group.removedAgents.size(); i++){
				RuntimeUser runtimeUser = group.removedAgents.elementAt(i);
				st.clearParameters();
				st.setString(1, runtimeUser.username);
				st.executeUpdate();
			}
			roles.clear();
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}
	
	@Override
	public List<RuntimeUser> getAgentsForGroup(final RuntimeGroup group) throws SecurityStoreException {
		// Loads full agent rows for the group's direct members.
		Connection connection = null;
		PreparedStatement agentGroupStatement = null;
		ResultSet agentGroupResult = null;
		final ArrayList<RuntimeUser> users = new ArrayList<RuntimeUser>();
		try {
			connection = this.getConnection();
			final String agentGroup = "SELECT AGENT.* FROM AGENT, MEMBEROFGROUP WHERE AGENT.USERNAME = MEMBEROFGROUP.AGENT_ID AND MEMBEROFGROUP.GROUP_ID = ?";
			agentGroupStatement = connection.prepareStatement(agentGroup);
			agentGroupStatement.setInt(1, group.ID);
			agentGroupResult = agentGroupStatement.executeQuery();
			while (agentGroupResult.next()) {
				RuntimeUser user = convertToRuntimeUser(agentGroupResult);
				// The dormancy check can disable the account in the database while the list is
				// being read.
				if (isAccountDormant(user.username, connection, agentGroupResult))
					user.disabled = true;
				users.add(user);
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(agentGroupResult);
			close(agentGroupStatement);
			close(connection);

		}
		return users;
	}
	
	@Override
	public List<RuntimeUser> getAgentObjects() throws SecurityStoreException {
		// Builds all agents and all groups once, then attaches each membership row to the matching
		// agent's memberOf list.
		PreparedStatement agentGroupStatement = null;
		ResultSet agentGroupResult = null;
		Connection connection = null;
		Map<String, RuntimeUser> users = null;  //<UserName, RuntimeUser>
		Map<Integer, RuntimeGroup> groups = null; //<GroupID, RuntimeGroup>
		try {
			connection = this.getConnection();
			users = this.fetchAllAgents(connection);
			groups = this.fetchAllGroups(connection);
			final String agentGroup = "SELECT AGENT_ID, GROUP_ID FROM MemberOfGroup";
			agentGroupStatement = connection.prepareStatement(agentGroup);
			agentGroupResult = agentGroupStatement.executeQuery();
			while (agentGroupResult.next()) {
				// find groups of the user
				int groupID = agentGroupResult.getInt("GROUP_ID");
				String agentID = agentGroupResult.getString("AGENT_ID");
				RuntimeUser user = users.get(agentID);
				RuntimeGroup group = groups.get(groupID);
				// Membership rows that name a missing agent or group are skipped.
				if(user !=null && group !=null){
					user.memberOf.add(group);
				}
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(agentGroupResult);
			close(agentGroupStatement);
			close(connection);

		}
		// Users without memberships are still returned, with an empty memberOf; these objects skip
		// the dormancy check.
		return new ArrayList<RuntimeUser>(users.values());
	}

	@Override
	public List<RuntimeGroup> getGroupObjects() throws SecurityStoreException {
		// Builds one object per group and links them through their agents and subgroups lists, so
		// a subgroup in a parent's list is the same instance returned at the top level.
		PreparedStatement agentGroupStatement = null;
		PreparedStatement subgroupStatement = null;
		ResultSet agentGroupResult = null;
		ResultSet subGroupResult = null;
		Connection connection = null;
		Map<String, RuntimeUser> users = null;  //<UserName, RuntimeUser>
		Map<Integer, RuntimeGroup> groups = null; //<GroupID, RuntimeGroup>
		try {
			connection = this.getConnection();
			users = fetchAllAgents(connection);
			groups = this.fetchAllGroups(connection);
			
			final String agentGroup = "SELECT AGENT_ID, GROUP_ID FROM MemberOfGroup";
			agentGroupStatement = connection.prepareStatement(agentGroup);
			agentGroupResult = agentGroupStatement.executeQuery();
			while (agentGroupResult.next()) {
				int groupID = agentGroupResult.getInt("GROUP_ID");
				String agentID = agentGroupResult.getString("AGENT_ID");
				RuntimeUser user = users.get(agentID);
				RuntimeGroup group = groups.get(groupID);
				if(user !=null && group!=null){
					// Each agent instance is shared by every group it belongs to.
					group.agents.add(user);
				}
			}
			
			
			final String subGroupSql = "SELECT PARENT_ID, CHILD_ID FROM SubGroup";
			subgroupStatement = connection.prepareStatement(subGroupSql);
			subGroupResult = subgroupStatement.executeQuery();
			while (subGroupResult.next()) {
				int parentID = subGroupResult.getInt("PARENT_ID");
				int childID = subGroupResult.getInt("CHILD_ID");
				RuntimeGroup group = groups.get(parentID);
				RuntimeGroup subGroup = groups.get(childID);
				// Links naming an unknown parent or child ID are skipped.
				if(group !=null && subGroup != null){
					group.subgroups.add(subGroup);
				}
			}
			
			return new ArrayList<RuntimeGroup>(groups.values());
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(agentGroupResult);
			close(subGroupResult);
			close(agentGroupStatement);
			close(subgroupStatement);
			close(connection);

		}
	}
	
	/**
	 * Keyed by username; if two rows share a name, the later one replaces the earlier. The caller
	 * owns the connection, and only the statement and result set are closed here.
	 */
	private Map<String, RuntimeUser> fetchAllAgents(Connection connection) throws SQLException{
		PreparedStatement st = null;
		ResultSet set = null;
		
		Map<String, RuntimeUser> users = new HashMap<String, RuntimeUser>();
		try{
			st = connection.prepareStatement(SELECT_ALL_AGENTS_SQL);
			set = st.executeQuery();
			while (set.next()) {
				RuntimeUser user = convertToRuntimeUser(set);
				users.put(user.username, user);
			}
		}finally{
			this.close(set);
			this.close(st);
		}
		
		return users;
	}

	/**
	 * Keyed by group ID; the caller's connection stays open.
	 */
	private Map<Integer, RuntimeGroup> fetchAllGroups(Connection connection) throws SQLException{
		PreparedStatement groupsStatement = null;
		ResultSet set = null;
		Map<Integer, RuntimeGroup> groups = new HashMap<Integer, RuntimeGroup>();
		try{
			groupsStatement = connection.prepareStatement(SELECT_ALL_GROUPS_SQL);
			set = groupsStatement.executeQuery();
			while (set.next()) {
				RuntimeGroup group = convertToRuntimeGroup(set);
				groups.put(group.ID, group);
			}
		} finally {
			this.close(set);
			this.close(groupsStatement);
		}
		return groups;
	}
	
	@Override
	public int getNextGroupID() throws SecurityStoreException {
		// Returns MAX(ID) + 1. With IDs up to 41 that is 42; on an empty table MAX is NULL, getInt
		// reads it as 0, and 1 is returned.
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet result = null;
		try{
			connection = getConnection();
			final String sql = "SELECT MAX(ID) from AgentGroup";
			st = connection.prepareStatement(sql);
			result = st.executeQuery();
			// An aggregate always yields one row, so the result of next is not checked.
			result.next();
			int id = result.getInt(1);
			return (id + 1);
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			this.close(result);
			this.close(st);
			this.close(connection);
		}
	}

	@Override
	public void updateMaster(RuntimeGroup group) throws SecurityStoreException {
		// Points every group whose Master is the old group name at the new name, so masters follow
		// a renamed group.
		Connection connection = null;
		PreparedStatement st = null;
		try{
			connection = getConnection();
			final String sql = "UPDATE AgentGroup SET Master = ? WHERE Master = ?";
			st = connection.prepareStatement(sql);
			st.setString(1, group.groupname);
			st.setString(2, group.previousGroupname);
			st.executeUpdate();
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			this.close(st);
			this.close(connection);
		}
	}

	@Override
	public List<String> listSubgroupsForGroup(String groupName) throws SecurityStoreException {
		// Names of the group's direct children only.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		final String query = "SELECT Name FROM AgentGroup WHERE ID IN (SELECT Child_ID FROM AgentGroup, SubGroup WHERE ID = Parent_ID AND Name = ?)";
		List<String> subgroupNames = new ArrayList<String>();
		try{
			connection = this.getConnection();
			statement = connection.prepareStatement(query);
			statement.setString(1, groupName);
			resultSet = statement.executeQuery();
			while(resultSet.next()){
				subgroupNames.add(resultSet.getString("Name"));
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}
		return subgroupNames;
	}
	
	/**
	 * Direct children of the named group as full rows for convertToRuntimeGroup.
	 */
	private final String SELECT_SUBGROUPS = "SELECT " + AGENTGROUP_COLUMNS + " FROM AgentGroup WHERE ID IN (SELECT Child_ID FROM AgentGroup, SubGroup WHERE ID = Parent_ID AND Name = ?)";
	
	/**
	 * Collects every descendant of the named group, depth first, over one shared connection.
	 */
	public List<RuntimeGroup> listAllSubgroupsForGroup(String groupName) throws SecurityStoreException {
		
		Connection connection = null;		
		List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();
		try{
			connection = this.getConnection();
			this.listSubgroups(connection, groups, groupName);
		}finally{
			close(connection);
		}
		
		return groups;
	}
	
	/**
	 * Adds the direct children, then recurses into each by name. The SubGroup links must form no
	 * cycle, since nothing records groups already visited, and a group reached through two parents
	 * is added twice.
	 */
	private void listSubgroups(Connection connection, List<RuntimeGroup> groups, final String groupName) throws SecurityStoreException{
		List<RuntimeGroup> subgroups = this.listSubgroups(connection, groupName);	
		
		groups.addAll(subgroups);
		
		for(int i = 0; i < subgroups.size(); i++){
			RuntimeGroup group = subgroups.get(i);
			listSubgroups(connection, groups, group.groupname);
		}
			
	}
	
	/**
	 * Runs on the caller's connection and closes only its own statement and result set.
	 */
	private List<RuntimeGroup> listSubgroups(Connection connection, String groupName)  throws SecurityStoreException{
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		List<RuntimeGroup> subggroups = new ArrayList<RuntimeGroup>();		
		try{
			statement = connection.prepareStatement(SELECT_SUBGROUPS);
			statement.setString(1, groupName);
			resultSet = statement.executeQuery();
			while(resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				subggroups.add(group);
			}			
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
		}
		return subggroups;		
	}

	@Override
	public void repairSecurityStore() throws SecurityStoreException {
		// Always throws; this store offers no repair.
		throw new SecurityStoreException("Unsupported operation");
	}

	/**
	 * Inserts one attribute row with an explicit column list and the caller's timestamp.
	 */
	private void addEntityAttribute(String name, String type, String attribute, String value, long timestamp) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		
		try{
			connection = getConnection();
			final String query = "INSERT INTO EntityAttributes (Entity, Type, Attribute, Value, TimeStamp) VALUES (?,?,?,?,?)";
			st = connection.prepareStatement(query);
			st.setString(1, name);
			st.setString(2, type);
			st.setString(3, attribute);
			st.setString(4, value);
			st.setTimestamp(5, new Timestamp(timestamp));
			
			st.executeUpdate();
		}catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
		
	}
	
	/**
	 * Deletes rows matching entity, type and attribute name.
	 */
	private void removeEntityAttribute(String name, String type, String attribute) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		
		try{
			connection = getConnection();
			final String query = "DELETE FROM EntityAttributes WHERE Entity = ? AND Type = ? AND Attribute = ?";
			st = connection.prepareStatement(query);
			st.setString(1, name);
			st.setString(2, type);
			st.setString(3, attribute);
			st.executeUpdate();
		}catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}

	}
	
	/**
	 * Deletes every attribute of the entity for the given type.
	 */
	private void removeAllEntityAttributes(String name, final String type) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		
		try{
			connection = getConnection();
			final String query = "DELETE FROM EntityAttributes WHERE Entity = ? AND Type = ?";
			st = connection.prepareStatement(query);
			st.setString(1, name);
			st.setString(2, type);
			st.executeUpdate();
		}catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(st);
			close(connection);
		}
	}
	
	/**
	 * Reads the first matching row only. With no row, the returned object carries a null value and
	 * timestamp 0.
	 */
	private EntityAttribute getEntityAttribute(final String name, final String type, final String attribute) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet result = null;		
		try{
			connection = getConnection();
			final String query = "SELECT Value, Timestamp FROM EntityAttributes WHERE Entity = ? AND Type = ? AND Attribute = ?";
			st = connection.prepareStatement(query);
			st.setString(1,  name);
			st.setString(2, type);
			st.setString(3, attribute);
			result = st.executeQuery();
			String value = null;
			long timestamp = 0;
			if (result.next()){
				value = result.getString("Value");
				timestamp = result.getTimestamp("Timestamp").getTime();
			}
			return new EntityAttribute(name, type, attribute, value, timestamp);
			
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(result);
			close(st);
			close(connection);
		}
	}
	
	/**
	 * All attributes of one entity and type, each converted with its timestamp.
	 */
	private List<EntityAttribute> getEntityAttributeList(final String name, final String type) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet result = null;		
		final List<EntityAttribute> attributes = new ArrayList<EntityAttribute>();
		try{
			connection = getConnection();
			final String query = "SELECT Entity, Type, Attribute, Value, Timestamp FROM EntityAttributes WHERE Entity = ? AND Type = ?";
			st = connection.prepareStatement(query);
			st.setString(1, name);
			st.setString(2, type);
			result = st.executeQuery();
			
			while(result.next()){
				attributes.add(this.convertToEntityAttribute(result));
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(result);
			close(st);
			close(connection);
		}
		return attributes;			
	}

	/**
	 * Attribute names only, for one entity and type.
	 */
	private List<String> getEntityAttributes(final String name, final String type) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		List<String> results = null;
		ResultSet result = null;
		try{
			connection = getConnection();
			final String query = "SELECT Attribute FROM EntityAttributes WHERE Entity = ? AND Type = ?";
			st = connection.prepareStatement(query);
			st.setString(1, name);
			st.setString(2, type);
			result = st.executeQuery();

			results = new ArrayList<String>();
			while(result.next()){
				results.add(result.getString("Attribute"));
			}
			return results;
			
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(result);
			close(st);
			close(connection);
		}
	}

	/**
	 * Matches on attribute, type and old value without naming an entity, so every entity of that
	 * type holding the old value is updated.
	 */
	private void replaceEntityAttributeValue(final String attribute, final String type, final String oldValue, final String newValue, long timestamp) throws SecurityStoreException {
		Connection connection = null;
		PreparedStatement st = null;
		
		try{
			connection = this.getConnection();
			final String query = "UPDATE EntityAttributes SET Value = ?, Timestamp = ? WHERE Attribute = ? AND TYPE = ? AND VALUE = ?";
			st = connection.prepareStatement(query);
			st.setString(1, newValue);
			st.setTimestamp(2, new Timestamp(timestamp));
			st.setString(3, attribute);
			st.setString(4, type);
			st.setString(5, oldValue);
			st.executeUpdate();
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(st);
			close(connection);
		}
	}
	
	@Override
	public EntityAttribute getAgentAttribute(String agentName, String attribute) throws SecurityStoreException {
		// Agent and group wrappers differ only in the type text passed to the shared
		// entity-attribute methods.
		return this.getEntityAttribute(agentName, "Agent", attribute);
	}

	@Override
	public List<EntityAttribute> getAgentAttributes(String agentName) throws SecurityStoreException {
		return this.getEntityAttributeList(agentName, "Agent");
	}

	@Override
	public List<String> listAttributesForAgent(String agentName) throws SecurityStoreException {
		return this.getEntityAttributes(agentName, "Agent");
	}

	@Override
	public EntityAttribute getGroupAttribute(String groupName, String attribute) throws SecurityStoreException {
		return this.getEntityAttribute(groupName, "Group", attribute);
	}

	@Override
	public List<String> listAttributesForGroup(String groupName) throws SecurityStoreException {
		return this.getEntityAttributes(groupName, "Group");
	}

	@Override
	public void addAgentAttribute(String agentName, String attribute, String value,
			long timestamp) throws SecurityStoreException {
		this.addEntityAttribute(agentName, "Agent", attribute, value, timestamp);
	}

	@Override
	public void removeAttributeFromAgent(String agentName, String attribute) throws SecurityStoreException {		
		this.removeEntityAttribute(agentName, "Agent", attribute);
	}	
	
	@Override
	public void removeAllAttributesFromAgent(String agentName) throws SecurityStoreException {
		this.removeAllEntityAttributes(agentName, "Agent");
	}

	@Override
	public void addGroupAttribute(String groupName, String attribute, String value, 
			long timestamp) throws SecurityStoreException {
		this.addEntityAttribute(groupName, "Group", attribute, value, timestamp);
	}

	@Override
	public void removeAttributeFromGroup(String groupName, String attribute) throws SecurityStoreException {
		this.removeEntityAttribute(groupName, "Group", attribute);
	}
	
	@Override
	public void removeAllAttributesFromGroup(String groupName) throws SecurityStoreException {
		this.removeAllEntityAttributes(groupName, "Group");
	}

	@Override
	public void replaceAgentAttributeValue(final String attribute, final String oldValue, final String newValue, final long timestamp) throws SecurityStoreException {
		// Renames a value across all agents that carry it for this attribute.
		this.replaceEntityAttributeValue(attribute, "Agent", oldValue, newValue, timestamp);
	}

	@Override
	public void replaceGroupAttributeValue(final String attribute, final String oldValue, final String newValue, final long timestamp) throws SecurityStoreException {
		this.replaceEntityAttributeValue(attribute, "Group", oldValue, newValue, timestamp);
	}
	
	// If groupName = null, attribute does not define the specific groups of agents 
	private List<RuntimeUser> getGroupAgentsByAttribute(final String groupName, final String attribute, final String attributeValue) throws Exception {

		// Agents in groups, optionally limited to one group name and to agents holding the
		// attribute or value; a null group name keeps all groups.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
		String sql = "SELECT " + AGENT_COLUMNS + " FROM MEMBEROFGROUP, AGENT, AGENTGROUP WHERE AGENT_ID = USERNAME AND MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID";
		
		if (groupName != null)
			sql += " AND AGENTGROUP.NAME = ? ";

		// The subquery is added only when a name or a value is given, matching
		// setAttributeParameters, which binds only in that case.
		if (attribute != null || attributeValue != null)
			sql += " AND USERNAME IN " + this.buildEntityAttributeSubQuery(attribute, attributeValue);

		final List<RuntimeUser> agents = new ArrayList<RuntimeUser>();

		try{
			connection = this.getConnection();
			statement = connection.prepareStatement(sql);

			// Placeholders are bound in the order they were appended: group name first, then type,
			// attribute and value.
			int parameterIndex = 1; 
			
			if (groupName != null) 
				statement.setString(parameterIndex++, groupName);
		
			setAttributeParameters(statement, parameterIndex, AGENT_TYPE, attribute, attributeValue);
			
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeUser user = this.convertToRuntimeUser(resultSet);
				agents.add(user);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}
		return agents;		
	}
	
	private List<RuntimeGroup> getGroupsByAttribute(final String attribute, final String attributeValue) throws Exception{

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		// All groups, or only those whose name appears as a Group entity with the attribute or
		// value.
		String sql = "SELECT " + AGENTGROUP_COLUMNS + " FROM AGENTGROUP"; 
		
		if (attribute != null || attributeValue != null)
			sql += " WHERE NAME IN " + this.buildEntityAttributeSubQuery(attribute, attributeValue);

		final List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();

		try{
			connection = getConnection();
			statement = connection.prepareStatement(sql);

			this.setAttributeParameters(statement, 1, GROUP_TYPE, attribute, attributeValue);
			
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				groups.add(group);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}

		return groups;		
	}
	
	private List<RuntimeGroup> getAgentGroupsByAttribute(final String userName, final String attribute, final String attributeValue) throws Exception {

		// Groups an agent belongs to directly, optionally filtered by group attribute; a null
		// username gives groups of all agents.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		String sql = "SELECT " + AGENTGROUP_COLUMNS + " FROM MEMBEROFGROUP, AGENT, AGENTGROUP WHERE AGENT_ID = USERNAME AND MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID";

		if (userName != null)
			sql += " AND AGENT.USERNAME = ?";

		
		if (attribute != null || attributeValue != null){
			sql += " AND NAME IN " + this.buildEntityAttributeSubQuery(attribute, attributeValue); 
		}

		final List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();

		try{
			connection = getConnection();
			statement = connection.prepareStatement(sql);

			int parameterIndex = 1;
			
			if (userName != null)
				statement.setString(parameterIndex++, userName);

			// Binding continues after the username index, so the subquery's placeholders line up
			// whether or not a username was added.
			setAttributeParameters(statement, parameterIndex, "Group", attribute, attributeValue);
						
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				groups.add(group);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}

		return groups;		
		
	}

	private List<RuntimeGroup> getAgentGroups(final String userName) throws Exception {
		// Both filters null gives the agent's direct groups, unfiltered.
		return getAgentGroupsByAttribute(userName, null, null);
	}

	@Override
	public List<RuntimeGroup> getGroupsByAttribute(final String userName, final String attribute, final String attributeValue) throws Exception{
		// A username narrows the search to that agent's direct groups; without it, all groups are
		// filtered.
		if (userName != null)
			return this.getAgentGroupsByAttribute(userName, attribute, attributeValue);
		
		return this.getGroupsByAttribute(attribute, attributeValue); 
	}

	@Override
	public List<RuntimeUser> getAgentsByAttribute(final String groupName, final String attribute, final String attributeValue) throws Exception{
		// A group name narrows the search to that group's direct members; without it, all agents
		// are filtered.
		if (groupName != null)
			return this.getGroupAgentsByAttribute(groupName, attribute, attributeValue);
		
		return this.getAgentsByAttribute(attribute, attributeValue);
	}

	private List<RuntimeUser> getAgentsByAttribute(String attribute, String attributeValue) throws Exception {
		// All agents, or only those whose username appears as an Agent entity with the attribute
		// or value.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
		String sql = "SELECT " + AGENT_COLUMNS + " FROM AGENT"; 
		
		if (attribute != null || attributeValue != null)
			sql += " WHERE USERNAME IN " + buildEntityAttributeSubQuery(attribute, attributeValue);

		final List<RuntimeUser> agents = new ArrayList<RuntimeUser>();

		try{
			connection = getConnection();
			statement = connection.prepareStatement(sql);

			setAttributeParameters(statement, 1, AGENT_TYPE, attribute, attributeValue);
			
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeUser user = this.convertToRuntimeUser(resultSet);
				agents.add(user);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}

		return agents;
	}
	
	@Override
	public List<EntityAttribute> getAttributeForAllGroups(final String attribute) throws Exception {
		// Every group attribute row with the given name, across all groups.
		final List<EntityAttribute> results = new ArrayList<EntityAttribute>();
		Connection connection = null;
		PreparedStatement st = null;
		ResultSet resultSet = null;
		try{
			connection = this.getConnection();
			final String query = "SELECT Entity, Type, Attribute, Value, Timestamp FROM EntityAttributes WHERE Type = ? AND Attribute = ?";
			st = connection.prepareStatement(query);
			st.setString(1, GROUP_TYPE);
			st.setString(2, attribute);
			resultSet = st.executeQuery();
			
			while(resultSet.next()){
				results.add(this.convertToEntityAttribute(resultSet));
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(st);
			close(connection);
		}
		
		
		return results;
	}
	
	@Override
	public List<RuntimeGroup> listAllGroupObjects() throws Exception {
		// Every group row as an object, without agents or subgroups filled in.
		final List<RuntimeGroup> groupList = new ArrayList<RuntimeGroup>();
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		try {
			connection = getConnection();
			statement = connection.createStatement();
			rs = statement.executeQuery(SELECT_ALL_GROUPS_SQL);		
			while (rs.next()) {
				RuntimeGroup group = this.convertToRuntimeGroup(rs);
				groupList.add(group);
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return groupList;
	}
	
	@Override
	public List<RuntimeGroup> listGroupsByAttributePaged(final int page, final int pageSize, final String orderBy,  final String likeName, final String name, final String value) throws Exception {
		final List<RuntimeGroup> groupList = new ArrayList<RuntimeGroup>();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		// Throws before any query is built if orderBy is outside the whitelist.
		String orderByColumn = validOrderByColumn(VALID_GROUP_ORDER_BY_COLUMNS, orderBy);
		// Numbers the filtered rows by the requested order and selects a window of them; the
		// filters go inside this inner query.
		String query = "SELECT "+AGENTGROUP_COLUMNS+" FROM ( SELECT ROW_NUMBER() OVER (ORDER BY " + orderByColumn+") AS RN, "+AGENTGROUP_COLUMNS+" FROM AgentGroup";
		String whereClause = ") x WHERE RN BETWEEN ? AND ?";
		boolean whereKeywordAdded = false;
		// likeName is passed to LIKE as given, so the caller supplies any wildcards.
		if(likeName != null){
			query +=" WHERE NAME LIKE ?";
			whereKeywordAdded = true;
		} 
		if(name != null || value != null){
			query +=(whereKeywordAdded?" AND ":" WHERE ");
			// The subquery text begins with a space and a bracket, so no space is needed after IN.
			query +="NAME IN" +this.buildEntityAttributeSubQuery(name, value);
		}

		query +=whereClause;
		// Pages start at 1: page 3 with size 20 gives rows 41 to 60. Page 0 gives a window ending
		// at row 0 and so no rows.
		int startRow = ((page -1)*pageSize)+1;
		int endRow = (page*pageSize);
		int parameterIndex = 1;
		try{
			connection = this.getConnection();
			statement = connection.prepareStatement(query);
			if(likeName != null){
				statement.setString(parameterIndex++, likeName);
			} 
			// Returns the next free index, so the window bounds follow the attribute placeholders.
			parameterIndex = this.setAttributeParameters(statement, parameterIndex, GROUP_TYPE, name, value);
			statement.setInt(parameterIndex++, startRow);
			statement.setInt(parameterIndex++, endRow);
			rs = statement.executeQuery();		
			while (rs.next()) {
				RuntimeGroup group = this.convertToRuntimeGroup(rs);
				groupList.add(group);
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return groupList;		
	}
	
	@Override
	public List<RuntimeGroup> listGroupObjectsForAgent(final String username) throws Exception {
		// Direct groups of the agent as full objects.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		final List<RuntimeGroup> groupList = new ArrayList<RuntimeGroup>();
		try {
			connection = getConnection();
			final String query = "SELECT " + AGENTGROUP_COLUMNS +
					" FROM  MemberOfGroup, AgentGroup WHERE Group_ID = ID AND  Agent_ID = ?";

			statement = connection.prepareStatement(query);
			statement.setString(1, username);
			rs = statement.executeQuery();
			while (rs.next()) {
				RuntimeGroup group = this.convertToRuntimeGroup(rs);
				groupList.add(group);
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return groupList;
	}
	
	@Override
	public List<RuntimeUser> listAgentObjectsForGroup(String groupname) throws Exception{

		// Direct members of the named group as full objects, without the dormancy check.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		final List<RuntimeUser> agentList = new ArrayList<RuntimeUser>();

		try {

			connection = getConnection();
			final String query = "SELECT " + AGENT_COLUMNS +
					" FROM MEMBEROFGROUP, AGENT, AGENTGROUP WHERE AGENT_ID = USERNAME AND AGENTGROUP.NAME = ? AND " +
					"MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID";
			statement = connection.prepareStatement(query);
			statement.setString(1, groupname);
			rs = statement.executeQuery();
			while (rs.next()) {
				RuntimeUser user = this.convertToRuntimeUser(rs);
				agentList.add(user);
			}
		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return agentList;

	}

	@Override
	public List<RuntimeGroup> listSubGroupObjectsForGroup(String groupname, String attributeName, String attributeValue) throws Exception {
		// Direct children of the named group, optionally filtered by group attribute.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		String query = "SELECT " + AGENTGROUP_COLUMNS + " FROM AGENTGROUP WHERE ID IN " +
				"(SELECT Child_ID FROM AGENTGROUP, SUBGROUP WHERE Name = ? AND ID = Parent_ID)";
		
		if (attributeName != null || attributeValue != null)
			query += " AND NAME IN " + this.buildEntityAttributeSubQuery(attributeName, attributeValue);
		
		final List<RuntimeGroup> subGroups = new ArrayList<RuntimeGroup>();
		
		try{
			connection = getConnection();
			statement = connection.prepareStatement(query);
			statement.setString(1, groupname);
			// Index 1 holds the group name, so attribute placeholders start at 2.
			setAttributeParameters(statement, 2, GROUP_TYPE, attributeName, attributeValue);
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				subGroups.add(group);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}
		
		return subGroups;
	}
	
	/**
	 * Builds " (SELECT Entity FROM EntityAttributes WHERE Type = ? ...)" with an attribute clause
	 * when name is given and a value clause when value is given. Both null returns "".
	 */
	private String buildEntityAttributeSubQuery(final String name, final String value) {
		String subQuery = "";
		if (name != null || value != null){
			subQuery += " (SELECT Entity FROM EntityAttributes WHERE Type = ?";
			
			if (name != null)
				subQuery += " AND Attribute = ?";
			
			if (value != null)
				subQuery += " AND Value = ?";
			
			subQuery += ")";
		}
		return subQuery;
	}

	/**
	 * Binds type, then name, then value, skipping the nulls, in the same order
	 * buildEntityAttributeSubQuery adds placeholders, and returns the next free index. For name
	 * "groupType" and a null value starting at 1: type at 1, name at 2, returns 3.
	 */
	protected int setAttributeParameters(PreparedStatement statement, final int parameterIndex, final String type, final String name, final String value) throws SQLException {
		int index  = parameterIndex;
		if (name != null || value != null)
			statement.setString(index++, type);

		if (name != null)
			statement.setString(index++, name);

		if (value != null)
			statement.setString(index++, value);
				
		return index;
	}
	
	@Override
	public List<RuntimeUser> listAllAgentObjects() throws Exception {
		// Every agent row as an object; dormancy is not checked here.
		final List<RuntimeUser> agentList = new ArrayList<RuntimeUser>();
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		try{
			connection = getConnection();
			statement = connection.createStatement();
			rs = statement.executeQuery("SELECT " + AGENT_COLUMNS + " FROM Agent");
			while (rs.next()) {
				RuntimeUser user = this.convertToRuntimeUser(rs);
				agentList.add(user);
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(rs);
			close(statement);
			close(connection);
		}
		
		return agentList;		
	}
	
	@Override
	public List<RuntimeUser> listAgentsByAttributePaged(final int page, final int pageSize, final String orderBy, final String likeName, final String name, final String value) throws Exception {
		// Same paging scheme as listGroupsByAttributePaged, on Agent rows filtered by username
		// pattern and agent attributes.
		final List<RuntimeUser> agentList = new ArrayList<RuntimeUser>();
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		String orderByColumn = validOrderByColumn(VALID_AGENT_ORDER_BY_COLUMNS, orderBy);
		String query = "SELECT "+AGENT_COLUMNS+" FROM ( SELECT ROW_NUMBER() OVER (ORDER BY " + orderByColumn+") AS RN, "+AGENT_COLUMNS+" FROM AGENT";
		String whereClause = ") x WHERE RN BETWEEN ? AND ?";
		boolean whereKeywordAdded = false;
		if(likeName != null){
			// The pattern is used as given, so "ad%" matches usernames beginning with "ad".
			query +=" WHERE USERNAME LIKE ?";
			whereKeywordAdded = true;
		} 
		if(name != null || value != null){
			query +=(whereKeywordAdded ?" AND " : " WHERE ");
			query +="USERNAME IN" +this.buildEntityAttributeSubQuery(name, value);
		}

		query +=whereClause;
		int startRow = ((page -1)*pageSize)+1;
		int endRow = (page*pageSize);
		int parameterIndex = 1;
		try{
			connection = getConnection();
			statement = connection.prepareStatement(query);
			if(likeName != null){
				statement.setString(parameterIndex++, likeName);
			} 
			parameterIndex = this.setAttributeParameters(statement, parameterIndex, AGENT_TYPE, name, value);
			statement.setInt(parameterIndex++, startRow);
			statement.setInt(parameterIndex++, endRow);
			rs = statement.executeQuery();		
			while (rs.next()) {
				RuntimeUser agent = this.convertToRuntimeUser(rs);
				agentList.add(agent);
			}

		} catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}
		return agentList;		
	}
	
	private String validOrderByColumn(final List<String> validColumns,
			final String orderBy) throws SecurityStoreException {
		// Splits on runs of spaces: "fullname  desc" gives ["fullname", "desc"]. A leading space
		// yields an empty first word, which fails the column check.
		final String[] orderByParameters = orderBy.split(" +");
		if(!validColumns.contains(orderByParameters[0].toUpperCase())){
			throw new SecurityStoreException("Invalid orderBy column '"+orderByParameters[0]+"'");
		}
		// At most a column and a direction are allowed.
		if(orderByParameters.length > 2){
			throw new SecurityStoreException("Invalid orderBy '"+orderBy+"'");
		}
		if(orderByParameters.length > 1){
			if(!VALID_ORDER_BY_DIRECTIONS.contains(orderByParameters[1].toUpperCase())){
				throw new IllegalArgumentException("Invalid orderBy direction '"+orderByParameters[1]+"'");
			}
		}
		// Returns the caller's text unchanged, so the column and direction keep their original
		// case inside ORDER BY.
		return orderBy;
	}

	@Override
	public RuntimeUser getUser(final String username) throws Exception{
		ResultSet rs = null;
		Connection connection = null;
		PreparedStatement statement = null;
		RuntimeUser user = null;

		try {
			connection = getConnection();
			statement = connection.prepareStatement(SELECT_AGENT);
			statement.setString(1, username);
			rs = statement.executeQuery();

			if (rs.next()) {
				user = this.convertToRuntimeUser(rs);
				if (isAccountDormant(username, connection, rs))
					user.disabled = true;
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally {
			close(rs);
			close(statement);	
			close(connection);
		}
		return user;
	}
	
	private RuntimeUser convertToRuntimeUser(final ResultSet rs) throws SQLException{
		RuntimeUser user = new RuntimeUser();

		user.allowsConcurrentSessions = rs.getInt("AllowConcurrent");
		user.consistentIPOnly = ("yes".equalsIgnoreCase(rs.getString("ConsistentIPOnly"))); //$NON-NLS-1$
		user.created = rs.getDate("Created");
		user.expires = rs.getDate("Expires");
		user.fullname = rs.getString("FullName");
		user.grace = rs.getInt("Grace");
		// With the Crypt algorithm, the stored value is passed through Crypt.decrypt; with any
		// other algorithm, the stored string is copied as is.
		if(encryptionAlgorithm instanceof Crypt){
			user.password = Crypt.decrypt(rs.getString("Password"));
		}else{
			user.password = rs.getString("Password");
		}
		user.username = rs.getString("UserName");

		// Any Disabled value other than "yes" in any case reads as enabled.
		user.disabled = "yes".equalsIgnoreCase(rs.getString("Disabled"));
		
		user.loginFailures = rs.getInt("LoginFailures");
		user.lastLoggedIn = rs.getDate("LastLoggedIn");
		return user;
	}

	protected RuntimeGroup convertToRuntimeGroup(final ResultSet rs) throws SQLException{
		// The name and description given to the constructor are overwritten at once by the row's
		// values.
		RuntimeGroup group = new RuntimeGroup("", "");
		group.description = rs.getString("Description");
		group.groupname = rs.getString("Name");
		group.ID = rs.getInt("ID");
		group.master = rs.getString("Master");
		return group;
	}
	
	private EntityAttribute convertToEntityAttribute(final ResultSet rs) throws SQLException{
		
		String entity  = rs.getString("Entity");
		String type  = rs.getString("Type");
		String attribute  = rs.getString("Attribute");
		String value  = rs.getString("Value");
		
		// The Timestamp column must be non-null, since getTime is called on it.
		Timestamp timestamp = rs.getTimestamp("Timestamp");  
		EntityAttribute entityAttribute = new EntityAttribute(entity, type, attribute, value, timestamp.getTime());
		return entityAttribute;
	}

	@Override
	public RuntimeGroup getGroupByID(final int groupID) throws Exception{
		// Returns null when no group has the ID.
		RuntimeGroup group = null;
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try{
			connection = this.getConnection();
			final String query = "SELECT " + AGENTGROUP_COLUMNS + " FROM AgentGroup WHERE ID = ?";
			statement = connection.prepareStatement(query);
			statement.setInt(1, groupID);
			rs = statement.executeQuery();
			if (rs.next()) {
				group = this.convertToRuntimeGroup(rs);
			}
		}catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(rs);
			close(statement);
			close(connection);
		}
		return group;
	}

	@Override
	public RuntimeGroup getGroup(final String groupName) throws Exception{
		// Exact name match; null when no group has the name.
		RuntimeGroup group = null;
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try{
			connection = getConnection();
			final String query = "SELECT " + AGENTGROUP_COLUMNS + " FROM AgentGroup WHERE Name = ?";
			statement = connection.prepareStatement(query);
			statement.setString(1, groupName);
			rs = statement.executeQuery();
			if (rs.next()) {
				group = this.convertToRuntimeGroup(rs);
			}
		}catch (final SQLException e) {
			throw new SecurityStoreException(e);
		} finally {
			close(rs);
			close(statement);
			close(connection);
		}

		return group;
	}
	
	// Find all 'base' groups that have a particular attribute e.g. all countries
	@Override
	public List<RuntimeGroup> listBaseGroupsByAttribute(final String attName, final String attValue) throws Exception{
		// Groups that never appear as a child in SubGroup, optionally limited to those carrying
		// the attribute or value.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		String sql = "SELECT " + AGENTGROUP_COLUMNS + " FROM AGENTGROUP WHERE AGENTGROUP.ID NOT IN (SELECT CHILD_ID FROM SUBGROUP)";
		
		boolean hasAttribute = attName != null;
		boolean hasValue = attValue != null;
		
		if (hasAttribute || hasValue)
			sql += " AND NAME IN " + this.buildEntityAttributeSubQuery(attName, attValue); 

		final List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();

		try{
			connection = getConnection();
			statement = connection.prepareStatement(sql);

			this.setAttributeParameters(statement, 1, GROUP_TYPE, attName, attValue);
						
			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				groups.add(group);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}

		return groups;		
	}
	
	@Override
	public List<RuntimeGroup> listGroupsRecursiveUpForAgent(final String username, final String attributeName, final String attributeVal) throws Exception{
		// Starts from the agent's direct groups that pass the filter, then climbs to their
		// parents, which must pass the filter too. Climbing stops at a parent that does not match.
		final List<RuntimeGroup> allgroups = new ArrayList<RuntimeGroup>();
		
		List<RuntimeGroup> groups = getGroupsByAttribute(username, attributeName, attributeVal);
		allgroups.addAll(groups);
		
		Iterator<RuntimeGroup> iter = groups.iterator();
		while (iter.hasNext()){
			RuntimeGroup rtGroup = iter.next();
			// Ancestors reached through more than one path are added once per path.
			allgroups.addAll(getParentGroupsWithAttributeRecursive(rtGroup.groupname, attributeName, attributeVal));
		}
		
		return allgroups;
	}
	
	@Override
	public List<RuntimeGroup> listGroupsRecursiveDownForAgent(String username,String attributeName,String attributeVal) throws Exception {
		// Collects the agent's direct groups that match, plus matching descendants of every direct
		// group, including direct groups that did not match.
		List<RuntimeGroup> agentsAttributeGroups = new ArrayList<RuntimeGroup>();
		
		List<RuntimeGroup>groups = getGroupsByAttribute(username, attributeName, attributeVal);
		agentsAttributeGroups.addAll(groups);
		
		// Unfiltered, so the descent starts from every group the agent belongs to.
		List<RuntimeGroup>allGroups = getAgentGroups(username);
		Iterator<RuntimeGroup>iter = allGroups.iterator();
		while(iter.hasNext()){
			RuntimeGroup rtGroup = iter.next();
			agentsAttributeGroups.addAll(getSubgroupsWithAttributeRecursive(rtGroup.groupname,attributeName,attributeVal));
		}
		
		return agentsAttributeGroups;
	}
	
	private List<RuntimeGroup> getSubgroupsWithAttributeRecursive( String groupName,String attributeName,String attributeVal) throws Exception {
		// Adds matching direct children, then recurses into every child whether or not it matched,
		// so matches deeper down are found beneath non-matching groups. The links must form no
		// cycle.
		List<RuntimeGroup> attributeGroups = new ArrayList<RuntimeGroup>();
		
		List<RuntimeGroup> subGroups = listSubGroupObjectsForGroup(groupName, attributeName, attributeVal);
		attributeGroups.addAll(subGroups);
		
		List<RuntimeGroup> allSubGroups = listSubGroupObjectsForGroup(groupName, null, null);
		Iterator<RuntimeGroup> iter = allSubGroups.iterator();
		while (iter.hasNext()){
			RuntimeGroup rtGroup = iter.next();
			attributeGroups.addAll(getSubgroupsWithAttributeRecursive(rtGroup.groupname, attributeName, attributeVal));
		}
		
		return attributeGroups;
	}
	
	private List<RuntimeGroup> getParentGroupsWithAttributeRecursive(final String groupName, final String attributeName, final String attributeVal) throws Exception{
		// Adds the matching parents and recurses only from those, so the walk stops at the first
		// level with no match.
		List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();
					
			List<RuntimeGroup> pGroups = getParentGroupsWithAttribute(groupName, attributeName, attributeVal);
			groups.addAll(pGroups);
			Iterator<RuntimeGroup> iter = pGroups.iterator();
			while (iter.hasNext()){
				RuntimeGroup rtGroup = iter.next();
				groups.addAll(getParentGroupsWithAttributeRecursive(rtGroup.groupname, attributeName, attributeVal));
			}
			
			return groups;
	}
	
	private List<RuntimeGroup> getParentGroupsWithAttribute(final String groupName, final String attname, final String attValue) throws Exception{
		// Direct parents of the named group, optionally filtered by group attribute.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		String query = 	"SELECT " + AGENTGROUP_COLUMNS + 
				" FROM AgentGroup WHERE ID IN " + 
				"(SELECT Parent_ID FROM AgentGroup, SubGroup WHERE ID = Child_ID AND Name = ? )";

		if (attname != null || attValue != null)
			query += " AND Name IN " + this.buildEntityAttributeSubQuery(attname, attValue);

		try{
			connection = getConnection();
			statement = connection.prepareStatement(query);
			statement.setString(1, groupName);
			// Index 1 holds the child group name, so the attribute placeholders start at 2.
			this.setAttributeParameters(statement, 2, GROUP_TYPE, attname, attValue);
			final List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();
			resultSet = statement.executeQuery();
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				groups.add(group);
			}
			return groups;
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}
	}
	
	@Override
	public List<RuntimeGroup> listParentGroupObjectsForGroup(String groupname, String attributeName, String attributeValue) throws Exception {
		// Direct parents only, with no recursion.
		return getParentGroupsWithAttribute(groupname, attributeName, attributeValue);
	}
	
	@Override
	public List<String> getAvailableAttributesForGroups() throws Exception {
		// Distinct values of the groupType attribute across all groups.
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		final List<String> results = new ArrayList<String>();
		final String query = "SELECT DISTINCT VALUE FROM ENTITYATTRIBUTES WHERE ATTRIBUTE = 'groupType' AND TYPE = ?";
		
		try{
			connection = this.getConnection();
			statement = connection.prepareStatement(query);
			statement.setString(1, GROUP_TYPE);
			resultSet = statement.executeQuery();
			while(resultSet.next()){
				results.add(resultSet.getString("VALUE"));
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}
		return results;		
	}
	
	@Override
	public List<RuntimeGroup> listAgentGroupsWithAttribute(String userName) throws Exception {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		// DISTINCT removes repeats produced when a group has several attribute rows.
		String sql = "SELECT DISTINCT " + AGENTGROUP_COLUMNS + " FROM MEMBEROFGROUP, AGENT, AGENTGROUP, ENTITYATTRIBUTES WHERE AGENT_ID = USERNAME AND MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID";

		if (userName != null)
			sql += " AND AGENT.USERNAME = ?";
	
		// Joined on name only, so any EntityAttributes row whose Entity equals the group name
		// qualifies, whatever its Type.
		sql += " AND AGENTGROUP.NAME = ENTITYATTRIBUTES.ENTITY";

		final List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();

		try{
			connection = getConnection();
			statement = connection.prepareStatement(sql);

			if (userName != null)
				statement.setString(1, userName);

			resultSet = statement.executeQuery();
			
			while (resultSet.next()){
				RuntimeGroup group = this.convertToRuntimeGroup(resultSet);
				groups.add(group);
			}
		} catch(final SQLException e){
			throw new SecurityStoreException(e);
		}finally{
			close(resultSet);
			close(statement);
			close(connection);
		}

		return groups;		
		
	}

	@Override
	// Just sets the password to given value and sets expiry date to today
	public int resetPassword(final String username, final String newPassword) {
		// With expiry set to now, any later login sees the date as past and takes the grace path.
		// CHANGE_PASSWORD also resets Grace to 0, so the full grace allowance applies.
		Date expiryDate = new Date(System.currentTimeMillis());
		return this.changePassword(username, newPassword, expiryDate);
	}
	
	public int changePassword(final String username, final String newPassword, Date expiryDate) {
		// Returns the validator's code for a rejected password, UNKNOWN_USER for a missing user, 0
		// on any exception, or executeChangePassword's 1 or -2.
		ResultSet set = null;
		Connection connection = null;
		PreparedStatement st = null;
		
		String salt = generateSalt();

		// Hashed up front with the new salt; this value is what gets stored if every check passes.
		String encryptedPassword = encryptUserPassword(salt,newPassword);
		int changePass =0;

		// The policy check runs before the user lookup, so an invalid password for an unknown user
		// returns the validator's code.
		int changePasswordFailCode = validatePassword(newPassword);
		if(changePasswordFailCode != ISecurityStore.SUCCESS_RESPONSE){
			log("User [" + username + "] supplied an invalid new password.");
			return changePasswordFailCode;
		}		

		try {
			connection = getConnection();
			if(!this.doesUserExist(connection,username)){
				return ISecurityStore.UNKNOWN_USER;	
			}
			
			// History is consulted only when enabled; otherwise the new password is stored at
			// once.
			if (passwordHistoryLength > 0){
				List<PasswordHistoryEntry> passwordsHist = extractPasswords(connection, username);
				List<String> passwords = new ArrayList<String>();
				for(int i=0; i<passwordsHist.size(); i++){
					passwords.add(passwordsHist.get(i).getPassword());
				}
				List<String> salts = extractSalts(connection, username);
				List<String> encryptAlgos = extractEncryptAlgos(connection, username);

				final String sql =  "SELECT " + AGENT_COLUMNS + " FROM Agent WHERE UserName = ?";
				st = connection.prepareStatement(sql);
				st.setString(1, username );
				set = st.executeQuery();

				// doesUserExist just confirmed exactly one row, so next is not checked.
				set.next();
				String currentPwd = set.getString("Password");
				String currentSalt = set.getString("Salt");
				String currentEncryptAlgo = set.getString("Encryption_ClassName");
				// The current password joins the history lists at the end, so it is compared along
				// with the older ones.
				passwords.add(currentPwd);
				salts.add(currentSalt);
				encryptAlgos.add(currentEncryptAlgo);

				List<String> newSaltedPasswords = new ArrayList<String>();
				// Hashes the new password once with each old salt, so it can be compared position
				// by position with the old hashes. An empty legacy salt reproduces the single-pass
				// form.
				for(int i=0; i<salts.size(); i++){
					newSaltedPasswords.add(encryptUserPassword(salts.get(i), newPassword));
				}

				// Any result other than SUCCESS_RESPONSE aborts before anything is written.
				changePasswordFailCode = validator.validPassword(newSaltedPasswords,passwords);
				if(changePasswordFailCode != ISecurityStore.SUCCESS_RESPONSE){
					log("User [" + username + "] supplied an invalid password");
					return changePasswordFailCode;
				}
				
				// With historyLength 3: first change, empty history, passwords size 1, adds slot
				// 1; next change adds slot 2; after that, size 3 is not less than 3, so the oldest
				// slot is overwritten. The history holds historyLength minus 1 slots beside the
				// current password.
				if(passwordHistoryLength > passwords.size()){ // new user can add more
					addNewPasswordHistoryEntry(connection, username, currentPwd, currentSalt, passwords.size());
				} else if(passwordHistoryLength > 1){ // if password history length = 1 then no need to replace (insert new then delete old)
					// Slot 0 is the oldest write, because extractPasswords sorts by ascending
					// timestamp.
					replacePasswordHistoryEntry(connection, username, currentPwd, currentSalt, passwordsHist.get(0));
				}
			}

			// Runs only after the history is updated; a history write failure throws past this
			// line and the password stays unchanged.
			changePass = executeChangePassword(connection, username, encryptedPassword, salt, expiryDate);
		} catch (final Exception e) {
			// Any failure, SQL or otherwise, is logged and turns into a return value of 0.
			log(e.toString());
		} finally {
			close(connection);
			close(st);
			close(set);
		}

		return changePass;
	}
	
	public int executeChangePassword(Connection connection, final String username, final String encryptedPassword, final String salt, Date expiryDate){
		// Uses the caller's connection and closes only its statement. Any exception is logged and
		// gives 0.
		PreparedStatement statement = null;
		int changePass =0;

		try{
			statement = connection.prepareStatement(CHANGE_PASSWORD);
			statement.setString(1, encryptedPassword);
			statement.setString(2, salt);
			statement.setDate(3, expiryDate);
			statement.setString(4, encryptionAlgorithmClassName);
			statement.setString(5, username);
			int rows = statement.executeUpdate();
			// 1 when the password was changed, -2 when no such user was found
			changePass = rows != 0 ? 1 : -2;

		}catch (final Exception e) {
			log(e.toString());
		}finally {
			close(statement);
		}
		return changePass;
	}

	@Override
	public int validatePassword(final String password){
		// Builds a fresh validator per call from the current configuration and class name instead
		// of using the shared field.
		JDBCPasswordValidator validator = new JDBCPasswordValidator(configuration, this.encryptionAlgorithmClassName);
		return validator.validPassword(password);
	}
	
	/**
	 * Replaces only the instance; encryptionAlgorithmClassName is left as configured.
	 */
	void setEncryptionAlgorithm(IEncryptionAlgorithm encryptionAlgorithm){
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	protected String encryptUserPassword(String salt, String password){
		// The salt is appended after the password. With an empty salt the result is one pass;
		// otherwise each pass hashes the previous output, ITERATION_NUMBER times (1000 by
		// default). Changing that count changes every salted hash, and stored ones stop matching.
		String passwordString = password+salt;
		
		if(salt == null || salt.isEmpty()){
			passwordString = encryptPassword(passwordString);
		}else{
			// Each round feeds the previous digest back in, so the stored value is the
			// 1000th-round output.
			for(int i=0; i<ITERATION_NUMBER; i++){
				String encryptedPassword = encryptPassword(passwordString);
				passwordString = encryptedPassword;
			}
		}
		return passwordString;
	}
	
	public String generateSalt(){
		String sSalt = null;
		SecureRandom random = null;
		try{
			// SHA1PRNG is requested by name from the platform's providers.
			random = SecureRandom.getInstance("SHA1PRNG");
		}catch(NoSuchAlgorithmException e){
			e.printStackTrace();
			// Without that generator, the empty salt makes callers store a single-pass, unsalted
			// hash.
			return "";
		}
		
		// Eight random bytes encode to 12 Base64 characters, including one padding character.
		byte[] bSalt = new byte[8];
		random.nextBytes(bSalt);

		sSalt = byteToBase64(bSalt);
		
		return sSalt;
	}
	
	private String byteToBase64(byte[] data) {
	    // Standard Base64 from commons-codec, with no line breaks for input this short.
	    String result = new String(Base64.encodeBase64(data));
	    return result;	  
	}

	
}
