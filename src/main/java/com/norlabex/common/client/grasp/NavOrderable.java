package com.norlabex.common.client.grasp;

/**
 * Implemented by objects, such as UI elements, that can be ordered for direct navigation, giving a uniform way to pass the navOrder value to the object.
 */
public interface NavOrderable
{
	/**
	 * @return navOrder
	 */
	public int getNavOrder();
	/**
	 * @param navOrder
	 */
	public void setNavOrder(int navOrder);

}
