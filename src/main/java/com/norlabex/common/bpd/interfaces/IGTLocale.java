/*
 * Has no member declarations; it contributes only a type name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTLocale {
}
