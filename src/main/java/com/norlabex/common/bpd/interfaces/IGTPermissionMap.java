/*
 * Declares no methods, so implementers need provide no code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPermissionMap {

}
