/*
 * Empty marker interface; implementers gain the type and owe no methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTEncoding {
}
