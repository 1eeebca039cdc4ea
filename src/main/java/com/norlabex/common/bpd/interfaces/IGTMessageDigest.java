/*
 * Declares no methods; implementers gain only this type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMessageDigest {
}
