/*
 * Has no members, so implementing it requires no methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTTextAlignment {
}
