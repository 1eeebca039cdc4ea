/*
 * Exposes a mutable static array of class names, empty as declared.
 */
package com.norlabex.common.translation;

public class EventClasses {
	public static String[] classes = new String[] {};
}
