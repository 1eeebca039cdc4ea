/*
 * Has no member declarations; implementers gain only the type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTIndexing {
}
