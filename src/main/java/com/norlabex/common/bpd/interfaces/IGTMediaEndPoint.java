/*
 * Empty base interface that IGTPhone extends; it declares no methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTMediaEndPoint {
}
