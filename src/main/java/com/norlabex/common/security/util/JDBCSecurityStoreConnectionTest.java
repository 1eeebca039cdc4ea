package com.norlabex.common.security.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * The class to test {@link JDBCSecurityStoreConnection}.
 * 
 */
public class JDBCSecurityStoreConnectionTest extends MockObjectTestCase {
	
	private JDBCSecurityStoreConnection securityConnection;

	/**
	 * Constructor.
	 */
	public JDBCSecurityStoreConnectionTest() {
		super();
	}

	/**
	 * Test method.
	 */
	public void testDeleteTree() {
		// set up the PreparedStatement mock and proxy used by the Connection
		// mock setup below
		Mock mockStatement = mock(PreparedStatement.class);
		// Returning 0 is enough because the test checks the call sequence, not the count.
		// MockObjectTestCase verifies the mocks after each test, so a call that never happens
		// fails the test even without an assertion.
		mockStatement.expects(once()).method("executeUpdate").will(returnValue(0));
		// Requires the finally block to close the statement, and only after executeUpdate has run.
		mockStatement.expects(once()).method("close").after("executeUpdate");
		PreparedStatement statement = (PreparedStatement)mockStatement.proxy();

		// set up the Connection mock and proxy with the PreparedStatement
		String sql = JDBCSecurityStoreConnection.DELETE_ALL_SUBGROUPS;
		Mock mockConnection = mock(Connection.class);
		// Passes only if exactly the DELETE_ALL_SUBGROUPS text is prepared, and only once.
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql)).will(returnValue(statement));

		// create the connection using the Connection mock proxy
		securityConnection = new JDBCSecurityStoreConnection((Connection)mockConnection.proxy());

		// run the delete test
		securityConnection.deleteTree();
	}

	/**
	 * Test method.
	 */
	public void testListGroups() {
		// set up the ResultSet mock and proxy used by the PreparedStatement mock
		// setup below
		Mock mockResultSet = mock(ResultSet.class);
		// A single next() returning false models an empty result, so the returned list must be
		// empty.
		mockResultSet.expects(once()).method("next").will(returnValue(false));
		mockResultSet.expects(once()).method("close").after("next");
		ResultSet resultSet = (ResultSet)mockResultSet.proxy();

		// set up the PreparedStatement mock and proxy used by the Connection
		// mock setup below
		Mock mockStatement = mock(PreparedStatement.class);
		mockStatement.expects(once()).method("executeQuery").will(returnValue(resultSet));
		// The statement may close only after the result set is closed, which matches the order in
		// the finally block.
		mockStatement.expects(once()).method("close").after("executeQuery").after(mockResultSet, "close");
		PreparedStatement statement = (PreparedStatement)mockStatement.proxy();

		// set up the Connection mock and proxy with the PreparedStatement
		String sql = JDBCSecurityStoreConnection.SELECT_ALL_GROUPS;
		Mock mockConnection = mock(Connection.class);
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql)).will(returnValue(statement));

		// create the connection using the Connection mock proxy
		securityConnection = new JDBCSecurityStoreConnection((Connection)mockConnection.proxy());

		// run the list groups test
		List<Integer> groups = securityConnection.listGroups();
		assertEquals(0, groups.size());
	}

	/**
	 * Test method.
	 */
	public void testListSubgroups() {
		// set up the ResultSet mock and proxy used by the PreparedStatement mock
		// setup below
		Mock mockResultSet = mock(ResultSet.class);
		mockResultSet.expects(once()).method("next").will(returnValue(false));
		mockResultSet.expects(once()).method("close").after("next");
		ResultSet resultSet = (ResultSet)mockResultSet.proxy();

		// set up the PreparedStatement mock and proxy used by the Connection
		// mock setup below
		Mock mockStatement = mock(PreparedStatement.class);
		// Checks that the parent ID 123 is bound to the first and only placeholder.
		mockStatement.expects(once()).method("setInt").with(eq(1), eq(123));
		mockStatement.expects(once()).method("executeQuery").will(returnValue(resultSet));
		mockStatement.expects(once()).method("close").after("executeQuery").after(mockResultSet, "close");
		PreparedStatement statement = (PreparedStatement)mockStatement.proxy();

		// set up the Connection mock and proxy with the PreparedStatement
		String sql = JDBCSecurityStoreConnection.SELECT_SUBGROUPS;
		Mock mockConnection = mock(Connection.class);
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql)).will(returnValue(statement));

		// create the connection using the Connection mock proxy
		securityConnection = new JDBCSecurityStoreConnection((Connection)mockConnection.proxy());

		// run the list subgroups test
		List<Integer> subgroups = securityConnection.listSubgroups(123);
		assertEquals(0, subgroups.size());
	}

	/**
	 * Test method.
	 */
	public void testInsertTreeRow() {
		// set up the PreparedStatement mock and proxy used by the Connection
		// mock setup below
		Mock mockStatement = mock(PreparedStatement.class);
		// The distinct values 1 to 4 make a swapped parameter index fail the expectation.
		mockStatement.expects(once()).method("setInt").with(eq(1), eq(1));
		mockStatement.expects(once()).method("setInt").with(eq(2), eq(2));
		mockStatement.expects(once()).method("setInt").with(eq(3), eq(3));
		mockStatement.expects(once()).method("setInt").with(eq(4), eq(4));
		mockStatement.expects(once()).method("executeUpdate").will(returnValue(0));
		mockStatement.expects(once()).method("close").after("executeUpdate");
		PreparedStatement statement = (PreparedStatement)mockStatement.proxy();

		// set up the Connection mock and proxy with the PreparedStatement
		String sql = JDBCSecurityStoreConnection.INSERT_SUBGROUP_TREE;
		Mock mockConnection = mock(Connection.class);
		mockConnection.expects(once()).method("prepareStatement").with(eq(sql)).will(returnValue(statement));

		// create the connection using the Connection mock proxy
		securityConnection = new JDBCSecurityStoreConnection((Connection)mockConnection.proxy());

		// run the insert test
		securityConnection.insertTreeRow(1, 2, 3, 4);
	}

	/**
	 * P14: main connects through the jdbc.* settings to the test database of .ci/services and
	 * writes the nested-set rows of a root group and its subgroup.
	 */
	public void testRebuildSubgroupTreeMainWritesTheDatabase() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("jdbc.url"), System.getProperty("jdbc.username"), System.getProperty("jdbc.password"));
		try {
			db.createStatement().executeUpdate("INSERT INTO AgentGroup (ID, Name) VALUES (901, 'parent'), (902, 'child')");
			db.createStatement().executeUpdate("INSERT INTO SubGroup VALUES (901, 902)");
			RebuildSubgroupTree.main(new String[0]);
			ResultSet rs = db.createStatement().executeQuery("SELECT GROUP_ID, LFT, RGT FROM SUBGROUP_TREE WHERE ROOT_ID = 901 ORDER BY LFT");
			StringBuilder rows = new StringBuilder();
			while (rs.next()) {
				rows.append(rs.getInt(1)).append(' ').append(rs.getInt(2)).append(' ').append(rs.getInt(3)).append(';');
			}
			assertEquals("901 1 4;902 2 3;", rows.toString());
		} finally {
			db.createStatement().executeUpdate("DELETE FROM SubGroup WHERE Parent_ID = 901");
			db.createStatement().executeUpdate("DELETE FROM AgentGroup WHERE ID IN (901, 902)");
			db.close();
		}
	}
}
