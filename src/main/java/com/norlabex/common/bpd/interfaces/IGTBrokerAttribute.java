/*
 * Declares no methods; any class can implement it without writing code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTBrokerAttribute {
}
