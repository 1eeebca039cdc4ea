/*
 * Empty interface that serves only as a type for implementing classes.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSystem {
}
