package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to access data about virtual field definitions.
 */
public interface IVirtualField {
	/**
	 * Returns the name of this virtual field
	 *     <p><font size="2"> <b><i>See: String getSource()</i></b></font></p>
	 *@return a String value of this IVirtualField's name
	 */
	String getName();
	/**
	 * Returns the source of this virtual field.
	 *@return a String value of this IVirtualField's source
	 */
	String getSource();
	/**
	 * Returns the value representing the get transform for the virtual field
	 *@return a String value of this IVirtualField's get transform
	 */
	String getGetTransform();
	/**
	 * Returns the value representing the set transform for the virtual field
	 *@return a String value of this IVirtualField's set transform
	 */
	String getSetTransform();

}
