/*
 * Checks JDBCMetricProvider in two ways. Most tests replace getDatabaseConnection with a mock
 * connection from the mockobjects library and register a mock statement for the exact SQL string.
 * They list the expected parameters in order, then verify both the statement and the single
 * expected connection close. One test runs against a real PostgreSQL database named by the
 * jdbc.url, jdbc.username and jdbc.password system properties. It installs
 * DataSourceContextFactory so that the provider's InitialContext lookup returns a data source for
 * that database.
 */
package com.norlabex.common.metrics;

import com.mockobjects.sql.MockConnection2;
import com.mockobjects.sql.MockPreparedStatement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.postgresql.ds.PGSimpleDataSource;

import junit.framework.TestCase;

public class JDBCMetricProviderTest extends TestCase {

	private IMetricProvider provider;
	MockConnection2 mockConnection;
	private MockPreparedStatement mockPreparedStatement;

	/**
	 * Boxed so that it can go into the expected-parameter arrays, where it is matched against the
	 * provider's setInt call.
	 */
	private static final Integer eventType = new Integer(1);
	private static final String eventText = "EventText";
	/**
	 * Its getLocation result is what the provider stores as the location column.
	 */
	private static final MetricCallLocation metricCallLocation = new MetricCallLocation("FunctionName",10);
	
	private static final String SESSION_ID = "SESSION_ID";
	private static final String MAIN_PROCESS = "MAIN_PROCESS";
	private static final String AGENT_ID = "AGENT_ID";
	
	private static final String CONTAINING_PROCESS = "CONTAINING_PROCESS";
	private static final String NODE_NAME = "NodeName";
	private static final String nodeDefinition = "NodeDefinition";
	
	@Override
	public void setUp() throws Exception {
		
		mockConnection = new MockConnection2();
		// Every test expects exactly one close of the connection, which matches the single
		// connection close in each logging method's finally block.
		mockConnection.setExpectedCloseCalls(1);

		mockPreparedStatement = new MockPreparedStatement();
		// Makes the first executeUpdate return 1, so the provider's row-count check passes.
		mockPreparedStatement.addUpdateCount(1);
		
		// The subclass returns the mock connection whether or not init has run, so the mock tests
		// never call init or touch JNDI.
		provider = new JDBCMetricProvider() {

			private static final long serialVersionUID = 1L;

			@Override
			public Connection getDatabaseConnection() throws MetricProviderException {
				return mockConnection;
			}
			
		};
	}
	
	public void testIsEnabled() {
		assertFalse("Should alway return false", provider.isEnabled(1));
	}

	public void testLog() {
		// Expected values are listed in placeholder order, and the provider's set calls must match
		// this array position by position.
		mockPreparedStatement.addExpectedSetParameters(new Object[]{eventType,eventText, metricCallLocation.getLocation()});
		
		mockConnection.setupAddPreparedStatement("INSERT INTO EVENTS VALUES (?,?,?)", mockPreparedStatement);
		provider.log(eventType.intValue(), eventText, metricCallLocation);
		
		mockPreparedStatement.verify();
		mockConnection.verify();
	}
	
	public void testLogKeyed() {
		String key = "KEY";
		mockPreparedStatement.addExpectedSetParameters(new Object[]{eventType,key,eventText, metricCallLocation.getLocation()});
		
		mockConnection.setupAddPreparedStatement("INSERT INTO KEYED VALUES (?,?,?,?)", mockPreparedStatement);
		provider.logKeyed(eventType.intValue(), key, eventText, metricCallLocation);
		
		mockPreparedStatement.verify();
		mockConnection.verify();
	}

	/**
	 * An empty map has no DATABASE_JNDI_NAME entry, so init must throw MetricProviderException.
	 */
	public void testInit() {
		try {
			provider.init(new HashMap<Object, Object>());
			fail("Should have spotted that no JNDI name was passed for the DB pool");
		} catch (MetricProviderException mpe) {
			//success!
		}
	}
	
	public void testLogSessionBegin() {
		Long timeStamp = new Long(System.currentTimeMillis());
		// The -1l literal is a Long, which matches the end time that the provider sets with
		// setLong.
		mockPreparedStatement.addExpectedSetParameters(new Object[]{SESSION_ID,timeStamp,-1l,MAIN_PROCESS,AGENT_ID});
		
		mockConnection.setupAddPreparedStatement("INSERT INTO SESSION_METRICS VALUES (?,?,?,?,?)", mockPreparedStatement);
		provider.logSessionBegin(timeStamp.longValue(), SESSION_ID, MAIN_PROCESS, AGENT_ID);
		
		mockPreparedStatement.verify();
		mockConnection.verify();
	}

