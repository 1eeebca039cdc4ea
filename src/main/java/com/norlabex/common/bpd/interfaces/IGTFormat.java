/*
 * Empty base interface; the date, number, message and print format interfaces extend it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTFormat {
}
