/*
 * Has no method declarations; it marks implementers with this type only.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTEncryption {
}
