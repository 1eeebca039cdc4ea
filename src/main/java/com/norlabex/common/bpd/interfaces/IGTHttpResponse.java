/*
 * Empty marker interface with no methods to implement.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTHttpResponse {
}
