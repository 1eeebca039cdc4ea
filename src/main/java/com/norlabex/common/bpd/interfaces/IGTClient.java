/*
 * Has no method declarations, so any class can implement it freely.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTClient {
}
