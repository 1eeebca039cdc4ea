package com.norlabex.common.security.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The JDBC implementation of the {@link ISecurityStoreConnection}.
 * 
 */
public class JDBCSecurityStoreConnection implements ISecurityStoreConnection {
	
	/**
	 * Has no WHERE clause, so it clears the trees of every root at once; run() depends on this
	 * before it reinserts rows.
	 */
	static final String DELETE_ALL_SUBGROUPS = "DELETE FROM SUBGROUP_TREE";
	/**
	 * Top-level groups are those never listed as a CHILD_ID in SUBGROUP. These constants are
	 * package-visible so the tests can match the prepared SQL against them.
	 */
	static final String SELECT_ALL_GROUPS =
		"SELECT ID "
		+ "FROM AGENTGROUP "
		+ "WHERE ID NOT IN ("
			+ "SELECT CHILD_ID "
			+ "FROM SUBGROUP)";
	static final String SELECT_SUBGROUPS =
		"SELECT CHILD_ID "
		+ "FROM SUBGROUP "
		+ "WHERE PARENT_ID = ?";
	/**
	 * The column order here fixes the setInt indexes 1 to 4 used in insertTreeRow.
	 */
	static final String INSERT_SUBGROUP_TREE =
		"INSERT INTO SUBGROUP_TREE (ROOT_ID, GROUP_ID, LFT, RGT) VALUES (?, ?, ?, ?)";

	/** The JDBC connection. */
	private final Connection connection;

	/**
	 * Constructor.
	 * 
	 * @param connection
	 *            the JDBC connection
	 */
	public JDBCSecurityStoreConnection(Connection connection) {
		// No method closes this connection; each one opens and closes only its own statement and
		// result set.
		this.connection = connection;
	}

	/**
	 * Close the connection.
	 * 
	 * @param connection
	 *            the connection to be closed
	 */
	public void close(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			}
			catch (SQLException e) {
				// ignored
			}
		}
	}

	/**
	 * Close the statement.
	 * 
	 * @param statement
	 *            the statement to be closed
	 */
	public void close(Statement statement) {
		// Skips null because the statement is still null when preparing it threw. Close errors are
		// swallowed so the finally block never replaces the method's result.
		if (statement != null) {
			try {
				statement.close();
			}
			catch (SQLException e) {
				// ignored
			}
		}
	}

	/**
	 * Close the result set.
	 * 
	 * @param resultSet
	 *            the result set to be closed
	 */
	public void close(ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
			}
			catch (SQLException e) {
				// ignored
			}
		}
	}

	/**
	 * @see com.norlabex.common.security.util.ISecurityStoreConnection#deleteTree()
	 */
	public int deleteTree() {
		// Stays -1 if preparing or executing fails, as the interface specifies.
		int rowsDeleted = -1;
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(DELETE_ALL_SUBGROUPS);
			rowsDeleted = statement.executeUpdate();
		}
		catch (SQLException e) {
			// FIXME - do something industrial-strength here
			e.printStackTrace();
		}
		finally {
			close(statement);
		}

		return rowsDeleted;
	}

	/**
	 * @see com.norlabex.common.security.util.ISecurityStoreConnection#listGroups()
	 */
	public List<Integer> listGroups() {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		// Created before the try so a non-null list is returned even when the query fails.
		List<Integer> groups = new ArrayList<Integer>();
		try {
			statement = connection.prepareStatement(SELECT_ALL_GROUPS);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				int groupID = resultSet.getInt("ID");
				groups.add(Integer.valueOf(groupID));
			}
		}
		catch (SQLException e) {
			// FIXME - do something industrial-strength here
			e.printStackTrace();
		}
		finally {
			// The result set is closed before its statement; the tests enforce this order.
			close(resultSet);
			close(statement);
		}

		return groups;
	}

	/**
	 * @see com.norlabex.common.security.util.ISecurityStoreConnection#listSubgroups(int)
	 */
	public List<Integer> listSubgroups(int parentID) {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		List<Integer> subgroups = new ArrayList<Integer>();
		try {
			statement = connection.prepareStatement(SELECT_SUBGROUPS);
			statement.setInt(1, parentID);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				int childID = resultSet.getInt("CHILD_ID");
				subgroups.add(Integer.valueOf(childID));
			}
		}
		catch (SQLException e) {
			// FIXME - do something industrial-strength here
			e.printStackTrace();
		}
		finally {
			close(resultSet);
			close(statement);
		}

		return subgroups;
	}

	/**
	 * @see com.norlabex.common.security.util.ISecurityStoreConnection#insertTreeRow(int,
	 *      int, int, int)
	 */
	public int insertTreeRow(int rootID, int groupID, int left, int right) {
		PreparedStatement statement = null;
		int rowsInserted = -1;
		try {
			statement = connection.prepareStatement(INSERT_SUBGROUP_TREE);
			statement.setInt(1, rootID);
			statement.setInt(2, groupID);
			statement.setInt(3, left);
			statement.setInt(4, right);
			rowsInserted = statement.executeUpdate();
		}
		catch (SQLException e) {
			// FIXME - do something industrial-strength here
			e.printStackTrace();
		}
		finally {
			close(statement);
		}

		return rowsInserted;
	}

}
