package com.norlabex.common.security.util;

import java.util.List;

/**
 * The security data store connection; this provides methods to access the data
 * store without knowing any of the implementation details (ie. database vs.
 * LDAP). Any method could possibly throw a {@link RuntimeException} as well if
 * there are unrecoverable problems like the database being down. The methods
 * will return -1 from the int-based methods and an empty list from the
 * {@link List}-based methods on a exception being thrown.
 * 
 */
public interface ISecurityStoreConnection {

	/**
	 * Delete all of the tree data.
	 * 
	 * @return the number of records deleted
	 */
	int deleteTree();

	/**
	 * Get all the top level group IDs from the store and return them.
	 * 
	 * @return the list of top-level group IDs (never null)
	 */
	List<Integer> listGroups();

	/**
	 * Get all the sub group IDs for the specified parent group ID.
	 * 
	 * @param parentID
	 *            the parent ID
	 * @return the list of child group IDs (never null)
	 */
	List<Integer> listSubgroups(int parentID);

	/**
	 * Insert the tree row into the store.
	 * 
	 * @param rootID
	 *            the root Id
	 * @param groupID
	 *            the group id
	 * @param left
	 *            the left number
	 * @param right
	 *            the right number
	 * @return the number of rows inserted
	 */
	int insertTreeRow(int rootID, int groupID, int left, int right);
}
