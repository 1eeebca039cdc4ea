/*
 * Empty interface; any class may implement it without adding code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTExpando {
}
