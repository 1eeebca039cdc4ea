/*
 * Has no methods; it serves only as a type marker.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSessionData {

}
