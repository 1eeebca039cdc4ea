/*
 * Writes metric events, keyed events, session start and end, transitions, and navigation-node
 * entry and exit as rows in database tables, using one JDBC connection per call. init must run
 * first, because it stores the JNDI name that getDatabaseConnection looks up through a new
 * InitialContext on every call. Each logging method gets a connection, fills one prepared
 * statement by position and requires exactly one affected row. It then closes the statement and
 * the connection in finally. Node entry inserts a NAV_NODE row under a key built from session,
 * timestamp and process, and node exit updates that row. Both then add METRICS and FLAGS rows
 * under the same key through insertMetricsAndFlags. SQL and provider errors are printed and are
 * not passed to the caller.
 */
package com.norlabex.common.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class JDBCMetricProvider implements IMetricProvider {

	private static final long serialVersionUID = 5841822104709069640L;

	/**
	 * Inserts one EVENTS row of type, text and call location. The VALUES list gives no column
	 * names, so the order of the set calls must match the column order of the EVENTS table.
	 */
	@Override
	public void log(int eventType, String eventText, IMetricCallLocation locationProvider) {
		Connection connection = null;
		PreparedStatement logEventStatement = null;
		try {
			connection = getDatabaseConnection();
			logEventStatement = connection
					.prepareStatement("INSERT INTO EVENTS VALUES (?,?,?)");
			// column goes up by one after each set call, so the parameter indexes follow the order
			// of the placeholders. Reordering the set calls reorders the stored columns.
			int column = 1;
			logEventStatement.setInt(column++, eventType);
			logEventStatement.setString(column++, eventText);
			logEventStatement.setString(column++, locationProvider.getLocation());
			// executeUpdate returns the number of affected rows. Any count other than 1 becomes a
			// MetricProviderException, which the catch just below prints like an SQL error.
			if (logEventStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logEventStatement SQL did not update a row!");
			}
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure. Either variable may still be null if getting the
			// connection or preparing the statement failed, and both close helpers accept null.
			close(logEventStatement, connection);
		}
	}

	/**
	 * Closes the statement before its connection. Each close catches its own SQLException, so a
	 * failed statement close still lets the connection close.
	 */
	private void close(PreparedStatement logEventStatement,
			Connection connection) {
		close(logEventStatement);
		close(connection);
	}

	private void close(PreparedStatement statement) {
		try {
			if (statement != null)
				statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void close(Connection connection) {
		try {
			// The isClosed check skips a connection that is already closed. An SQLException from
			// isClosed or close is printed and not rethrown.
			if (connection != null && !connection.isClosed())
				connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logKeyed(int, java.lang.String, java.lang.String, com.norlabex.common.metrics.IMetricCallLocation)
	 */
	@Override
	public void logKeyed(int eventType, String key, String eventText, IMetricCallLocation locationProvider) {
		// Same flow as log, with the key stored as the second of the four KEYED columns.
		Connection connection = null;
		PreparedStatement logKeyStatement = null;
		try {
			connection = getDatabaseConnection();
			logKeyStatement = connection
					.prepareStatement("INSERT INTO KEYED VALUES (?,?,?,?)");
			int column = 1;
			logKeyStatement.setInt(column++, eventType);
			logKeyStatement.setString(column++, key);
			logKeyStatement.setString(column++, eventText);
			logKeyStatement.setString(column++, locationProvider.getLocation());
			if (logKeyStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logKeyStatement SQL did not update a row!");
			}
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logKeyStatement, connection);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int eventType) {
		// Returns false for every event type. No method in this class reads it before writing.
		return false;
	}

	/**
	 * JNDI name of the DataSource, set by init. It stays null until init succeeds.
	 */
	private String dataBaseJndiName;
	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#init(java.util.Map)
	 */
	@Override
	public void init(Map<Object, Object> args) throws MetricProviderException {
		// Reads the DATABASE_JNDI_NAME entry. A missing or null value fails init with
		// MetricProviderException, and a value that is not a String fails with ClassCastException
		// at the cast.
		String DATABASE_JNDI_NAME = "DATABASE_JNDI_NAME";
		dataBaseJndiName = (String) args.get(DATABASE_JNDI_NAME);
		if (dataBaseJndiName == null)
			throw new MetricProviderException("Failed to initialise: "
					+ DATABASE_JNDI_NAME + " argument missing.");

	}

	/**
	 * Looks up the DataSource again on every call and hands back an open connection that the
	 * caller must close. Naming and SQL failures are wrapped in MetricProviderException. The test
	 * subclass overrides this method to return a mock connection.
	 */
	public Connection getDatabaseConnection() throws MetricProviderException {
		try {
			InitialContext ic = new InitialContext();
			DataSource ds = (DataSource) ic.lookup(dataBaseJndiName);
			Connection connection = ds.getConnection();
			// A null or already closed connection is also turned into an error, so a caller only
			// ever receives a connection that was open when checked.
			if (connection == null) {
				throw new MetricProviderException(
						"Database Connection not found " + dataBaseJndiName);
			} else {
				if (connection.isClosed()) {
					throw new MetricProviderException(
							"Database Connection is closed " + dataBaseJndiName);
				} else {
					return connection;
				}
			}
		} catch (NamingException e) {
			throw new MetricProviderException(e);
		} catch (SQLException e) {
			throw new MetricProviderException(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logSessionBegin(long, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void logSessionBegin(long timestamp, String sessionID, String mainProcess, String agentID) {
		// Inserts the session row in the column order: session ID, start time, end time, main
		// process, agent.
		Connection connection = null;
		PreparedStatement logSessionBeginStatement = null;
		try {
			connection = getDatabaseConnection();
			logSessionBeginStatement = connection
					.prepareStatement("INSERT INTO SESSION_METRICS VALUES (?,?,?,?,?)");
			int column = 1;
			logSessionBeginStatement.setString(column++, sessionID);
			logSessionBeginStatement.setLong(column++, timestamp);
			// The end time starts at -1. logSessionEnd later sets it on the row with the same
			// session ID.
			logSessionBeginStatement.setLong(column++, -1);
			logSessionBeginStatement.setString(column++, mainProcess);
			logSessionBeginStatement.setString(column++, agentID);
			if (logSessionBeginStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logSessionBeginStatement SQL did not update a row!");
			}
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logSessionBeginStatement, connection);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logSessionEnd(long, java.lang.String)
	 */
	@Override
	public void logSessionEnd(long timestamp, String sessionID) {
		// Sets END_TIME on the row whose SESSION_ID matches. If no row matches, or more than one
		// matches, the count check raises an error, which is then printed.
		Connection connection = null;
		PreparedStatement logSessionEndStatement = null;
		try {
			connection = getDatabaseConnection();
			logSessionEndStatement = connection
					.prepareStatement("UPDATE SESSION_METRICS SET END_TIME = ? WHERE SESSION_ID = ?");
			int column = 1;
			logSessionEndStatement.setLong(column++, timestamp);
			logSessionEndStatement.setString(column++, sessionID);
			if (logSessionEndStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logSessionEndStatement SQL did not update a row!");
			}
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logSessionEndStatement, connection);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logTransition(long, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void logTransition(long timestamp, String sessionID,
			String containingProcess, String fromNode, String toNode) {
		// Inserts one TRANSITION row with the timestamp first, followed by session, process,
		// from-node and to-node.
		Connection connection = null;
		PreparedStatement logTransitionStatement = null;
		try {
			connection = getDatabaseConnection();
			logTransitionStatement = connection
					.prepareStatement("INSERT INTO TRANSITION VALUES (?,?,?,?,?)");
			int column = 1;
			logTransitionStatement.setLong(column++, timestamp);
			logTransitionStatement.setString(column++, sessionID);
			logTransitionStatement.setString(column++, containingProcess);
			logTransitionStatement.setString(column++, fromNode);
			logTransitionStatement.setString(column++, toNode);
			if (logTransitionStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logTransitionStatement SQL did not update a row!");
			}
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logTransitionStatement, connection);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logNavigationNodeIn(long, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.List, java.util.List)
	 */
	@Override
	public void logNavigationNodeIn(long timestamp, String sessionID,
			String containingProcess, String nodeName, String nodeDefinition,
			String agent, List<IMetricData> metrics, List<String> flags) {
		Connection connection = null;
		PreparedStatement logNavigationNodeInStatement = null;
		try {
			connection = getDatabaseConnection();
			logNavigationNodeInStatement = connection
					.prepareStatement("INSERT INTO NAV_NODE VALUES (?,?,?,?,?,?,?,?,?)");
			int column = 1;
			// The key is the plain concatenation of session ID, timestamp and process: "s1", 1000
			// and "Main" give "s11000Main". logNavigationNodeOut rebuilds the key, so it must
			// receive the same entry timestamp, session and process.
			String primaryKey = sessionID + timestamp + containingProcess;
			logNavigationNodeInStatement.setString(column++, primaryKey);
			logNavigationNodeInStatement.setLong(column++, timestamp);
			// Duration and exit time both start at -1. logNavigationNodeOut later sets both.
			logNavigationNodeInStatement.setLong(column++, -1);
			logNavigationNodeInStatement.setLong(column++, -1);
			logNavigationNodeInStatement.setString(column++, sessionID);
			logNavigationNodeInStatement.setString(column++, containingProcess);
			logNavigationNodeInStatement.setString(column++, nodeName);
			logNavigationNodeInStatement.setString(column++, nodeDefinition);
			logNavigationNodeInStatement.setString(column++, agent);
			if (logNavigationNodeInStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logNavigationNodeInStatement SQL did not update a row!");
			}

			// Runs only after the node row is inserted, so a count mismatch on the node row skips
			// the metrics and flags. It shares this method's connection, which the finally block
			// closes only after the metrics and flags are written.
			insertMetricsAndFlags(connection, metrics, flags, primaryKey);
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logNavigationNodeInStatement, connection);
		}
	}
	
	/**
	 * Writes one METRICS row (key, name, value) for each metric and one FLAGS row (key, flag) for
	 * each flag, reusing one statement per table. A null or empty list writes nothing. The
	 * connection belongs to the caller and is not closed here. A row count other than 1 throws
	 * MetricProviderException to the caller and stops the remaining inserts. An SQLException is
	 * printed here.
	 */
	public void insertMetricsAndFlags(Connection connection, List<IMetricData> metrics, List<String> flags, String primaryKey) throws MetricProviderException {
		PreparedStatement metricsStatement = null;
		PreparedStatement flagsStatement = null;
		
		try {
			metricsStatement = connection
			.prepareStatement("INSERT INTO METRICS VALUES (?,?,?)");
			int column = 1;
			if (metrics != null) {
				int n = metrics.size();
				for (int i = 0; i < n; i++) {
					// Reset so that each row sets parameters 1 to 3 again on the reused statement.
					column = 1;
					IMetricData md = metrics.get(i);
					metricsStatement.setString(column++, primaryKey);
					metricsStatement.setString(column++, md.getName());
					metricsStatement.setString(column++, md.getValue());
					if (metricsStatement.executeUpdate() != 1) {
						throw new MetricProviderException(
								"metricsStatement SQL did not update a row!");
					}
				}
			}
			
			// Prepared only after all metric rows are inserted, so a failing metric insert leaves
			// no flag rows from this call.
			flagsStatement = connection
			.prepareStatement("INSERT INTO FLAGS VALUES (?,?)");
			if (flags != null) {
				int n = flags.size();
				for (int i = 0; i < n; i++) {
					column = 1;
					String flag =  flags.get(i);
					flagsStatement.setString(column++, primaryKey);
					flagsStatement.setString(column++, flag);
					if (flagsStatement.executeUpdate() != 1) {
						throw new MetricProviderException(
								"metricsStatement SQL did not update a row!");
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Both closes accept null, because flagsStatement is still null if anything before its
			// prepare failed.
			close(metricsStatement);
			close(flagsStatement);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#logNavigationNodeOut(long, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, long, java.util.List, java.util.List)
	 */
	@Override
	public void logNavigationNodeOut(long timestamp, String sessionID,
			String containingProcess, String nodeName, String nodeDefinition,
			String agent, long duration, List<IMetricData> metrics,
			List<String> flags) {
		Connection connection = null;
		PreparedStatement logNavigationNodeOutStatement = null;
		
		try {
			connection = getDatabaseConnection();
			logNavigationNodeOutStatement = connection
					.prepareStatement("UPDATE NAV_NODE SET DURATION = ?, NAV_OUT_TIME = ? WHERE NAV_NODE_ID = ?");
			int column = 1;
			// Rebuilds the key from logNavigationNodeIn, so timestamp must be the entry time and
			// not the exit time.
			String primaryKey = sessionID + timestamp + containingProcess;
			logNavigationNodeOutStatement.setLong(column++, duration);
			// The exit time is entry time plus duration. For example, timestamp 1000 and duration
			// 250 store DURATION 250 and NAV_OUT_TIME 1250.
			logNavigationNodeOutStatement.setLong(column++, timestamp + duration);
			logNavigationNodeOutStatement.setString(column++, primaryKey);
			if (logNavigationNodeOutStatement.executeUpdate() != 1) {
				throw new MetricProviderException(
						"logNavigationNodeInStatement SQL did not update a row!");
			}

			// Metrics and flags given at exit are stored under the same key as those given at
			// entry, so both sets end up side by side in METRICS and FLAGS.
			insertMetricsAndFlags(connection, metrics, flags, primaryKey);
		} catch (MetricProviderException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(logNavigationNodeOutStatement, connection);
		}
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#beginClientEvent()
	 */
	@Override
	public void beginClientEvent() {
		// no op
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#endClientEvent()
	 */
	@Override
	public void endClientEvent() {
		// no op
	}

	/* (non-Javadoc)
	 * @see com.norlabex.common.metrics.IMetricProvider#flush()
	 */
	@Override
	public void flush() {
		// no op
	}
}
