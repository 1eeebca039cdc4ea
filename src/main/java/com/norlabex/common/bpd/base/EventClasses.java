/*
 * Lists two ECMAScript class names in a public array that any caller can change.
 */
package com.norlabex.common.bpd.base;

public class EventClasses {

    public static String[] classes = { "GTPBX", "GTInteractionManager" };
}
