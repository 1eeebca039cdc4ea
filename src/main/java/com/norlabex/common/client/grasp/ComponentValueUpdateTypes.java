/*
 * Holds one compile-time int constant; interface fields are implicitly public, static and final.
 */
package com.norlabex.common.client.grasp;

public interface ComponentValueUpdateTypes
{
	static final int ADD_END = 1;
}
