/*
 * Keeps group-to-subgroup links both in a SUBGROUP link table and in SUBGROUP_TREE, a nested-set
 * store where each row places one group in one tree, keyed by ROOT_ID, with LFT/RGT bounds, so a
 * group nested under several parents has a row in each such tree. Adding a link first opens a gap
 * by shifting bounds, then copies the child's subtree into every tree that holds the parent.
 * Removing a link or a group deletes a bound range and closes the gap; a detached group that has
 * descendants and sits in just one tree is first given a tree of its own. The mutating methods
 * share one connection with auto-commit off and roll back on SQLException. They keep in-memory row
 * lists in step with each shift so later loop passes see moved bounds, and descendant lookups,
 * including the agent query at the end, compare bounds within one ROOT_ID.
 */
package com.norlabex.common.security;

import com.norlabex.common.util.logging.ShipsLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is meant to perform the group to sub group relationship queries
 * and operations.
 */
public class JDBCSecurityStoreTreeImpl extends JDBCSecurityStore {

    private static final long serialVersionUID = -3622759238883145784L;

    /**
     * Returns the group's own rows, one for each place it holds in any tree, so the list size
     * tells how many placements the group has.
     */
    private static final String	 SELECT_SUBGROUPS_BY_GROUP	           = "SELECT ROOT_ID, GROUP_ID, LFT, RGT FROM SUBGROUP_TREE WHERE GROUP_ID = ? ORDER BY ROOT_ID, LFT";
    /**
     * Self-join: B is the group's row and A is every row of the same tree whose bounds fall inside
     * B's, B included, so the result is the group's whole subtree in each tree, listed tree by
     * tree in LFT order.
     */
    private static final String	 SELECT_SUBGROUPTREE_BY_GROUP	       = "SELECT A.ROOT_ID, A.GROUP_ID, A.LFT, A.RGT FROM SUBGROUP_TREE A, SUBGROUP_TREE B WHERE A.LFT >= B.LFT AND A.RGT <= B.RGT AND A.ROOT_ID = B.ROOT_ID AND B.GROUP_ID = ? ORDER BY A.ROOT_ID, A.LFT";
    /**
     * Same join with strict comparisons, so the group's own rows are left out and only its
     * descendants come back.
     */
    private static final String  SELECT_ONLY_CHILDREN_SUBGROUP_TREE_BY_GROUP = "SELECT A.ROOT_ID, A.GROUP_ID, A.LFT, A.RGT FROM SUBGROUP_TREE A, SUBGROUP_TREE B WHERE A.LFT > B.LFT AND A.RGT < B.RGT AND A.ROOT_ID = B.ROOT_ID AND B.GROUP_ID = ? ORDER BY A.ROOT_ID, A.LFT";
    private static final String  INSERT_SUBGROUP_TREE                 = "INSERT INTO SUBGROUP_TREE (ROOT_ID, GROUP_ID, LFT, RGT) VALUES (?, ?, ?, ?)";
    /**
     * Adds the delta to every RGT at or past the insertion point in one tree; a positive delta
     * opens a gap and a negative one closes it.
     */
    private static final String  UPDATE_SUBGROUP_TREE_RGT             = "UPDATE SUBGROUP_TREE SET RGT = RGT + ? WHERE ROOT_ID = ? AND RGT >= ?";
    /**
     * The LFT counterpart, run by updateSubgroupTree right after the RGT update with the same
     * arguments.
     */
    private static final String  UPDATE_SUBGROUP_TREE_LFT             = "UPDATE SUBGROUP_TREE SET LFT = LFT + ? WHERE ROOT_ID = ? AND LFT >= ?";
    private static final String  DELETE_SUBGROUP_TREE                 = "DELETE FROM SUBGROUP_TREE WHERE ROOT_ID = ?";
    /**
     * The inner query collects the IDs of groups nested in the given group's range in that tree,
     * the group included, and the outer delete removes every row of those groups in the tree,
     * matched by ID rather than by bounds.
     */
    private static final String  DELETE_SUBGROUP_SUBTREE                  = "DELETE FROM SUBGROUP_TREE WHERE ROOT_ID = ? AND GROUP_ID IN ( SELECT B.GROUP_ID FROM SUBGROUP_TREE A, SUBGROUP_TREE B WHERE A.ROOT_ID = B.ROOT_ID AND A.ROOT_ID = ? AND A.GROUP_ID = ? AND A.LFT <= B.LFT AND A.RGT >= B.RGT )";
    /**
     * Deletes an inclusive bound range, which is a node and all its descendants when given that
     * node's own LFT and RGT.
     */
    private static final String  DELETE_SUBGROUP_SUBTREE_BETWEEN_LFT_RGT = "DELETE FROM SUBGROUP_TREE WHERE ROOT_ID = ?  AND LFT >= ? AND RGT <= ?";

    /**
     * One SUBGROUP_TREE row: the group groupID placed in the tree keyed by rootID, with nested-set
     * bounds left and right.
     */
    static class SubgroupTreeRow {
        int rootID;
        int groupID;
        int left;
        int right;

        public SubgroupTreeRow(int rootID, int groupID, int left, int right) {
            this.rootID = rootID;
            this.groupID = groupID;
            this.left = left;
            this.right = right;
        }

