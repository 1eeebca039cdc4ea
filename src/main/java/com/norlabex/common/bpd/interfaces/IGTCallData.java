/*
 * Declares nothing; a class implements it only to carry this type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTCallData {
}
