package com.norlabex.common.client.grasp;

/**
 * Interface which specifies the TreeNodeModifyTransportable modify_type constants
 */
public interface FormTreeNodeModifyConstants {
	public static final int NODE_ADDED = 1;
	public static final int NODE_MODIFIED = 2;
	public static final int NODE_REMOVED = 3;
	/**
	 * This value is negative, so it never collides with the positive node change types.
	 */
	public static final int MODIFY_SINGLE_VALUE = -2;

}
