/*
 * Empty interface with no methods, so it serves only as a type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMap {

}