        /**
         * True for the row of the tree's own top group, whose ID is also the tree key.
         */
        public boolean isRoot() {
            return rootID == groupID;
        }

        /**
         * A node spans two positions and each descendant adds two more, so this counts descendants
         * at every depth, not just direct children: bounds 1..8 give (8 - 1 - 1) / 2 = 3.
         */
        public int getChildrenCount() {
            return ((right - left) - 1) / 2;
        }
    }

    /**
     * This method adds a sub-group to a existing group
     *
     * @param subGroup
     *            , parentGroup
     *
     * @throws SecurityStoreException
     */
    @Override
    public void addGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws SecurityStoreException {
        // Inserts the link row and then reshapes SUBGROUP_TREE on the same connection in one
        // transaction, so a failure in any tree update also undoes the link.
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = getConnection();
            connection.setAutoCommit(false);
            st = connection.prepareStatement("INSERT INTO SUBGROUP (PARENT_ID, CHILD_ID) VALUES (?, ?)");
            st.setInt(1, parentGroup.ID);
            st.setInt(2, subGroup.ID);
            st.executeUpdate();
            close(st);
            st = null;

            // Child side: its rows plus all their descendants in each tree it sits in; parent
            // side: only the parent's own row in each tree.
            List<SubgroupTreeRow> subGroupRows = listAllSubgroupRows(connection, subGroup.ID);
            List<SubgroupTreeRow> parentGroupRows = listSubgroupRows(connection, parentGroup.ID);

            // The parent is in no tree yet, so it becomes the root of a new tree keyed by its own
            // ID.
            if (parentGroupRows.size() == 0) {
                // Case with no root node
                // parent has no tree
                if (subGroupRows.size() == 0) {
                    // there is no tree yet
                    insertSubgroupRow(connection, parentGroup.ID, parentGroup.ID, 1, 4);
                    insertSubgroupRow(connection, parentGroup.ID, subGroup.ID, 2, 3);
                } else {
                    // The parent starts as a lone root at 1..2 and copySubgroupTreeToParent widens
                    // it around a copy of the child's first listed tree.
                    SubgroupTreeRow parentRow = new SubgroupTreeRow(parentGroup.ID, parentGroup.ID, 1, 2);
                    insertSubgroupRow(connection, parentRow.rootID, parentRow.groupID, parentRow.left, parentRow.right);
                    copySubgroupTreeToParent(connection, parentRow, subGroupRows);
                }
            } else {
                if (subGroupRows.size() == 0) {
                    // The subgroup is not part of a tree (it is just a single element, and has no root node and no children)
                    SubgroupTreeRow subGroupRow = new SubgroupTreeRow(0, subGroup.ID, 2, 3);
                    subGroupRows.add(subGroupRow);
                }
                // Copies the child's subtree under each of the parent's rows; after each copy
                // every listed parent row of that tree has both bounds raised by the copied size,
                // so later passes for the same tree see moved bounds.
                Iterator<SubgroupTreeRow> iter = parentGroupRows.iterator();
                while (iter.hasNext()) {
                    SubgroupTreeRow parentRow = iter.next();
                    int size = copySubgroupTreeToParent(connection, parentRow, subGroupRows);
                    updateRowsInMemoryIncreaseBySize(parentGroupRows, size, parentRow.rootID);
                }
            }

            // the subgroup's own tree has been copied under the parent, so drop it
            if (subGroupRows.size() > 0) {    //has entities in table
                // isRoot can hold only for the child's own root row, since a root row lies inside
                // no other row; only the first listed row, the one in the lowest ROOT_ID, is
                // checked.
                SubgroupTreeRow row = subGroupRows.get(0);
                if (row.isRoot()) {           //has a root node
                    deleteSubgroupTree(connection, row.rootID);    //remove
                }
            }

            connection.commit();
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            try {
                // Undoes the link insert and every tree change made so far; a rollback failure is
                // only printed and the original error is still thrown, wrapped.
                connection.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            throw new SecurityStoreException(e);
        } finally {
            close(st);
            close(connection);
        }

    }

    /**
     * Raises both bounds of every listed row in the given tree by size, whatever its position, and
     * returns the same list.
     */
    private List<SubgroupTreeRow> updateRowsInMemoryIncreaseBySize(List<SubgroupTreeRow> parentGroupRows, int size, int rootID) {
        Iterator<SubgroupTreeRow> iter = parentGroupRows.iterator();
        while (iter.hasNext()) {             // Shift all the rows that belong to the rootID
            SubgroupTreeRow parentRow = iter.next();
            if (parentRow.rootID == rootID) {
                parentRow.left += size;         // Increase the left
                parentRow.right += size;        // Increase the right
            }
        }
        return parentGroupRows;
    }

