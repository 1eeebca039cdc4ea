/*
 * Timeout expressed as an ITime value, with no added members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITimeout extends ITime {
}
