/*
 * Runs RebuildSubgroupTree against a jMock proxy of ISecurityStoreConnection, so no database is
 * touched. setUp builds the mock, expects one deleteTree call and wraps the proxy in a fresh
 * RebuildSubgroupTree. Each test then declares the roots returned by listGroups, the children of
 * each parent through setupSubgroups, and the exact insertTreeRow arguments, before calling run.
 * The inserts are listed children before parent, the order in which the recursion writes them, but
 * no call order is enforced.
 */
package com.norlabex.common.security.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

/**
 * Test case for {@link RebuildSubgroupTree}.
 * 
 */
public class RebuildSubgroupTreeTest extends MockObjectTestCase {
	
	/**
	 * Arbitrary distinct IDs; they matter only through the mock's argument matching.
	 */
	private static final int PARENT_GROUP1_ID = 123;
	private static final int PARENT_GROUP2_ID = 124;
	private static final int SUBGROUP1_ID = 125;
	private static final int SUBGROUP2_ID = 126;
	private static final int SUBGROUP3_ID = 127;

	private Mock mockConnection;
	private RebuildSubgroupTree rst;

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		mockConnection = mock(ISecurityStoreConnection.class);
		// run always calls deleteTree first, so every test shares this expectation.
		mockConnection.expects(once()).method("deleteTree").will(returnValue(0));
		ISecurityStoreConnection dbConnection = (ISecurityStoreConnection)mockConnection.proxy();
		rst = new RebuildSubgroupTree(dbConnection);
	}

	/**
	 * Local convenience method.
	 */
	private void setupSubgroups(int parentID, List<Integer> subgroups) {
		// atLeastOnce, because a group reached from several roots is listed once per root.
		// SUBGROUP1_ID under two parents is an example.
		mockConnection.expects(atLeastOnce()).method("listSubgroups").with(eq(parentID)).will(returnValue(subgroups));
	}

	/**
	 * Local convenience method.
	 */
	private void expectRowInsert(int rootID, int groupID, int left, int right) {
		// Exact arguments with once(), so a wrong LFT or RGT value, or a repeated row, is rejected
		// by the mock.
		mockConnection.expects(once()).method("insertTreeRow").with(eq(rootID), eq(groupID), eq(left), eq(right)).will(returnValue(1));
	}

	public void testRebuildTreeWithNoGroups() {
		// With no roots, run only clears the tree; no listSubgroups or insertTreeRow call is
		// expected.
		mockConnection.expects(once()).method("listGroups").will(returnValue(Collections.EMPTY_LIST));
		rst.run();
	}

	public void testRebuildTreeWithOneGroup() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, Collections.EMPTY_LIST);

		// A childless root starts at left 1 and gets right = left + 1 = 2.
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 2);

		rst.run();
	}

	public void testRebuildTreeWithOneGroupAndOneSubgroup() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));

		List<Integer> subgroups = new ArrayList<Integer>();
		subgroups.add(Integer.valueOf(SUBGROUP1_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, subgroups);
		setupSubgroups(SUBGROUP1_ID, Collections.EMPTY_LIST);

		// Root left 1 passes 2 to its child; the child writes 2..3 and returns 4, which becomes
		// the root's right.
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP1_ID, 2, 3);
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 4);

		rst.run();
	}

	public void testRebuildTreeWithOneParentGroupAndTwoGroups() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));

		List<Integer> subgroups = new ArrayList<Integer>();
		subgroups.add(Integer.valueOf(SUBGROUP1_ID));
		subgroups.add(Integer.valueOf(SUBGROUP2_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, subgroups);
		setupSubgroups(SUBGROUP1_ID, Collections.EMPTY_LIST);
		setupSubgroups(SUBGROUP2_ID, Collections.EMPTY_LIST);

		// Siblings chain their numbers: the first child writes 2..3 and returns 4, the second
		// writes 4..5 and returns 6, and the root closes at 6.
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP1_ID, 2, 3);
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP2_ID, 4, 5);
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 6);

		rst.run();
	}

	public void testRebuildTreeWithParentGroupOneGroupAndOneSubgroup() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));

		List<Integer> subgroups1 = new ArrayList<Integer>();
		subgroups1.add(Integer.valueOf(SUBGROUP1_ID));

		List<Integer> subgroups2 = new ArrayList<Integer>();
		subgroups2.add(Integer.valueOf(SUBGROUP2_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, subgroups1);
		setupSubgroups(SUBGROUP1_ID, subgroups2);
		setupSubgroups(SUBGROUP2_ID, Collections.EMPTY_LIST);

		// Nesting: each level adds one on entry and one on exit, giving 3..4 inside 2..5 inside
		// 1..6.
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP2_ID, 3, 4);
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP1_ID, 2, 5);
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 6);

		rst.run();
	}

	public void testRebuildTreeWithTwoParentGroupsAndOneGroup() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));
		groups.add(Integer.valueOf(PARENT_GROUP2_ID));

		List<Integer> subgroups1 = new ArrayList<Integer>();
		subgroups1.add(Integer.valueOf(SUBGROUP1_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, subgroups1);
		setupSubgroups(PARENT_GROUP2_ID, subgroups1);
		setupSubgroups(SUBGROUP1_ID, Collections.EMPTY_LIST);

		// Each root is numbered from 1 on its own, so the shared subgroup gets the same 2..3 under
		// both roots.
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP1_ID, 2, 3);
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 4);
		expectRowInsert(PARENT_GROUP2_ID, SUBGROUP1_ID, 2, 3);
		expectRowInsert(PARENT_GROUP2_ID, PARENT_GROUP2_ID, 1, 4);

		rst.run();
	}

	public void testRebuildTreeWithParentGroupTwoGroupsAndOneSubgroup() {
		List<Integer> groups = new ArrayList<Integer>();
		groups.add(Integer.valueOf(PARENT_GROUP1_ID));

		List<Integer> subgroups1 = new ArrayList<Integer>();
		subgroups1.add(Integer.valueOf(SUBGROUP1_ID));
		subgroups1.add(Integer.valueOf(SUBGROUP2_ID));

		List<Integer> subgroups2 = new ArrayList<Integer>();
		subgroups2.add(Integer.valueOf(SUBGROUP3_ID));

		mockConnection.expects(once()).method("listGroups").will(returnValue(groups));
		setupSubgroups(PARENT_GROUP1_ID, subgroups1);
		setupSubgroups(SUBGROUP1_ID, Collections.EMPTY_LIST);
		setupSubgroups(SUBGROUP2_ID, subgroups2);
		setupSubgroups(SUBGROUP3_ID, Collections.EMPTY_LIST);

		// SUBGROUP1_ID takes 2..3 and returns 4; SUBGROUP2_ID starts at 4, its child takes 5..6
		// and returns 7, so SUBGROUP2_ID writes 4..7 and returns 8 for the root.
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP3_ID, 5, 6);
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP2_ID, 4, 7);
		expectRowInsert(PARENT_GROUP1_ID, SUBGROUP1_ID, 2, 3);
		expectRowInsert(PARENT_GROUP1_ID, PARENT_GROUP1_ID, 1, 8);

		rst.run();
	}

}