	public void testLogSessionEnd() {
		Long timeStamp = new Long(System.currentTimeMillis());
		mockPreparedStatement.addExpectedSetParameters(new Object[]{timeStamp,SESSION_ID});
		
		mockConnection.setupAddPreparedStatement("UPDATE SESSION_METRICS SET END_TIME = ? WHERE SESSION_ID = ?", mockPreparedStatement);
		provider.logSessionEnd(timeStamp.longValue(), SESSION_ID);
		
		mockPreparedStatement.verify();
		mockConnection.verify();
	}

	public void testLogTransition() {
		Long timeStamp = new Long(System.currentTimeMillis());
		String fromNode = "FROM_NODE";
		String toNode = "TO_NODE";
		mockPreparedStatement.addExpectedSetParameters(new Object[]{timeStamp,SESSION_ID,CONTAINING_PROCESS,fromNode,toNode});
		
		mockConnection.setupAddPreparedStatement("INSERT INTO TRANSITION VALUES (?,?,?,?,?)", mockPreparedStatement);
		provider.logTransition(timeStamp.longValue(), SESSION_ID,CONTAINING_PROCESS,fromNode,toNode);
		
		mockPreparedStatement.verify();
		mockConnection.verify();
	}

	public void testLogNavigationNodeIn() {
		Long timeStamp = new Long(System.currentTimeMillis());
		// Built the same way the provider builds it, so the NAV_NODE, METRICS and FLAGS
		// expectations all share one key.
		String primaryKey = SESSION_ID + timeStamp + CONTAINING_PROCESS;
		mockPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,timeStamp,-1l,-1l,SESSION_ID,CONTAINING_PROCESS,NODE_NAME,nodeDefinition,AGENT_ID});
		
		mockConnection.setupAddPreparedStatement("INSERT INTO NAV_NODE VALUES (?,?,?,?,?,?,?,?,?)", mockPreparedStatement);
		
	
		// Three parameter sets and three update counts, one pair for each metric, consumed in list
		// order.
		MockPreparedStatement metricsPreparedStatement = new MockPreparedStatement();
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric1","value1"});
		metricsPreparedStatement.addUpdateCount(1);
		
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric2","value2"});
		metricsPreparedStatement.addUpdateCount(1);
		
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric3","value3"});
		metricsPreparedStatement.addUpdateCount(1);
	
		
		// Registered by the exact SQL text, so any change to the provider's statement string makes
		// the lookup miss.
		mockConnection.setupAddPreparedStatement("INSERT INTO METRICS VALUES (?,?,?)", metricsPreparedStatement);
		
		MockPreparedStatement flagsPreparedStatement = new MockPreparedStatement();
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag1"});
		flagsPreparedStatement.addUpdateCount(1);
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag2"});
		flagsPreparedStatement.addUpdateCount(1);
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag3"});
		flagsPreparedStatement.addUpdateCount(1);		
		
		mockConnection.setupAddPreparedStatement("INSERT INTO FLAGS VALUES (?,?)", flagsPreparedStatement);

		ArrayList<IMetricData> metricsList = getMetrics();
		
		ArrayList<String> flagList = getFlags();
		
		provider.logNavigationNodeIn(timeStamp.longValue(), SESSION_ID, CONTAINING_PROCESS, NODE_NAME, nodeDefinition, AGENT_ID, metricsList, flagList);
		
		metricsPreparedStatement.verify();
		flagsPreparedStatement.verify();
		mockPreparedStatement.verify();
		mockConnection.verify();
	}

	public void testLogNavigationNodeOut() {
		Long timeStamp = new Long(System.currentTimeMillis());
		String primaryKey = SESSION_ID + timeStamp + CONTAINING_PROCESS;
		Long duration = new Long(200);
		// timeStamp + duration unboxes to long and boxes back to a Long, which matches the
		// NAV_OUT_TIME value set with setLong.
		mockPreparedStatement.addExpectedSetParameters(new Object[]{duration,timeStamp + duration,primaryKey});
		
		mockConnection.setupAddPreparedStatement("UPDATE NAV_NODE SET DURATION = ?, NAV_OUT_TIME = ? WHERE NAV_NODE_ID = ?", mockPreparedStatement);
		
	
		MockPreparedStatement metricsPreparedStatement = new MockPreparedStatement();
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric1","value1"});
		metricsPreparedStatement.addUpdateCount(1);
		
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric2","value2"});
		metricsPreparedStatement.addUpdateCount(1);
		
		metricsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"metric3","value3"});
		metricsPreparedStatement.addUpdateCount(1);
	
		
		mockConnection.setupAddPreparedStatement("INSERT INTO METRICS VALUES (?,?,?)", metricsPreparedStatement);
		
		MockPreparedStatement flagsPreparedStatement = new MockPreparedStatement();
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag1"});
		flagsPreparedStatement.addUpdateCount(1);
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag2"});
		flagsPreparedStatement.addUpdateCount(1);
		flagsPreparedStatement.addExpectedSetParameters(new Object[]{primaryKey,"Flag3"});
		flagsPreparedStatement.addUpdateCount(1);		
		
		mockConnection.setupAddPreparedStatement("INSERT INTO FLAGS VALUES (?,?)", flagsPreparedStatement);

		ArrayList<IMetricData> metricsList = getMetrics();
		
		ArrayList<String> flagList = getFlags();
		
		provider.logNavigationNodeOut(timeStamp.longValue(), SESSION_ID,CONTAINING_PROCESS,NODE_NAME,nodeDefinition,AGENT_ID,duration.longValue(),metricsList,flagList);
		
		metricsPreparedStatement.verify();
		flagsPreparedStatement.verify();
		mockPreparedStatement.verify();
		mockConnection.verify();
	}
	
	/**
	 * Three flags, matching the three expected FLAGS parameter sets.
	 */
	private ArrayList<String> getFlags() {
		ArrayList<String> flagList = new ArrayList<String>();
		flagList.add("Flag1");
		flagList.add("Flag2");		
		flagList.add("Flag3");
		return flagList;
	}

	/**
	 * Names and values match the expected METRICS parameter sets in the same order.
	 */
	private ArrayList<IMetricData> getMetrics() {
		ArrayList<IMetricData> metricsList = new ArrayList<IMetricData>();
		metricsList.add(new MetricData("metric1","value1"));
		metricsList.add(new MetricData("metric2","value2"));		
		metricsList.add(new MetricData("metric3","value3"));
		return metricsList;
	}

	/**
	 * A navigation node logged in and out lands in the PostgreSQL tables of the shipped schema,
	 * through a DataSource that init's JNDI name finds.
	 */
	public void testNavigationNodeIsWrittenToTheDatabase() throws Exception {
		// Makes the new InitialContext inside the provider use the factory below.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, DataSourceContextFactory.class.getName());
		Connection connection = DriverManager.getConnection(System.getProperty("jdbc.url"),
				System.getProperty("jdbc.username"), System.getProperty("jdbc.password"));
		try {
			// Removes rows left by earlier runs, so the insert does not collide with an existing
			// "s11000Main" and the flag count starts at zero.
			connection.createStatement().execute("DELETE FROM NAV_NODE WHERE SESSION_ID = 's1'");
			connection.createStatement().execute("DELETE FROM FLAGS WHERE NAV_NODE_ID = 's11000Main'");
			JDBCMetricProvider provider = new JDBCMetricProvider();
			HashMap<Object, Object> args = new HashMap<Object, Object>();
			args.put("DATABASE_JNDI_NAME", "jdbc/metrics");
			provider.init(args);
			// The key becomes "s1" + 1000 + "Main" = "s11000Main". Entry writes three metric rows
			// and one flag row under it.
			provider.logNavigationNodeIn(1000, "s1", "Main", "node", "P.Node", "agent", getMetrics(), Arrays.asList("Flag1"));
			// Uses the same timestamp, session and process as entry, so the update finds the row.
			// The null lists add no metrics or flags, and duration 250 gives NAV_OUT_TIME 1000 +
			// 250 = 1250.
			provider.logNavigationNodeOut(1000, "s1", "Main", "node", "P.Node", "agent", 250, null, null);

			ResultSet row = connection.createStatement().executeQuery(
					"SELECT DURATION, NAV_OUT_TIME FROM NAV_NODE WHERE NAV_NODE_ID = 's11000Main'");
			assertTrue(row.next());
			assertEquals(250, row.getLong(1));
			assertEquals(1250, row.getLong(2));
			ResultSet flags = connection.createStatement().executeQuery(
					"SELECT COUNT(*) FROM FLAGS WHERE NAV_NODE_ID = 's11000Main'");
			flags.next();
			// Only the single flag written at entry is counted, because exit added none.
			assertEquals(1, flags.getInt(1));
		} finally {
			connection.close();
			// Removing the property lets later InitialContext creation go back to the default
			// setup.
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}

	/** A naming context whose every name is the test database. */
	public static class DataSourceContextFactory implements InitialContextFactory {
		/**
		 * Builds a data source from the same system properties the test uses for its own direct
		 * connection.
		 */
		public Context getInitialContext(Hashtable<?, ?> environment) {
			final PGSimpleDataSource dataSource = new PGSimpleDataSource();
			dataSource.setURL(System.getProperty("jdbc.url"));
			dataSource.setUser(System.getProperty("jdbc.username"));
			dataSource.setPassword(System.getProperty("jdbc.password"));
			return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
					new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) {
							// Every lookup returns the data source whatever the name, so the
							// "jdbc/metrics" name given to init resolves. Every other Context
							// method returns null.
							return method.getName().equals("lookup") ? dataSource : null;
						}
					});
		}
	}
}