    /**
     * Adds size, negative when callers close a gap, to each bound in the given tree at or past
     * insertPoint, as updateSubgroupTree does in the database: rows 1..6 and 4..5 with size -2 at
     * point 3 become 1..4 and 2..3.
     */
    private List<SubgroupTreeRow> updateRowsInMemoryDecreaseBySize(List<SubgroupTreeRow> groupRows, int size, int rootID, int insertPoint) {
        Iterator<SubgroupTreeRow> iter = groupRows.iterator();
        while (iter.hasNext()) {
            SubgroupTreeRow row = iter.next();
            if ((row.rootID == rootID) && (row.right >= insertPoint)) {
                row.right += size;   // Decrease the right
            }
            if ((row.rootID == rootID) && (row.left >= insertPoint)) {
                row.left += size;    // Decrease the left
            }
        }
        return groupRows;
    }

    /**
     * Copies only the tree of the first listed row, opens a gap at the parent's RGT, inserts
     * shifted copies under the parent's rootID and returns the gap width; the list must not be
     * empty, as get(0) would throw.
     */
    private int copySubgroupTreeToParent(Connection connection, SubgroupTreeRow parentRow, List<SubgroupTreeRow> subgroupTree) throws SQLException {
        SubgroupTreeRow subgroupRow = subgroupTree.get(0);
        // Every node takes two positions, so the gap is two per row of the first tree passed in. Adding a two-node
        // tree (1..4, 2..3) under a parent at 1..2 gives size 4 and offset 2 - 1 = 1, so the rows
        // are stored as 2..5 and 3..4 and the parent becomes 1..6.
        int sizeOfChildrenTree = filterSubgroupTree(subgroupTree).size() * 2;
        int offset = parentRow.right - subgroupRow.left;

        // The gap must come before the inserts, since copied rows start at the parent's RGT and
        // would otherwise be shifted too; the parent's own RGT is at the insertion point, which is
        // how it comes to enclose the copy.
        updateSubgroupTree(connection, parentRow.rootID, parentRow.right, sizeOfChildrenTree); // Update first to make a gap.

        // Add the child subgroups to the parent group.
        Iterator<SubgroupTreeRow> iter = filterSubgroupTree(subgroupTree).iterator();
        while (iter.hasNext()) {
            SubgroupTreeRow row = iter.next();
            insertSubgroupRow(connection, parentRow.rootID, row.groupID, row.left + offset, row.right + offset);
        }
        return sizeOfChildrenTree;
    }

    /**
     * Descendants of the group in every tree it sits in; an SQL failure is logged and whatever was
     * read so far is returned instead of thrown.
     */
    private List<SubgroupTreeRow> listOnlyTheChildrenOfSubgroup(Connection connection, int groupID) {
        PreparedStatement st = null;
        ResultSet rs = null;
        List<SubgroupTreeRow> subGroupRows = new ArrayList<SubgroupTreeRow>();

        try {
            st = connection.prepareStatement(SELECT_ONLY_CHILDREN_SUBGROUP_TREE_BY_GROUP);
            st.setInt(1, groupID);
            rs = st.executeQuery();
            while (rs.next()) {
                subGroupRows.add(convertToSubgroupTreeRow(rs));
            }
        } catch (SQLException e) {
            ShipsLog.out.asError("Failed to list SubGroupTree: " + e.getMessage());
        } finally {
            close(rs);
            close(st);
        }

        return subGroupRows;
    }

    /**
     * Keeps rows whose rootID matches the first row's, so from a list ordered by ROOT_ID it
     * returns the first tree only; throws on an empty list.
     */
    private List<SubgroupTreeRow> filterSubgroupTree(List<SubgroupTreeRow> subgroupTree) {
        List<SubgroupTreeRow> filtered = new ArrayList<SubgroupTreeRow>();
        SubgroupTreeRow subgroupRow = subgroupTree.get(0);
        Iterator<SubgroupTreeRow> iter = subgroupTree.iterator();
        while (iter.hasNext()) {
            SubgroupTreeRow row = iter.next();
            if (subgroupRow.rootID == row.rootID) {
                filtered.add(row);
            }
        }
        return filtered;
    }

    /**
     * The group's own rows ordered by ROOT_ID then LFT; SQL errors reach the caller after the
     * result set and statement are closed.
     */
    private List<SubgroupTreeRow> listSubgroupRows(Connection connection, int groupID) throws SQLException {
        PreparedStatement st = null;
        ResultSet rs = null;
        List<SubgroupTreeRow> subGroupRows = new ArrayList<SubgroupTreeRow>();
        try {
            st = connection.prepareStatement(SELECT_SUBGROUPS_BY_GROUP);
            st.setInt(1, groupID);
            rs = st.executeQuery();
            while (rs.next()) {
                subGroupRows.add(convertToSubgroupTreeRow(rs));
            }
        } finally {
            close(rs);
            close(st);
        }
        return subGroupRows;
    }

    /**
     * An SQL failure is logged and rethrown to the caller.
     */
    private List<SubgroupTreeRow> listAllSubgroupRows(Connection connection, int groupID) throws SQLException {
        PreparedStatement st = null;
        ResultSet rs = null;

        List<SubgroupTreeRow> subGroupRows = new ArrayList<SubgroupTreeRow>();

        try {
            // Rows come back tree by tree with each node before its descendants, the order
            // getFirstLevelChildrenForSubGroup walks.
            st = connection.prepareStatement(SELECT_SUBGROUPTREE_BY_GROUP);
            st.setInt(1, groupID);
            rs = st.executeQuery();
            while (rs.next()) {
                subGroupRows.add(convertToSubgroupTreeRow(rs));
            }
        } catch (SQLException e) {
            ShipsLog.out.asError("SQL Statement to list SubGroupTree failed:" + e.getMessage());
            throw e;
        } finally {
            close(rs);
            close(st);
        }

        return subGroupRows;
    }

