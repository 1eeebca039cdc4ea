/*
 * Empty interface; implementers are given nothing to provide.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTJson {
}
