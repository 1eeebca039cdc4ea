/*
 * Has no methods, so implementing it only adds this type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTRepository {
}
