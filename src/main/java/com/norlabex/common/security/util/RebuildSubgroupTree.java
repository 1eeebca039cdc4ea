package com.norlabex.common.security.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * The class that rebuilds the subgroup tree in SUBGROUP_TREE from data in
 * SUBGROUP.
 * 
 * The SUBGROUP_TREE tree structure is a group of rows that represent a subgroup
 * tree. Each row of the tree has a ROOT_ID. The subgroup tree that is rooted by
 * that ROOT_ID comprises all rows with that ROOT_ID. The root row is identified
 * by the GROUP_ID being identical to the ROOT_ID; in other words, by the root
 * row containing the same ROOT_ID and GROUP_ID. The children of a subgroup are
 * those nodes with a LFT greater than the subgroup's LFT (but never equal to the
 * subgroup's LFT) and with the RGT less than the subgroup's RGT (but never equal
 * to the subgroup's RGT), e.g. all nodes except the specified subgroup node that
 * are contained by the rectangle with the upper-left corner <LFT,LFT> on the
 * number line and the lower-right corner <RGT,RGT>.
 * 
 */
public class RebuildSubgroupTree {

	private ISecurityStoreConnection securityConnection;

	/**
	 * The main routine of the program.
	 * 
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String[] args) {
		Connection connection = getConnection();
		ISecurityStoreConnection securityConnection = new JDBCSecurityStoreConnection(connection);
		new RebuildSubgroupTree(securityConnection).run();
	}

	/**
	 * Get the JDBC connection used to do the database work.
	 * 
	 * @return the JDBC connection
	 */
	private static Connection getConnection() {
		// Connection settings come from the jdbc.url, jdbc.driver, jdbc.username and jdbc.password
		// system properties, for example passed with -D.
		String url = System.getProperty("jdbc.url");
		String driver = System.getProperty("jdbc.driver");
		String username = System.getProperty("jdbc.username");
		String password = System.getProperty("jdbc.password");

		Connection connection = null;
		try {
			// Loading the driver class registers it with DriverManager before the connection is
			// requested.
			Class.forName(driver);
			connection = DriverManager.getConnection(url, username, password);
		}
		catch (ClassNotFoundException e) {
			throw new IllegalStateException("JDBC driver class not found: " + driver, e);
		}
		catch (SQLException e) {
			throw new IllegalStateException("Could not connect to database: " + url, e);
		}

		return connection;
	}

	/**
	 * The constructor.
	 * 
	 * @param securityConnection
	 *            the storage connection abstraction
	 */
	public RebuildSubgroupTree(ISecurityStoreConnection securityConnection) {
		this.securityConnection = securityConnection;
	}

	/**
	 * The method that rebuilds the tree(s). Note that this method may be run
	 * any time the subgroup tree gets out of whack; generally this should never
	 * be necessary, but who knows?
	 */
	public void run() {
		// first, delete the existing contents of SUBGROUP_TREE
		securityConnection.deleteTree();

		// now, run through the list of root groups, rebuilding each
		List<Integer> groups = securityConnection.listGroups();
		// Each root is numbered on its own, starting at 1, so LFT and RGT values repeat across
		// roots and can only be compared within one ROOT_ID. A group under several roots gets one
		// row in each tree.
		Iterator<Integer> iter = groups.iterator();
		while (iter.hasNext()) {
			Integer gid = iter.next();
			rebuildTree(gid.intValue());
		}
	}

	/**
	 * Rebuild the tree starting at the specified root.
	 * 
	 * @param groupID
	 *            the root group ID
	 */
	private void rebuildTree(int groupID) {
		rebuildTree(groupID, groupID, 1);
	}

	/**
	 * Rebuild the tree recursively. Traverses the subgroup relationships and
	 * inserts the nodes as rows in the SUBGROUP_TREE table. This is a recursive
	 * routine that walks the tree and constructs the nodes in preorder.
	 * 
	 * @param rootID
	 *            the subgroup's root ID
	 * @param parentID
	 *            the subgroup's ID
	 * @param left
	 *            the left number on the interval line for this subgroup node
	 * @return the next free number on the interval line after this subgroup node
	 */
	private int rebuildTree(int rootID, int parentID, int left) {
		List<Integer> children = securityConnection.listSubgroups(parentID);
		// Each child subtree takes the next numbers and returns the first free one, so RGT = LFT +
		// 2 * subtree size - 1. For example, a root with one leaf child gives the child 2..3 and
		// the root 1..4.
		int right = left + 1;
		for (int i = 0; i < children.size(); i++) {
			// get the childID from dynamic array
			int childID = children.get(i).intValue();

			// start recursive search among children of this child
			right = rebuildTree(rootID, childID, right);
		}

		// The row is written after all its descendants, so rows are inserted children first even
		// though LFT follows preorder.
		securityConnection.insertTreeRow(rootID, parentID, left, right);
		// One past RGT is the LFT of the next sibling.
		return right + 1;
	}

}