    /**
     * Reads by column name, so it serves the plain select and the aliased self-join selects alike.
     */
    private SubgroupTreeRow convertToSubgroupTreeRow(ResultSet resultSet) throws SQLException {
        int rootID = resultSet.getInt("ROOT_ID");
        int groupID = resultSet.getInt("GROUP_ID");
        int left = resultSet.getInt("LFT");
        int right = resultSet.getInt("RGT");
        return new SubgroupTreeRow(rootID, groupID, left, right);
    }

    /**
     * A failed insert is logged and rethrown, so the caller's transaction is rolled back.
     */
    private void insertSubgroupRow(Connection connection, int rootID, int groupID, int left, int right) throws SQLException {
        PreparedStatement st = null;

        try {
            st = connection.prepareStatement(INSERT_SUBGROUP_TREE);
            st.setInt(1, rootID);
            st.setInt(2, groupID);
            st.setInt(3, left);
            st.setInt(4, right);
            st.executeUpdate();
        } catch (SQLException sqle) {
            ShipsLog.out.asError("Fail to add data in SubgroupTree table:" + sqle.getMessage());
            throw sqle;
        } finally {
            close(st);
        }
    }

    /**
     * Shifts by delta every bound at or past insertPoint within one tree, RGT first and then LFT
     * in a second statement; delta -2 at point 3 turns a root 1..6 with child 4..5 into 1..4 and
     * 2..3. Nodes ending before insertPoint stay put, while ancestors whose RGT reaches it grow or
     * shrink.
     */
    private void updateSubgroupTree(Connection connection, int rootID, int insertPoint, int delta) throws SQLException {
        PreparedStatement st = null;
        int rowsUpdated = 0;
        try {
            st = connection.prepareStatement(UPDATE_SUBGROUP_TREE_RGT);
            st.setInt(1, delta);
            st.setInt(2, rootID);
            st.setInt(3, insertPoint);

            rowsUpdated = st.executeUpdate();
            log("rows updated (rgt): " + rowsUpdated);
        } finally {
            close(st);
            // Cleared so that if the next prepare throws, the second finally does not see the
            // statement already closed here.
            st = null;
        }

        try {
            st = connection.prepareStatement(UPDATE_SUBGROUP_TREE_LFT);
            st.setInt(1, delta);
            st.setInt(2, rootID);
            st.setInt(3, insertPoint);

            rowsUpdated = st.executeUpdate();
            log("rows updated (lft): " + rowsUpdated);
        } finally {
            close(st);
        }
    }

    /**
     * Removes every row of one tree; an SQL failure is only logged, so the caller's transaction
     * goes on and can still commit.
     */
    private void deleteSubgroupTree(Connection connection, int rootID) {

        PreparedStatement st = null;
        try {
            st = connection.prepareStatement(DELETE_SUBGROUP_TREE);
            st.setInt(1, rootID);

            int rowsDeleted = st.executeUpdate();
            log("rows deleted: " + rowsDeleted);
        } catch (SQLException e) {
            ShipsLog.out.asError("Fail to remove tree from SUBGROUP_TREE table" + e.getMessage());
        } finally {
            close(st);
        }
    }

    /**
     * Binds rootID twice, for the outer delete and the inner join, and groupID once; like
     * deleteSubgroupTree it logs a failure instead of throwing.
     */
    private void deleteSubgroupSubTree(Connection connection, int rootID, int groupID) {

        PreparedStatement st = null;
        try {
            st = connection.prepareStatement(DELETE_SUBGROUP_SUBTREE);
            st.setInt(1, rootID);
            st.setInt(2, rootID);
            st.setInt(3, groupID);

            int rowsDeleted = st.executeUpdate();
            log("rows deleted: " + rowsDeleted);
        } catch (SQLException e) {
            ShipsLog.out.asError("Fail to remove SubTree from SUBGROUP_TREE table" + e.getMessage());
        } finally {
            close(st);
        }
    }

    /**
     * Unlike the two deletes above, this one lets SQLException reach the caller so the transaction
     * rolls back; it leaves a hole in the bounds that callers close with updateSubgroupTree.
     */
    private void deleteSubgroupTreeBetweenLFTandRGT(Connection connection, int rootID, int LFT, int RGT) throws SQLException {

        PreparedStatement st = null;
        try {
            st = connection.prepareStatement(DELETE_SUBGROUP_SUBTREE_BETWEEN_LFT_RGT);
            st.setInt(1, rootID);
            st.setInt(2, LFT);
            st.setInt(3, RGT);

            int rowsDeleted = st.executeUpdate();
            log("rows deleted: " + rowsDeleted);
        } finally {
            close(st);
        }
    }

