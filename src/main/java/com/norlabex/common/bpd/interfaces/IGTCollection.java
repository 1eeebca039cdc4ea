/*
 * Empty interface; it contributes a type name but requires no behaviour.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTCollection {
}
