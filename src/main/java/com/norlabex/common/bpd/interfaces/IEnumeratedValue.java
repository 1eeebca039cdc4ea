/*
 * Pairs a string id with an int value.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumeratedValue {
	public String getId();
	public int getValue();
}
