/*
 * Has no methods, so implementing it adds only the type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPBX {
}
