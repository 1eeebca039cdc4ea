/*
 * Supplies JDBC connections for the security store, either from a JNDI DataSource named by a
 * logical connection or directly through DriverManager using a driver class, URL and credentials
 * held in a JdbcSource. getJdbcConnection chooses the path by whether a logical name is set, and
 * on naming or SQL errors it logs and returns null rather than throwing. The DataSource is looked
 * up once and cached for later calls. Messages go to a logger that prints to standard output until
 * setLogger replaces it.
 */
package com.norlabex.common.security;

import com.norlabex.common.bpd.base.JdbcSource;
import com.norlabex.common.util.logging.BaseLog;
import com.norlabex.common.util.logging.IBasicLogger;
import com.norlabex.common.util.logging.ShipsLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

class SecurityStoreConnectionProvider implements IDatabaseConnectionProvider {

	private JdbcSource jdbcSource = new JdbcSource();

	private DataSource dataSource;
	
	private IBasicLogger logger = new DefaultLogger ();
	
	static class DefaultLogger implements IBasicLogger {
		public void log(String s) {
			System.out.println (s);
		}
	}

	/**
	 * Loads the driver class by name so it can register itself with DriverManager; a failure is
	 * only logged, and construction goes on. The logger here is always the default one, since
	 * setLogger cannot run before the constructor.
	 */
	public SecurityStoreConnectionProvider(String location, String url,
			String username, String password) {
		jdbcSource.setLocation(location);
		jdbcSource.setUrl(url);
		//
		// When the materialization is generated a username of '' is considered
		// to be equivalent to no username.  So trim '' usernames for safety.
		//
		if (username != null)
			username = username.trim();
		jdbcSource.setUsername(username);
		jdbcSource.setPassword(password);

		try {
			Class.forName(jdbcSource.getLocation()).newInstance();
		}catch(Exception e) {
			logger.log("Exception in SecurityStoreConnectionProvider [location=" + location + ", url=" + url + ", username=" + username + "]: " + e.toString());
		}
		String userName = jdbcSource.getUsername();
		if (userName == null || (userName != null && userName.length() == 0)) {
			logger.log("Connecting to datasource [" + url + "] without any user details...");
		}
		else {
			logger.log("Connecting to datasource [" + url + "] using User [" + userName + "]...");
			// The empty check above runs on the trimmed value, so a name of only spaces is
			// treated as no username.
			jdbcSource.setUsername(userName.trim());
		}
	}

	/**
	 * Sets only the logical name, so connections from this instance come through the JNDI path.
	 */
	public SecurityStoreConnectionProvider(String logicalConnectionName) {
		jdbcSource.setLogicalDatabaseConnection(logicalConnectionName);
	}

	public Connection getJdbcConnection() {
		Connection connection = null;
		// A null or empty logical name selects the DriverManager path.
		if (jdbcSource.getLogicalDatabaseConnection() != null && jdbcSource.getLogicalDatabaseConnection().length() > 0) {
			try {
				connection = getIndirectConnection(jdbcSource.getLogicalDatabaseConnection());
			} catch (NamingException e) {
				logger.log("NamingException in getIndirectConnection for logicalDatabaseConnection [" + jdbcSource.getLogicalDatabaseConnection() + "]: " + e.toString());
				logger.log("Please ensure you have specified the full jndi name in the logicalDatabaseConnection property.  For example java:jdbc/Database.EXAMPLE.EXAMPLE");
			} catch (SQLException e) {
				logger.log("SQLException in getIndirectConnection for logicalDatabaseConnection [" + jdbcSource.getLogicalDatabaseConnection() + "]: " + e.toString());
			}
		} else {
			connection = getDirectConnection();
		}
		return connection;
	}

	private Connection getIndirectConnection(String jndiName) throws NamingException, SQLException {
		// The lookup result is cached; if it is null, the next call looks it up again and this
		// call returns null.
		if (dataSource == null) {
			InitialContext ic = new InitialContext();
			dataSource = (DataSource) ic.lookup(jndiName);
		}
		if (dataSource != null)
			return dataSource.getConnection();
		return null;
	}

	private Connection getDirectConnection() {
		Connection connection = null;
		try {
			String dbUsername = jdbcSource.getUsername();
			String dbPassword = jdbcSource.getPassword();
			String URL = jdbcSource.getUrl();

			// A null or empty username uses the URL-only overload, so no credentials are passed.
			if (dbUsername == null || dbUsername.length() == 0) {
				connection = DriverManager.getConnection(URL);
			} else {
				connection = DriverManager.getConnection(URL, dbUsername, dbPassword);
			}
		} catch (SQLException e) {
			ShipsLog.out.asError(BaseLog.usefulExceptionMessage(e));
		}
		return connection;
	}

	public Connection getJdbcConnection(String logicalDatabaseConnection) {
		return null;
	}
	
	/**
	 * A null argument is ignored, which keeps logger non-null for every log call.
	 */
	public void setLogger (IBasicLogger logger) {
		if (logger != null)
			this.logger = logger;
	}
}
