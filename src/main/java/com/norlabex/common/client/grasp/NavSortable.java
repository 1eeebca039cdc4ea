package com.norlabex.common.client.grasp;

/**
 * Implemented by objects that can be sorted for direct navigation, giving a uniform way to pass the navOrder value to the object.
 */

public interface NavSortable
{
	/**
	 * Same two methods as NavOrderable, yet neither interface extends the other.
	 */
	public int getNavOrder();
	public void setNavOrder(int navOrder);
}
