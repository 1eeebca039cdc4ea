/*
 * Empty interface; implementers gain only the type and owe nothing.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSecurity {
}