    /**
     * This method iterates through the list of sub-groups and add each
     * sub-group to the list
     *
     * @param group
     *
     * @throws SecurityStoreException
     */
    @Override
    public void addGroupAsSubGroup(RuntimeGroup group) throws SecurityStoreException {
        // Each pair runs in its own transaction, so a failure stops the loop with earlier links
        // already committed.
        int numAddedGroups = group.addedGroups.size();
        if (numAddedGroups > 0) {
            for (int i = 0; i < numAddedGroups; i++) {
                RuntimeGroup subgroup = group.addedGroups.elementAt(i);
                addGroupAsSubGroup(subgroup, group);
            }
        }
    }

    /**
     * Removes the given group from the Group store.
     *
     * @param group
     *
     * @throws SecurityStoreException
     */
    @Override
    public void removeGroup(RuntimeGroup group) throws SecurityStoreException {
        // Cuts the group out of every tree it sits in, then deletes its membership, link and group
        // rows, all in one transaction.
        Connection connection = null;
        int totalSizeOfTreeRemoved = 0;
        try {
            connection = getConnection();
            connection.setAutoCommit(false);
            // These rows are shifted in memory as gaps close, so later rows of the same tree keep
            // current bounds.
            List<SubgroupTreeRow> subgroupRows = listSubgroupRows(connection, group.ID);
            Iterator<SubgroupTreeRow> iter = subgroupRows.iterator();
            while (iter.hasNext()) {
                SubgroupTreeRow subgroup = iter.next();

                int childenCount = subgroup.getChildrenCount();
                // Width of the removed range: two per descendant plus two for the node, so a node
                // at 2..7 with 2 descendants frees 6 positions.
                totalSizeOfTreeRemoved = (2 * childenCount) + 2;

                if (childenCount == 0) {
                    // CASE 1: this group doesn't have children
                    if (!subgroup.isRoot()) {
                        // A leaf inside a larger tree: delete its row, then pull every later bound
                        // back by 2.
                        deleteSubgroupTreeBetweenLFTandRGT(connection, subgroup.rootID, subgroup.left, subgroup.right);
                        updateSubgroupTree(connection, subgroup.rootID, subgroup.right, -2);
                        updateRowsInMemoryDecreaseBySize(subgroupRows, -2, subgroup.rootID, subgroup.right);
                    } else {
                        // A root with no children is its whole tree, so nothing is left to shift.
                        deleteSubgroupTreeBetweenLFTandRGT(connection, subgroup.rootID, subgroup.left, subgroup.right);
                    }
                } else {
                    // CASE 2: this parent group as children
                    List<SubgroupTreeRow> immediateChildren = getFirstLevelChildrenForSubGroup(listAllSubgroupRows(connection, subgroup.groupID));
                    Iterator<SubgroupTreeRow> childrenIter = immediateChildren.iterator();
                    while (childrenIter.hasNext()) {
                        SubgroupTreeRow subgroupChild = childrenIter.next();
                        // A child with descendants that has no other placement would lose its
                        // nesting when this range is deleted, so it first gets a tree of its own:
                        // a root at 1..2 with copies of its descendants under it.
                        if (subgroupChild.getChildrenCount() != 0) {
                            if (listSubgroupRows(connection, subgroupChild.groupID).size() == 1) {
                                SubgroupTreeRow newRoot = new SubgroupTreeRow(subgroupChild.groupID, subgroupChild.groupID, 1, 2);
                                insertSubgroupRow(connection, newRoot.rootID, newRoot.groupID, newRoot.left, newRoot.right);
                                List<SubgroupTreeRow> subGroupTree = listOnlyTheChildrenOfSubgroup(connection, subgroupChild.groupID);
                                // With the group at 2..7, child C at 3..6 and grandchild D at
                                // 4..5, C's new tree holds C at 1..4 and D at 2..3, from an offset
                                // of 2 - 4 = -2.
                                copySubgroupTreeToParent(connection, newRoot, subGroupTree);
                            }
                        }
                    }
                    // Deletes the group and its subtree from this tree and closes the gap; with
                    // the root at 1..8 and the group at 2..7, the root shrinks to 1..2.
                    deleteSubgroupTreeBetweenLFTandRGT(connection, subgroup.rootID, subgroup.left, subgroup.right);
                    updateSubgroupTree(connection, subgroup.rootID, subgroup.right, -totalSizeOfTreeRemoved);
                    updateRowsInMemoryDecreaseBySize(subgroupRows, -totalSizeOfTreeRemoved, subgroup.rootID, subgroup.right);
                }
            }

            // Runs after all cuts, so it checks the trees as they are now.
            deleteRootNodesWithNoChildren(connection, subgroupRows);

            deleteGroupFromAllTables(connection, group);
            connection.commit();
            // The inherited roles collection is cleared only after a successful commit.
            roles.clear();
            connection.setAutoCommit(true);

        } catch (SQLException e) {
            try {
                connection.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            throw new SecurityStoreException(e);
        }

        finally {
            close(connection);
        }
    }

    /**
     * For each row it lists the subtree of the group whose ID is the row's rootID; when that tree
     * still has a row at LFT 1 and the walk finds no direct child, the whole tree is deleted.
     */
    private void deleteRootNodesWithNoChildren(Connection connection, List<SubgroupTreeRow> subgroupRows) throws SQLException {
        Iterator<SubgroupTreeRow> it = subgroupRows.iterator();
        while (it.hasNext()) {
            SubgroupTreeRow row = it.next();
            List<SubgroupTreeRow> allSubGroupRows = listAllSubgroupRows(connection, row.rootID);
            List<SubgroupTreeRow> firstLevelChildren = getFirstLevelChildrenForSubGroup(allSubGroupRows);
            if (parentNodeIsRoot(connection, row.rootID) && (firstLevelChildren.size() == 0)) {
                deleteSubgroupTree(connection, row.rootID);
            }
        }
    }

    /**
     * True when the tree keyed by ID still has a row at LFT 1, that is, a root node; an SQL
     * failure is logged and reported as false.
     */
    private boolean parentNodeIsRoot(Connection connection, int ID) {
        PreparedStatement st = null;
        ResultSet rs = null;
        boolean isRoot = false;
        try {
            String sql = "SELECT * FROM SUBGROUP_TREE WHERE ROOT_ID = ? AND LFT =1";
            st = connection.prepareStatement(sql);
            st.setInt(1, ID);
            rs = st.executeQuery();
            if (rs.next()) {
                isRoot = true;
            }
        } catch (SQLException e) {
            ShipsLog.out.asError("Error while trying to retrieve a  Group:" + e.getMessage());
        } finally {
            close(st);
            close(rs);
        }
        return isRoot;
    }

    /**
     * The AgentGroup row is deleted last, after the rows that refer to its ID. Failures are logged
     * and rethrown, so removeGroup rolls back.
     */
    private void deleteGroupFromAllTables(Connection connection, RuntimeGroup group) throws SQLException {
        PreparedStatement st = null;
        String sql = "DELETE FROM MemberOfGroup WHERE Group_ID = ?";
        try {
            st = connection.prepareStatement(sql);

            try {
                st.setInt(1, group.ID);
                st.executeUpdate();
            } finally {
                close(st);

            }

            // Removes links where the group is either the parent or the child.
            sql = "DELETE FROM SubGroup WHERE Parent_ID = ? OR Child_ID = ?";
            st = connection.prepareStatement(sql);

            try {
                st.setInt(1, group.ID);
                st.setInt(2, group.ID);
                st.executeUpdate();
            } finally {
                close(st);

            }

            sql = "DELETE FROM AgentGroup WHERE ID = ?";
            try {
                st = connection.prepareStatement(sql);
                st.setInt(1, group.ID);
                st.executeUpdate();
            } finally {
                close(st);

            }

        } catch (SQLException e) {
            ShipsLog.out.asError("Error while trying to delete Group:" + e.getMessage());
            throw e;
        }

    }

    /**
     * Walks rows in LFT order from index 1, skipping the group itself at index 0; each taken row
     * is a direct child, and the index then jumps past its descendants to the next sibling. With P
     * 1..8, A 2..3, B 4..7, C 5..6 it takes A (next index 2), then B (one descendant, next index
     * 4) and stops, returning A and B.
     */
    private List<SubgroupTreeRow> getFirstLevelChildrenForSubGroup(List<SubgroupTreeRow> subGroupList) {
        List<SubgroupTreeRow> immediateChildren = new ArrayList<SubgroupTreeRow>();
        int skip = 0;
        for (int i = 1; i < subGroupList.size(); i += skip) {

            SubgroupTreeRow row = subGroupList.get(i);

            // getChildrenCount counts every depth, which is how many rows after this one belong to
            // its subtree.
            skip = row.getChildrenCount();

            // This step moves past the taken row itself; the loop update then adds skip.
            i++;

            immediateChildren.add(row);
        }
        return immediateChildren;
    }

    /**
     * Removes a sub-group from a given parent group
     *
     * @param subGroup
     *            , parentGroup
     *
     * @throws SecurityStoreException
     */
    @Override
    public void removeGroupAsSubGroup(RuntimeGroup subGroup, RuntimeGroup parentGroup) throws SecurityStoreException {
        // Removes the link row and, only if one existed, cuts the subgroup out from under each of
        // the parent's tree rows, all in one transaction.
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = getConnection();
            connection.setAutoCommit(false);
            st = connection.prepareStatement("DELETE FROM SUBGROUP WHERE PARENT_ID = ? AND CHILD_ID = ?");
            st.setInt(1, parentGroup.ID);
            st.setInt(2, subGroup.ID);
            int rowsDeleted = st.executeUpdate();

            // No link deleted means no tree change; the transaction still commits.
            if (rowsDeleted > 0) { // Rows deleted in SUBGROUP

                // Get the parent's LFT and RGT Values
                List<SubgroupTreeRow> parentGroupRows = listSubgroupRows(connection, parentGroup.ID);
                // The subgroup's own rows, without their descendants; they are matched to each
                // parent row by bounds below.
                List<SubgroupTreeRow> allSubGroupRows = listSubgroupRows(connection, subGroup.ID);

                if (parentGroupRows.size() == 1) { // The parent appears in a single tree
                    SubgroupTreeRow parentRow = parentGroupRows.get(0);
                    // The first subgroup row inside this parent's bounds; get(0) throws if none
                    // lies there.
                    List<SubgroupTreeRow> subgroupofParent = getSubGroupOfParent(allSubGroupRows, parentRow);
                    SubgroupTreeRow subGroupRow = subgroupofParent.get(0);
                    int totalSizeOfTreeAboutToRemove = 0;
                    // Positions freed by removing the subgroup's range: a leaf frees 2, a node at
                    // 3..6 frees 4.
                    totalSizeOfTreeAboutToRemove = (2 * subGroupRow.getChildrenCount()) + 2;
                    if (subGroupRow.getChildrenCount() == 0) {
                        // A root with at most one descendant holds only this leaf, so the tree is
                        // dropped; the subgroup row shares the parent's tree, so its rootID names
                        // that root and the subtree delete removes every row of the tree.
                        if (parentRow.isRoot() && parentRow.getChildrenCount() <= 1) {
                            deleteSubgroupSubTree(connection, parentRow.rootID, subGroupRow.rootID);
                        } else {
                            // Otherwise remove the leaf, close the gap, and mirror the shift in
                            // both lists so later matching uses moved bounds.
                            deleteSubgroupTreeBetweenLFTandRGT(connection, parentRow.rootID, subGroupRow.left, subGroupRow.right);
                            updateSubgroupTree(connection, parentRow.rootID, subGroupRow.right, -totalSizeOfTreeAboutToRemove);
                            updateRowsInMemoryDecreaseBySize(parentGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                            updateRowsInMemoryDecreaseBySize(allSubGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                        }
                    } else {
                        // If the subgroup has no other placement, it first gets a tree of its own
                        // at 1..2 holding copies of its descendants, read before the new root is
                        // inserted; the range delete below would otherwise take them with it.
                        if (listSubgroupRows(connection, subGroupRow.groupID).size() == 1) {
                            SubgroupTreeRow newRoot = new SubgroupTreeRow(subGroupRow.groupID, subGroupRow.groupID, 1, 2);
                            List<SubgroupTreeRow> subGroupTree = listOnlyTheChildrenOfSubgroup(connection, subGroupRow.groupID);
                            insertSubgroupRow(connection, newRoot.rootID, newRoot.groupID, newRoot.left, newRoot.right);
                            copySubgroupTreeToParent(connection, newRoot, subGroupTree);
                        }
                        // Deletes the subgroup and its descendants from the parent's tree and
                        // closes the gap by their width.
                        deleteSubgroupTreeBetweenLFTandRGT(connection, parentRow.rootID, subGroupRow.left, subGroupRow.right);
                        updateSubgroupTree(connection, parentRow.rootID, subGroupRow.right, -totalSizeOfTreeAboutToRemove);
                        updateRowsInMemoryDecreaseBySize(parentGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                        updateRowsInMemoryDecreaseBySize(allSubGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                    }
                } else { // The parent appears in several trees
                    // Same steps for each tree that holds the parent.
                    Iterator<SubgroupTreeRow> parentRowsIter = parentGroupRows.iterator();
                    while (parentRowsIter.hasNext()) {
                        SubgroupTreeRow parentRow = parentRowsIter.next();
                        List<SubgroupTreeRow> subgroupofParent = getSubGroupOfParent(allSubGroupRows, parentRow);
                        SubgroupTreeRow subGroupRow = subgroupofParent.get(0);
                        int totalSizeOfTreeAboutToRemove = 0;
                        totalSizeOfTreeAboutToRemove = (2 * subGroupRow.getChildrenCount()) + 2;
                        if (subGroupRow.getChildrenCount() == 0) {
                            if (parentRow.isRoot() && parentRow.getChildrenCount() <= 1) {
                                deleteSubgroupSubTree(connection, parentRow.rootID, subGroupRow.rootID);
                            } else {
                                deleteSubgroupTreeBetweenLFTandRGT(connection, parentRow.rootID, subGroupRow.left, subGroupRow.right);
                                updateSubgroupTree(connection, parentRow.rootID, subGroupRow.right, -totalSizeOfTreeAboutToRemove);
                                updateRowsInMemoryDecreaseBySize(parentGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                                updateRowsInMemoryDecreaseBySize(allSubGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                            }
                        } else {
                            // The count is re-read on each pass, so rows deleted in earlier passes
                            // are already gone and the subgroup gets its own tree when it is left
                            // with a single placement.
                            if (listSubgroupRows(connection, subGroupRow.groupID).size() == 1) {
                                SubgroupTreeRow newRoot = new SubgroupTreeRow(subGroupRow.groupID, subGroupRow.groupID, 1, 2);
                                List<SubgroupTreeRow> subGroupTree = listOnlyTheChildrenOfSubgroup(connection, subGroupRow.groupID);
                                insertSubgroupRow(connection, newRoot.rootID, newRoot.groupID, newRoot.left, newRoot.right);
                                copySubgroupTreeToParent(connection, newRoot, subGroupTree);
                            }
                            deleteSubgroupTreeBetweenLFTandRGT(connection, parentRow.rootID, subGroupRow.left, subGroupRow.right);
                            updateSubgroupTree(connection, parentRow.rootID, subGroupRow.right, -totalSizeOfTreeAboutToRemove);
                            updateRowsInMemoryDecreaseBySize(parentGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                            updateRowsInMemoryDecreaseBySize(allSubGroupRows, -totalSizeOfTreeAboutToRemove, parentRow.rootID, parentRow.right);
                        }
                    }
                }
            }
            connection.commit();
            connection.setAutoCommit(true);

        } catch (SQLException e) {
            try {
                connection.rollback();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            throw new SecurityStoreException(e);
        } finally {
            close(st);
            close(connection);
        }

    }

    /**
     * Rows of the subgroup in the parent's tree that lie strictly inside the parent's bounds; with the parent at 1..8,
     * rows 2..3 and 4..7 qualify.
     */
    private List<SubgroupTreeRow> getSubGroupOfParent(List<SubgroupTreeRow> allSubGroupRows, SubgroupTreeRow parentRow) {
        List<SubgroupTreeRow> specificParents = new ArrayList<SubgroupTreeRow>();
        for (int i = 0; i < allSubGroupRows.size(); i++) {
            SubgroupTreeRow row = allSubGroupRows.get(i);
            if (row.rootID == parentRow.rootID && row.left > parentRow.left && row.right < parentRow.right) {
                specificParents.add(row);
            }
        }
        return specificParents;
    }

    /**
     * Remove the given list of subgroups from their parent.
     *
     * @param group
     *
     * @throws SecurityStoreException
     */
    @Override
    public void removeGroupAsSubGroup(RuntimeGroup group) throws SecurityStoreException {

        // Each pair runs in its own transaction, so a failure stops the loop with earlier removals
        // already committed.
        int numRemovedGroups = group.removedGroups.size();
        if (numRemovedGroups > 0) {
            for (int i = 0; i < numRemovedGroups; i++) {
                RuntimeGroup subgroup = group.removedGroups.elementAt(i);
                removeGroupAsSubGroup(subgroup, group);
            }
        }
    }

    /**
     * Joins the groups the inherited lookup finds for the agent with the groups nested strictly
     * below the agent's groups; both lookups receive the same attribute arguments.
     */
    @Override
    public List<RuntimeGroup> listGroupsRecursiveDownForAgent(String username, String attributeName, String attributeVal) throws Exception {

        List<RuntimeGroup> groups = getGroupsByAttribute(username, attributeName, attributeVal);
        List<RuntimeGroup> subgroups = getSubgroupsByAttribute(username, attributeName, attributeVal);
        groups.addAll(subgroups);

        return groups;

    }

    /**
     * Follows agent to membership to group, then to that group's tree rows and every row nested
     * strictly inside them in the same tree, returning those nested groups once each via DISTINCT;
     * an agent's own group is included only when it sits under another of the agent's groups.
     */
    private List<RuntimeGroup> getSubgroupsByAttribute(String username, String attributeName, String attributeVal) throws SecurityStoreException {
        String select = "SELECT DISTINCT SUBGROUP.* FROM ";
        String tables = "AGENT, MEMBEROFGROUP, AGENTGROUP, SUBGROUP_TREE, SUBGROUP_TREE SUBGROUPS, AGENTGROUP SUBGROUP ";
        String where = "WHERE AGENT.USERNAME = ? AND AGENT.USERNAME = MEMBEROFGROUP.AGENT_ID ";
        where += "AND MEMBEROFGROUP.GROUP_ID = AGENTGROUP.ID ";
        where += "AND AGENTGROUP.ID = SUBGROUP_TREE.GROUP_ID ";
        where += "AND SUBGROUP_TREE.ROOT_ID = SUBGROUPS.ROOT_ID ";
        where += "AND SUBGROUP_TREE.LFT < SUBGROUPS.LFT ";
        where += "AND SUBGROUP_TREE.RGT > SUBGROUPS.RGT ";
        where += "AND SUBGROUPS.GROUP_ID = SUBGROUP.ID ";
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        List<RuntimeGroup> groups = new ArrayList<RuntimeGroup>();
        try {
            // The attribute join is added when either value is given and matches on the group's
            // NAME; the TYPE placeholder is then always present, the attribute and value
            // placeholders only for non-null arguments.
            if (attributeName != null || attributeVal != null) {
                tables += ", ENTITYATTRIBUTES ";
                where += "AND SUBGROUP.NAME = ENTITYATTRIBUTES.ENTITY ";
                where += "AND ENTITYATTRIBUTES.TYPE = ? ";
                if (attributeName != null) {
                    where += "AND ENTITYATTRIBUTES.ATTRIBUTE = ? ";
                }
                if (attributeVal != null) {
                    where += "AND ENTITYATTRIBUTES.VALUE = ?";
                }
            }

            connection = getConnection();
            String query = select + tables + where;
            statement = connection.prepareStatement(query);
            statement.setString(1, username);
            // Binding starts at index 2 after the username, and setAttributeParameters must fill
            // the same placeholders the WHERE clause has just gained.
            setAttributeParameters(statement, 2, "Group", attributeName, attributeVal);

            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                groups.add(convertToRuntimeGroup(resultSet));
            }
            return groups;
        } catch (SQLException e) {
            throw new SecurityStoreException(e);
        } finally {
            close(resultSet);
            close(statement);
            close(connection);
        }
    }
}
