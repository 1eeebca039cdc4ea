/*
 * Empty interface that extends IGTFormat and declares nothing further.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTNumberFormat extends IGTFormat {
}
